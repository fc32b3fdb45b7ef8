/*
 * Builds the request that changes a room's collection state and parses the reply into a
 * RetFlatCollect. setParams supplies isRoomCollection, the room id and the collection id, which
 * are sent unchanged as strings. The reply is a single JSON object read by parseResponseData, and
 * getRet returns that result.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatCollect;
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

public class FlatCollectElement extends BaseElement {
    private final String TAG = "FlatCollect";
    private String mUrl;
    @Deprecated
    private String mToken;
    private String mAction;
    private String isRoomCollection;
    private String roomId;
    private String collectionId;

    private RetFlatCollect mRetFlatCollect;

    public FlatCollectElement() {
        this.mAction = "Action.FlatCollect" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        this.mToken = token;
    }

    public void setParams(String isRoomCollection, String roomId, String collectionId) {
        this.isRoomCollection = isRoomCollection;
        this.roomId = roomId;
        this.collectionId = collectionId;
    }

    public RetFlatCollect getRet() {
        return mRetFlatCollect;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/roomCollection";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Each of these pairs is added even if setParams was never called, and then carries a null
        // value. The token is read from CacheUtils at call time.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("isRoomCollection", isRoomCollection));
        params.add(new BasicNameValuePair("roomId", roomId));
        params.add(new BasicNameValuePair("collectionId", collectionId));
        CacheUtils.addStatParams(params);
        // mUrl is set only by getUrl, so the logged request includes the URL only when getUrl ran
        // first.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    public void parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            mRetFlatCollect = new RetFlatCollect();
            // Throws JSONException unless the text is a JSON object. The result then stays empty
            // and print is skipped.
            JSONObject tempJson = new JSONObject(response);
            if (tempJson != null) {
                // optString turns missing keys into empty strings, so a reply without
                // roomCollectionId stores "".
                mRetFlatCollect.setRoomCollectionStatus(tempJson.optString("roomCollectionStatus"));
                mRetFlatCollect.setRoomCollectionId(tempJson.optString("roomCollectionId"));
            }
            mRetFlatCollect.print();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }

}
