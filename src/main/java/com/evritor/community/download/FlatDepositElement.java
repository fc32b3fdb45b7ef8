/*
 * Builds the request for one room's deposit and parses the reply, a single JSON object, into a
 * RetFlatDeposit holding id, room name and deposit. setParams supplies the room id. Parsing
 * happens in parseResponseData, and getRet returns its result.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatDeposit;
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

public class FlatDepositElement extends BaseElement {
    private final String TAG = "FlatDeposit";
    private String mUrl;
    @Deprecated
    private String mToken;
    private String mAction;
    private String mId;

    private RetFlatDeposit mRetFlatDeposit;

    public FlatDepositElement() {
        this.mAction = "Action.FlatDeposit" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        this.mToken = token;
    }

    public void setParams(String id) {
        this.mId = id;
    }

    public RetFlatDeposit getRet() {
        return mRetFlatDeposit;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/selectRoomDeposit";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The id pair is added even if setParams was never called, and its value is then null. The
        // token is read from CacheUtils at call time.
        params.add(new BasicNameValuePair("id", mId));
        CacheUtils.addStatParams(params);
        // mUrl is set only by getUrl, so the logged request includes the URL only when getUrl ran
        // first.
        LogUtils.d(TAG,"request:" + Utils.getRequest(mUrl,params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }
    
    public void parseResponseData(String response) {
        LogUtils.d(TAG,"response:" + response);
        // The result is created before the try, so on invalid JSON getRet returns a fresh result
        // with no fields set instead of an earlier one.
        mRetFlatDeposit = new RetFlatDeposit();
        try {
            JSONObject retJson = new JSONObject(response);
            if (retJson != null) {
                mRetFlatDeposit.setId(retJson.optString("id"));
                mRetFlatDeposit.setRoomName(retJson.optString("roomName"));
                // The deposit is kept as the raw string from the reply, and a missing key becomes
                // an empty string.
                mRetFlatDeposit.setDeposit(retJson.optString("deposit"));
            }
            mRetFlatDeposit.print();
        } catch (JSONException e) {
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
