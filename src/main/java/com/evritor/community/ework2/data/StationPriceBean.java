/*
 * Price and availability details for a station, nested inside StationBean and carried through a
 * Parcel with it. Some getters replace missing text with a default: isSupportBill falls back to
 * "0", price and unit to "", while startTime and entTime are returned as stored, possibly null.
 */
package com.evritor.community.ework2.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 功能：房源(驿站)价格信息
 */

public class StationPriceBean implements Parcelable {
    private int amount;   //  房源可预定数量
    private String isSupportBill;   //是否支持发票：1 是 0 否 (默认值：0)
    private String price;   //房源金额，请根据支持的业务线判断展示时的单位(工位按天，会议室按小时，全设施按月)
    private String startTime;   //起始时间
    private String entTime; //结束时间
    private String unit; //星期

    public int getAmount() {
        return amount;
    }

    public String getIsSupportBill() {
        // A null or empty value yields "0", the field's documented default, so callers get either
        // the stored text or "0".
        return TextUtils.isEmpty(isSupportBill) ? "0" : isSupportBill;
    }

    public String getPrice() {
        return TextUtils.isEmpty(price) ? "" : price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEntTime() {
        return entTime;
    }

    public String getUnit() {
        return TextUtils.isEmpty(unit) ? "" : unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel layout; the Parcel constructor reads amount,
     * isSupportBill, price, startTime, entTime and unit in the same order, and StationBean depends
     * on this when it embeds the bean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeString(this.isSupportBill);
        dest.writeString(this.price);
        dest.writeString(this.startTime);
        dest.writeString(this.entTime);
        dest.writeString(this.unit);
    }

    /**
     * Leaves every field null or 0; in this class only the Parcel constructor assigns them.
     */
    public StationPriceBean() {
    }

    protected StationPriceBean(Parcel in) {
        this.amount = in.readInt();
        this.isSupportBill = in.readString();
        this.price = in.readString();
        this.startTime = in.readString();
        this.entTime = in.readString();
        this.unit = in.readString();
    }

    public static final Parcelable.Creator<StationPriceBean> CREATOR = new Parcelable.Creator<StationPriceBean>() {
        @Override
        public StationPriceBean createFromParcel(Parcel source) {
            return new StationPriceBean(source);
        }

        @Override
        public StationPriceBean[] newArray(int size) {
            return new StationPriceBean[size];
        }
    };
}
