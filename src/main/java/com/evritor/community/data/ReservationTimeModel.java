/*
 * One selectable booking time slot with an id and period text; isSelected is a local flag that
 * starts false and changes only through setSelected.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 预约可选时间Model类
 */

public class ReservationTimeModel implements Serializable {
    private static final long serialVersionUID = 1369236151349353822L;

    /**
     * 时间段ID
     */
    private String id;
    /**
     * "时间段（如12:00-13:00   例：12:00:00）"
     */
    private String periodTime;
    /**
     * 是否被选中，默认为否(false)
     */
    private boolean isSelected = false;

    public String getId() {
        return id;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
