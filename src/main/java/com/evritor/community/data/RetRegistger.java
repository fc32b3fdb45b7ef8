/*
 * Holds the user id returned by registration. print logs the base output and then "data:userid="
 * with the value, and with no clear override RetBase's clear applies.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * 注册返回信息
 */
public class RetRegistger extends RetBase {
    private static final String TAG = "Register";

    private String mUserid;

    public RetRegistger() {
        super(TAG);
    }

    public void setUserid(String userid) {
        mUserid = userid;
    }

    public String getUserid() {
        return mUserid;
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, "data:userid=" + mUserid);
    }
}
