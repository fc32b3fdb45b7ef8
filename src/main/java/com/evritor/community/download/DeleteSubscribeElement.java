/*
 * Sends a delete request for one of several kinds of user item. The deleteType given to the
 * constructor picks both the endpoint in getUrl and the single id parameter in generateParams, and
 * the two branch chains match each other. The id setters only store values; the one that matters
 * is the one matching the type. The action name includes the creation time in milliseconds, so
 * separate instances usually report different actions.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DeleteSubscribeElement extends BaseElement {

    public static final String TYPE_DELETE_COUPON = "1";
    public static final String TYPE_DELETE_INVITATION = "2";
    public static final String TYPE_DELETE_SUBSCRIBE = "3";
    public static final String TYPE_DELETE_GIFT_COUPON = "4";
    private final String TAG = "DeleteSubScribeelement";
    private String deleteType;
    /**
     * The ids default to empty strings, so an id that was never set is sent as an empty value
     * rather than null.
     */
    private String courtesyCardUseId = "";
    private String subId = "";
    private String subscribeId = "";
    private String id = "";
    /**
     * Two instances created in the same millisecond get the same action string.
     */
    private String mAction = "Action.DeleteSubScribeelement" + System.currentTimeMillis();
    private String mUrl;

    public DeleteSubscribeElement(String deleteType) {
        this.deleteType = deleteType;
    }

    public void setCourtesyCardUseId(String courtesyCardUseId) {
        this.courtesyCardUseId = courtesyCardUseId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getAction() {
        return mAction;
    }


    @Override
    public String getUrl() {
        // deleteType must be non-null, because equals is called on it. Any value other than "1",
        // "2" or "4" falls through to the subscribe endpoint. That covers TYPE_DELETE_SUBSCRIBE
        // and also unknown codes; for example "9" still calls deleteSubscribe.
        if (deleteType.equals(TYPE_DELETE_COUPON))
            mUrl = ConfigUtils.SERVER_PERSONAL + "/courtesy/deleteCourtesy";
        else if (deleteType.equals(TYPE_DELETE_INVITATION))
            mUrl = ConfigUtils.SERVER_PERSONAL + "/invitation/deleteInvitation";
        else if(deleteType.equals(TYPE_DELETE_GIFT_COUPON)){
            mUrl = ConfigUtils.SERVER_PERSONAL + "/game/deleteUserPrizes";
        }else {
            //删除订阅信息
            mUrl = ConfigUtils.SERVER_PERSONAL + "/subscribe/deleteSubscribe";
        }
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // This chain matches the one in getUrl, so the one id sent fits the endpoint. For example,
        // TYPE_DELETE_INVITATION selects deleteInvitation and sends only subId plus the token; the
        // other three id fields are left out.
        if (deleteType.equals(TYPE_DELETE_COUPON))
            params.add(new BasicNameValuePair("courtesyCardUseId", courtesyCardUseId));
        else if (deleteType.equals(TYPE_DELETE_INVITATION))
            params.add(new BasicNameValuePair("subId", subId));
        else if (deleteType.equals(TYPE_DELETE_GIFT_COUPON)) {
            params.add(new BasicNameValuePair("id", id));
        } else
            params.add(new BasicNameValuePair("subscribeId", subscribeId));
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
