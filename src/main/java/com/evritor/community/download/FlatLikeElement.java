/*
 * Builds the request that likes or unlikes a room and reads the reply into a RetFlatLike.
 * setParams stores the like flag and the two ids, and getUrl records the endpoint. generateParams
 * emits these values after the cached token and before the stat parameters. parseResponseData
 * parses the reply as a JSON object and keeps the result for getRet; parseResponse and clear do
 * nothing.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatLike;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务：房屋【喜欢/取消喜欢】元件
 */
public class FlatLikeElement extends BaseElement {

    @Deprecated
    private String mToken;
    private String mUrl;

    private RetFlatLike mRetFlatLike;

    private final String TAG = "FlatLike";

    /**
     * 用于区分回调
     */
    private String mAction = "Action.FlatLike" + System.currentTimeMillis();

    public FlatLikeElement() {
    }

    @Deprecated
    public void setFixedParams(String accessKeyIn) {
        mToken = accessKeyIn;
    }

    public void setParams(String isLike,
                          String roomId,
                          String roomLikeId){
        this.isLike = isLike;
        this.roomId = roomId;
        this.roomLikeId = roomLikeId;
    }

    public RetFlatLike getRet() {
        return mRetFlatLike;
    }

    @Override
    public String getUrl() {
        // Stored in mUrl so that generateParams can log the full request; call this first or the
        // log shows a null URL.
        mUrl = ConfigUtils.SERVER_FLAT + "/house/roomLike";
        return mUrl;
    }

    private String isLike;
    private String roomId;
    private String roomLikeId;

    @Override
    public List<NameValuePair> generateParams() {

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("isLike", isLike));
        params.add(new BasicNameValuePair("roomId", roomId));
        params.add(new BasicNameValuePair("roomLikeId", roomLikeId));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl,params));
        return params;
    }

    @Override
    public void parseResponse(String responseIn) {
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }


    public void parseResponseData(String responseIn) {
        LogUtils.d(TAG, "response:" + responseIn);
        try {
            // The new result is set before parsing, so a reply that is not valid JSON leaves
            // getRet returning an empty RetFlatLike instead of the earlier one.
            mRetFlatLike = new RetFlatLike();

            JSONObject object = new JSONObject(responseIn);

            if(object != null){
                // optString yields an empty string for a missing key, so a reply such as
                // {"roomLikeCount":"3","likeStatus":"1"} gives count 3, status 1 and an empty
                // roomLikeId.
                mRetFlatLike.setRoomLikeCount(object.optString("roomLikeCount"));
                mRetFlatLike.setLikeStatus(object.optString("likeStatus"));
                mRetFlatLike.setRoomLikeId(object.optString("roomLikeId"));
            }
            mRetFlatLike.print();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
