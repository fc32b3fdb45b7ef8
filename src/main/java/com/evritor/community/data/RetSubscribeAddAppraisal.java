/*
 * Reply to submitting a booking review, carrying one raw data string beside the shared code and
 * description.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;
import java.io.Serializable;

/**
 * 提交预约评价的返回值，data 为服务器原样返回的数据
 */
public class RetSubscribeAddAppraisal extends RetBase {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    private static final String TAG = "SubscribeAddAppraisal";

    public RetSubscribeAddAppraisal() {
        super(TAG);
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, "    :data=" + data);
    }

    @Override
    public void clear() {
        // Clears only data; the inherited code and describe keep their values.
        data = null;
    }
}
