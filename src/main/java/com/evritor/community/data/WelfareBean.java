/*
 * Holds one welfare entry and carries it between Android components as a Parcelable. It stores a
 * display name, id, url, icon url, opening type, business code, a Serializable set of request
 * parameters and a legacy image resource int. The TYPE_ constants are string codes, but nothing in
 * this class compares them with its own fields. writeToParcel and the Parcel constructor must read
 * the fields back in exactly the order they were written.
 */
package com.evritor.community.data;

import android.os.Parcel;
import android.os.Parcelable;

public class WelfareBean implements Parcelable{
    /**
     * 美餐
     */
    public static final String TYPE_FOOD = "1";

    /**
     * HTML直接加载
     */
    public static final String TYPE_HTML_LOAD_IMMEDIATE = "2";

    /**
     * HTML拼接参数加载
     */
    public static final String TYPE_HTML_REQUEST = "3";

    /**
     * HTML额外带h字段加载
     */
    public static final String TYPE_HTML_ADDITIONAL = "4";

    /**
     * 滴滴
     */
    public static final String TYPE_TAXI = "5";

    /**
     * 预约
     */
    public static final String TYPE_RESERVATION="6";

    /**
     * 宿舍
     */
    public static final String TYPE_FLAT = "7";

    /**
     * 服务
     */
    public static final String TYPE_SERVICE = "8";

    /**
     * e工作
     */
    public static final String TYPE_EWORK = "9";

    /**
     * 会议室
     */
    public static final String TYPE_MEETING_ROOM = "10";
    /**
     * 扩展人才寓
     */
    public static final String TYPE_BOOK_HOUSE = "11";

    /**
     * The codes jump from "11" to "13"; no constant here uses "12".
     */
    public static final String TYPE_ORDER_MEETING_ROOM = "13";

    /**
     * 青岛市民云
     */
    public static final String TYPE_QINGDAO_WEB = "14";

    /**
     * E工作2.0
     */
    public static final String TYPE_E_WORK_2 = "15";

    private String busCode;
    private String name;

    private String id;
    private String url;
    /**
     * Stored through writeSerializable rather than as a Parcelable, so WelfareParamBean must stay
     * Serializable for parceling to work.
     */
    private WelfareParamBean params;
    private String iconUrl;
    private String opentype;      // 打开类型
    @Deprecated
    private int welfareImage;

    @Override
    public String toString() {
        return "WelfareBean{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", params=" + params +
                ", iconUrl='" + iconUrl + '\'' +
                ", opentype='" + opentype + '\'' +
                ", busCode='" + busCode + '\'' +
                ", welfareImage=" + welfareImage +
                '}';
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParams(WelfareParamBean params) {
        this.params = params;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public WelfareBean() {}

    /**
     * Only name and welfareImage are set here; id, url, params and the other fields stay null
     * until their setters are called.
     */
    public WelfareBean(String welfareTitle, int welfareImage) {
        this.name = welfareTitle;
        this.welfareImage = welfareImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    @Deprecated
    public int getWelfareImage() {
        return welfareImage;
    }
    @Deprecated
    public void setWelfareImage(int welfareImage) {
        this.welfareImage = welfareImage;
    }

    public WelfareParamBean getParams() {
        return params;
    }

    public String getId () {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }


    public String getOpentype() {
        return opentype;
    }
    public String getBusCode() {
        return busCode;
    }

    public void setOpentype(String opentype) {
        this.opentype = opentype;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field goes to the Parcel in a fixed order that the Parcel constructor mirrors.
     * Swapping two string writes, such as iconUrl and opentype, would silently swap their values
     * on the receiving side instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.url);
        // A null params is allowed, because Parcel writes a null marker and readSerializable
        // returns null for it.
        dest.writeSerializable(this.params);
        dest.writeString(this.iconUrl);
        dest.writeString(this.opentype);
        dest.writeString(this.busCode);
        // The deprecated int is still written last and read last, so removing it needs matching
        // edits on both sides.
        dest.writeInt(this.welfareImage);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild WelfareBean objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<WelfareBean> CREATOR = new Parcelable.Creator<WelfareBean>() {
        @Override
        public WelfareBean createFromParcel(Parcel source) {
            return new WelfareBean(source);
        }

        @Override
        public WelfareBean[] newArray(int size) {
            return new WelfareBean[size];
        }
    };

    /**
     * Reads in the same order as writeToParcel: name, id, url, params, iconUrl, opentype, busCode,
     * then welfareImage.
     */
    protected WelfareBean(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.url = in.readString();
        // The cast holds only while the writer puts a WelfareParamBean or null in this slot.
        this.params = (WelfareParamBean) in.readSerializable();
        this.iconUrl = in.readString();
        this.opentype = in.readString();
        this.busCode = in.readString();
        this.welfareImage = in.readInt();
    }
}
