/*
 * Groups a total with two lists of IntegralModel entries; getSumIntegral substitutes "0" for a
 * null or empty total, while both list getters return null when no list was set.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.util.List;

/**
 * 积分详情界面的数据结构
 */
public class IntegralDetailModel {
    private String sumIntegral;
    private List<IntegralModel> integralOut;
    private List<IntegralModel> integralIn;

    public String getSumIntegral() {
        return TextUtils.isEmpty(sumIntegral) ? "0" : sumIntegral;
    }

    public List<IntegralModel> getIntegralOut() {
        return integralOut;
    }

    public List<IntegralModel> getIntegralIn() {
        return integralIn;
    }
}
