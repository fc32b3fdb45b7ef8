/*
 * Holds one parsed house record as a RetBase result; setInfo stores it after parsing, and print
 * logs the base fields followed by the record's own print, or "data:null" when nothing was stored.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

/**
 * 功能：房源详情
 */

public class RetHouseDetail extends RetBase {
    private static final String TAG = "HouseDetail";
    private HouseBean mInfo;

    public RetHouseDetail() {
        super(TAG);
    }

    public void setInfo(HouseBean info) {
        mInfo = info;
    }

    public HouseBean getInfo(){
        return mInfo;
    }

    @Override
    public void print() {
        super.print();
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
