/*
 * Holds one entry of text fields plus an int dataType that is fixed at construction. The class has
 * no setters, so within it only the constructor writes a field, and getTransIntegral reports "0"
 * whenever the amount is null or empty.
 */
package com.evritor.community.data;

import android.text.TextUtils;

public class IntegralModel {
    private String transDate;
    private String title;
    private String transIntegral;
    private String transType;
    private int dataType;

    /**
     * This is the only constructor, so every instance carries a dataType chosen by its creator,
     * and the text fields start out null.
     */
    public IntegralModel(int dataType) {
        this.dataType = dataType;
    }


    public String getTransDate() {
        return transDate;
    }

    public String getTitle() {
        return title;
    }

    public String getTransType() {
        return transType;
    }

    public String getTransIntegral() {
        return TextUtils.isEmpty(transIntegral) ? "0" : transIntegral;
    }

    public int getDataType() {
        return dataType;
    }
}
