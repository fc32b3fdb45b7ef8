/*
 * Prepares a request to the calculateEWGW endpoint on the ConfigUtils.SERVER_FOOD base. Callers
 * fill in the house id, total amount, message, invoice flag and date through the setters.
 * generateParams then turns these into form pairs, together with the CacheUtils token and the
 * shared stat parameters. The response is neither parsed nor kept.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BookStationPriceElement extends BaseElement {
    private final String TAG = BookStationPriceElement.class.getSimpleName();
    /**
     * This action string is fixed, so every instance reports the same action, unlike the elements
     * that append a timestamp.
     */
    private final String mAction = "Action.BookStationPriceElement";
    /**
     * The address is built once per instance, from ConfigUtils.SERVER_FOOD as it stands when the
     * object is created.
     */
    private final String mUrl= ConfigUtils.SERVER_FOOD +"/eworkAbout/calculateEWGW";
    private String houseId;
    //	 总价
    private String amount;
    //	 留言
    private String leaveMessage;
    //	 是否需要发票
    private String bill;
    //	 日期
    private String sDate;

    @Override
    public String getUrl() {
        return mUrl;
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

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    @Override
    public List<NameValuePair> generateParams() {
        // Every field is added whether or not its setter ran, so an unset field goes out as a pair
        // with a null value. The token is read at call time, not at construction.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("houseId",houseId));
        params.add(new BasicNameValuePair("amount",amount));
        params.add(new BasicNameValuePair("leaveMessage",leaveMessage));
        params.add(new BasicNameValuePair("bill",bill));
        params.add(new BasicNameValuePair("sDate",sDate));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    @Override
    public void clear() {

    }

    @Override
    public String getAction() {
        return mAction;
    }
}
