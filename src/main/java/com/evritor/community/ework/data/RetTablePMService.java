/*
 * Response holder for two PM readings and the service phone number, all kept as Strings. The
 * constructor hands TAG to RetBase. print() logs RetBase's output first, then one debug line with
 * the three fields under the same tag; unset fields print as the word null.
 */
package com.evritor.community.ework.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

/**
 * PM values (outdoor, indoor) and the service phone number of the e-work page.
 */
public class RetTablePMService extends RetBase {
    private static final String TAG = "TablePMService";

    private String indoor;
    private String outdoor;
    private String servicetel;

    public RetTablePMService() {
        super(TAG);
    }

    public String getIndoor() {
        return indoor;
    }

    public void setIndoor(String indoor) {
        this.indoor = indoor;
    }

    public String getOutdoor() {
        return outdoor;
    }

    public void setOutdoor(String outdoor) {
        this.outdoor = outdoor;
    }

    public String getServicetel() {
        return servicetel;
    }

    public void setServicetel(String servicetel) {
        this.servicetel = servicetel;
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, "indoor=" + indoor + ", outdoor=" + outdoor + ", servicetel=" + servicetel);
    }
}
