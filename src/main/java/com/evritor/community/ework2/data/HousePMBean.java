/*
 * Has no fields; print logs only the default Object toString under the tag HousePMBean.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.utils.LogUtils;

/**
 * PM information of the station page.
 */
public class HousePMBean {
    private final String TAG = "HousePMBean";

    public void print() {
        LogUtils.d(TAG, "info:" + this);
    }
}
