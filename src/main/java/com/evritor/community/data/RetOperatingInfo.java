/*
 * Wraps one OperatingInfo carrying a single text flag, isCancle, exposed through getmInfo and
 * setmInfo. print logs the base output and then either "data:null" or the flag, and clear drops
 * the record.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * 获取取消订单条件
 */
public class RetOperatingInfo extends RetBase {
    private static final String TAG = "RetOperatingInfo";

    public static class OperatingInfo implements Serializable {
        private final String TAG="OperatingInfo";
        private static final long serialVersionUID = 5507627115445376064L;
        /**
         * Kept as raw text with no parsing, so callers compare the string themselves and a null
         * passes through as is.
         */
        private String isCancle;

        public OperatingInfo() {
        }

        public String getIsCancle() {
            return isCancle;
        }

        public void setIsCancle(String isCancle) {
            this.isCancle = isCancle;
        }

        public void print() {
            LogUtils.d(TAG, "info:isCancle="+isCancle);
        }
    }

    private OperatingInfo mInfo;

    public RetOperatingInfo() {
        super(TAG);
    }

    public OperatingInfo getmInfo() {
        return mInfo;
    }

    public void setmInfo(OperatingInfo mInfo) {
        this.mInfo = mInfo;
    }

    @Override
    public void print() {
        super.print();
        if (mInfo == null)
            LogUtils.d(TAG, "data:null");
        else
            mInfo.print();
    }

    @Override
    public void clear() {
        mInfo = null;
    }
}
