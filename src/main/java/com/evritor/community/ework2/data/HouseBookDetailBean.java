/*
 * Carries the name, address, start and end times, use, lease term and creation time of one
 * booking, all as strings. The class only exposes them through getters and a debug log line.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.utils.LogUtils;

/**
 * Details of one booking; times are epoch milliseconds as strings.
 */
public class HouseBookDetailBean {
    private final String TAG = "HouseBookDetailBean";

    private String houseName;
    private String houseAddr;
    private String startTime;
    private String endTime;
    private String useFor;
    private String leaseTerm;
    private String createTime;

    public String getHouseName() {
        return houseName;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUseFor() {
        return useFor;
    }

    public String getLeaseTerm() {
        return leaseTerm;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Every field goes onto one log line; an unset field appears as the text "null", because
     * string concatenation renders null that way.
     */
    public void print() {
        LogUtils.d(TAG, "info:houseName=" + houseName + ", houseAddr=" + houseAddr + ", startTime=" + startTime
                + ", endTime=" + endTime + ", useFor=" + useFor + ", leaseTerm=" + leaseTerm + ", createTime=" + createTime);
    }
}
