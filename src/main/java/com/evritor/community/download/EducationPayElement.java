/*
 * Builds the payment request for a course order at edu/addCourse on the welfare server. The
 * setters fill in course, contact, training and invoice details. generateParams always sends the
 * token, productId, type and subject, and sends the contact, schedule, address and invoice-title
 * fields only when type is "1". invoiceId is added only if invoicing is also requested.
 * parseResponse and clear do nothing, so the reply is handled by the caller.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 缴费接口
 */
public class EducationPayElement extends BaseElement {

    private final String TAG = "EducationPayElement";


    private String productId;
    private String contactName;//姓名
    private String contactTel;//电话
    private String type;

    private String subject;
    /**
     * 是否需要发票  0为不需要 1为需要
     */
    private String isInvoice = "0";
    private String invoiceId;
    private String trainAddress;
    private String begTime;
    private String endTime;
    private String invoiceTitle;





    /**
     * action for element
     */
    private String mAction = "Action.EducationPayElement" + System.currentTimeMillis();
    /**
     * url for element
     */
    private String mUrl;

    @Override
    public String getUrl() {
        // mUrl is assigned only here, yet generateParams logs it, so the log shows a null URL if
        // the parameters are built before getUrl.
        mUrl = ConfigUtils.SERVER_WELFARE + "/edu/addCourse/";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }


    public void setType(String type) {
        this.type = type;
    }


    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setTrainAddress(String trainAddress) {
        this.trainAddress = trainAddress;
    }

    public void setBegTime(String begTime) {
        this.begTime = begTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("productId", productId));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("subject", subject));

        // type must be set before generateParams, because equals is called on it and a null type
        // throws. For any other type, for example "2", the request carries only the token,
        // productId, type and subject, plus the stat entries.
        if (type.equals("1")) {


            params.add(new BasicNameValuePair("contactName", contactName));
            params.add(new BasicNameValuePair("contactTel", contactTel));
            params.add(new BasicNameValuePair("isInvoice", isInvoice));
            params.add(new BasicNameValuePair("begTime", begTime));
            params.add(new BasicNameValuePair("endTime", endTime));
            params.add(new BasicNameValuePair("trainAddress", trainAddress));
            params.add(new BasicNameValuePair("invoiceTitle", invoiceTitle));

            // isInvoice defaults to "0", so invoiceId is left out unless setIsInvoice("1") was
            // called. If isInvoice was set to null, this line throws when type is "1".
            if (isInvoice.equals("1")) {
                params.add(new BasicNameValuePair("invoiceId", invoiceId));
            }

        }
        // The stat entries are added after the conditional block, so they come last whatever the
        // type.
        CacheUtils.addStatParams(params);
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    @Override
    public void clear() {
    }
}
