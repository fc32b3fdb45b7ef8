/*
 * Models the reply that gives the deposit for a room: the RetBase result plus three strings, a
 * payment id, the room name and the deposit amount. print logs them after the base fields. clear
 * is not overridden here, so the RetBase version applies.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * 获取房源押金
 * 
 */
public class RetFlatDeposit extends RetBase {
    private static final String TAG = "FlatDeposit";

    private String mId;
    private String mRoomName;
    private String mDeposit;

    public RetFlatDeposit() {
        super(TAG);
    }

    /**
     * 支付Id
     */
    public void setId(String value) {
        mId = value;
    }

    public String getId() {
        return mId;
    }

    /**
     * 房源名字
     */
    public void setRoomName(String value) {
        mRoomName = value;
    }

    public String getRoomName() {
        return mRoomName;
    }

    /**
     * 押金
     */
    public void setDeposit(String value) {
        mDeposit = value;
    }

    public String getDeposit() {
        return mDeposit;
    }

    /**
     * Needs no null checks, because string concatenation prints an unset field as "null".
     */
    @Override
    public void print() {
        super.print();
            LogUtils.d(TAG, "info:id=" + mId);
            LogUtils.d(TAG, "    :roomName=" + mRoomName);
            LogUtils.d(TAG, "    :deposit=" + mDeposit);
    }
}
