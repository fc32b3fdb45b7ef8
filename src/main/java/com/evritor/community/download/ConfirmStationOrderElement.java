/*
 * Builds the form for an order-submission request sent to the createEWGW path on the food server.
 * Callers fill in the order through the setters, then generateParams copies every field into a
 * name/value list in a fixed order and adds the cached token and the stat entries. The action name
 * is a fixed string, so every instance reports the same action, unlike the other elements here,
 * which add a creation timestamp. parseResponse and clear do nothing, so the reply has to be
 * handled by the code that sends the request.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @Package com.evritor.community.download
 * @Description:订票提交
 */
public class ConfirmStationOrderElement extends BaseElement {
    private final String TAG = "BookStationPriceElement";
    /**
     * Each field is sent exactly as set. A setter that is never called leaves its field null, and
     * the pair is still added with a null value.
     */
    private String houseId;
    private String leaveMessage;
    private String bill;
    private String billDesc;
    private String amount;
    private String sDate;

    private String contactTel;
    private String contactName;


    /**
     * action for element
     */
    private final String mAction = "Action.ConfirmStationOrderElement";
    /**
     * url for element
     */
    private final String mUrl = ConfigUtils.SERVER_FOOD + "/eworkAbout/createEWGW";

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public void setBillDesc(String billDesc) {
        this.billDesc = billDesc;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("houseId", houseId));
        params.add(new BasicNameValuePair("amount", amount));
        params.add(new BasicNameValuePair("leaveMessage", leaveMessage));
        params.add(new BasicNameValuePair("bill", bill));
        params.add(new BasicNameValuePair("billDesc", billDesc));
        params.add(new BasicNameValuePair("sDate", sDate));
        params.add(new BasicNameValuePair("contactTel", contactTel));
        params.add(new BasicNameValuePair("contactName", contactName));
        // The token is read from CacheUtils when the list is built, not when the setters run, so
        // the request carries whatever token is cached at that moment.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // This call comes after the element's own pairs, so any entries CacheUtils adds come after
        // the order fields.
        CacheUtils.addStatParams(params);

        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    @Override
    public void clear() {
    }
}
