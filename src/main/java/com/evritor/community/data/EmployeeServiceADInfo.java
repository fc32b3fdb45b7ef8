/*
 * A read-only record with id, cover, time string and a nested ProductStaggeredModel. print logs
 * all four to the debug log under one tag.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * Id: "xxx",      // 广告id
 * Cover: "xxx",   // 封面
 * TimeStr: "xxx", // 有效期(字符串格式)
 * CompanyInfo: {} //  对应数据项内容
 */
public class EmployeeServiceADInfo {
    private final String TAG = "EmployeeServiceADInfo";

    private String id;
    private String cover;
    private String timeStr;
    private ProductStaggeredModel CompanyInfo;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public ProductStaggeredModel getCompanyInfo() {
        return CompanyInfo;
    }

    /**
     * Logs one line per field. The last line calls toString on CompanyInfo directly, so
     * CompanyInfo must be non-null before print runs.
     */
    public void print(){
        LogUtils.d(TAG,"info:id=" + id);
        LogUtils.d(TAG,"    :cover=" + cover);
        LogUtils.d(TAG,"    :timeStr=" + timeStr);
        LogUtils.d(TAG,"    :CompanyInfo=" +CompanyInfo.toString());
    }
}
