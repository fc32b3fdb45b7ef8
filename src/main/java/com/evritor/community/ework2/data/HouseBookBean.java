/*
 * One booking entry with its id, type, house name and creation time, or a footer placeholder when
 * dataType is 1. print writes all four string fields to the debug log.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.utils.LogUtils;

/**
 * One of my bookings; type "3" station, "4" site, "5" shop. dataType 1 is the footer closing the list.
 */
public class HouseBookBean {
    private final String TAG = "HouseBookBean";

    private String id;
    private String type;
    private String houseName;
    private String createTime;
    private int dataType;

    /**
     * Only dataType is set here; this class has no setters, so the other fields stay null on an
     * item built this way.
     */
    public HouseBookBean(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDataType() {
        return dataType;
    }

    public void print() {
        LogUtils.d(TAG, "info:id=" + id + ", type=" + type + ", houseName=" + houseName + ", createTime=" + createTime);
    }
}
