/*
 * Holds one parsed booking-detail record as a RetBase result; a parser stores it with setInfo,
 * callers read it with getInfo, and print logs the base fields and then the record.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

/**
 * 功能：预定详情
 */

public class RetHouseBookDetail extends RetBase {
    private static final String TAG = "HouseBookDetail";
    private HouseBookDetailBean mInfo;

    public RetHouseBookDetail() {
        super(TAG);
    }

    public void setInfo(HouseBookDetailBean info) {
        mInfo = info;
    }

    public HouseBookDetailBean getInfo(){
        return mInfo;
    }

    @Override
    public void print() {
        super.print();
        // A missing record, as left when parsing failed, logs "data:null" instead of calling the
        // record's own print.
        if (mInfo == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            mInfo.print();
        }
    }

    @Override
    public void clear() {

    }
}
