/*
 * Holds the unit string of a house, read through getUnit; print writes it to the debug log under
 * the tag CommonHouseBean.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * The common configuration of a house: the unit its price is given in.
 */
public class CommonHouseBean implements Serializable {
    private final String TAG = "CommonHouseBean";

    private String unit;

    public String getUnit() {
        return unit;
    }

    public void print() {
        LogUtils.d(TAG, "    :unit=" + unit);
    }
}
