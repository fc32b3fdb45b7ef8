/*
 * Builds the request for one vendor's reservation times on a given date from the welfare server.
 * setDate and setVendorId store the two values. generateParams sends them after the cached token,
 * followed by the shared statistics pairs; the response is not parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取公司预约时间
 *
 */
public class GetReservationTimeElement extends BaseElement {
    private String mUrl;
    /**
     * The action string is fixed at construction, with the creation time in milliseconds appended.
     */
    private String mAction = "Action.getReservationTimeElement" + System.currentTimeMillis();

    //	params
    private String date;
    /**
     * date and vendorId stay null until their setters run, and null is then sent as the value.
     */
    private String vendorId;

    public GetReservationTimeElement() {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_WELFARE + "/reservation/getVendorTime";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("date", date));
        params.add(new BasicNameValuePair("vendorId", vendorId));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
