/*
 * Submits a visit appointment to the shareSpace addAppointmentForVisit endpoint. setParams holds
 * the six visitor fields, and generateParams sends the token, then those fields in argument order,
 * then the project id. Nothing here validates the phone, time or visitor count, so any checks must
 * happen before setParams.
 */
package com.evritor.community.supero.sharespace;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 预约拜访
 */
public class ElementReserveVisitCommit extends BaseElement {
    private final String TAG = "ElementReserveVisitCommit";
    private String mAction;
    private String mUrl;

    private String visitorName;
    /**
     * Tel and AddrId are sent under the same capitalised keys, so renaming the keys in
     * generateParams changes what the server receives.
     */
    private String Tel;
    private String AddrId;
    private String visitorEnterprise;
    private String visitTime;
    /**
     * The visitor count is a string and is forwarded without parsing, so "3" and " 3 " reach the
     * server as different values.
     */
    private String numOfVisitors;

    public ElementReserveVisitCommit() {
        mAction = "Action.ElementReserveVisitCommit" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpace/addAppointmentForVisit";
        return mUrl;
    }

    /**
     * Parameter order is name, phone, address id, company, time, count; all six are strings, so
     * the compiler cannot catch two swapped arguments.
     */
    public void setParams(String visitorName, String Tel, String AddrId, String visitorEnterprise, String visitTime, String numOfVisitors) {
        this.visitorName = visitorName;
        this.Tel = Tel;
        this.AddrId = AddrId;
        this.visitorEnterprise = visitorEnterprise;
        this.visitTime = visitTime;
        this.numOfVisitors = numOfVisitors;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("visitorName", visitorName));
        params.add(new BasicNameValuePair("Tel", Tel));
        params.add(new BasicNameValuePair("AddrId", AddrId));
        params.add(new BasicNameValuePair("visitorEnterprise", visitorEnterprise));
        params.add(new BasicNameValuePair("visitTime", visitTime));
        params.add(new BasicNameValuePair("numOfVisitors", numOfVisitors));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String jsonStr) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
