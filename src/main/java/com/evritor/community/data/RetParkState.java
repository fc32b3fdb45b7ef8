/*
 * Holds one text value, mParkFree, as the parking-state result. print logs the base output and
 * then "data:" plus the value, which reads "data:null" if setParkFree was never called, because
 * the field has no initial value.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * 停车状态
 */
public class RetParkState extends RetBase {
    private static final String TAG = "ParkState";

    private String mParkFree;

    public RetParkState() {
        super(TAG);
    }

    public void setParkFree(String parkFree) {
        mParkFree = parkFree;
    }

    public String getParkFree() {
        return mParkFree;
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, "data:"+mParkFree);
    }

    @Override
    public void clear() {
    }
}
