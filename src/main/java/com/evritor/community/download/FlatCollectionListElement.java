/*
 * Builds the paged request for a user's collected rooms and parses the reply into a
 * RetFlatCollectionList. setFixedParams gives the user id, setParams gives the page index and
 * size, and generateParams sends them with the token read from CacheUtils. The reply is a bare
 * JSON array of room entries read by parseResponseData, and getRet returns the list that call
 * built.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatCollectionList;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlatCollectionListElement extends BaseElement {
    private final String TAG = "FlatCollectionList";
    private String mUrl;
    @Deprecated
    private String mToken;
    private String mAction;
    private String userId;
    private String pageIndex;//页码
    private String pageSize;//每页大小

    private RetFlatCollectionList mRetFlatCollectionList;

    public FlatCollectionListElement() {
        this.mAction = "Action.FlatCollectionList" + System.currentTimeMillis();
    }

    public void setFixedParams(String userId,String token) {
    	this.userId = userId;
        this.mToken = token;
    }

    /**
     * Both values are sent exactly as given, with no range check. For example, setParams("2",
     * "10") sends pageIndex=2 and pageSize=10.
     */
    public void setParams(String pageIndex,String pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public RetFlatCollectionList getRet() {
        return mRetFlatCollectionList;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/roomCollectionList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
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
        try {
            mRetFlatCollectionList = new RetFlatCollectionList();
            // Throws JSONException unless the text is a JSON array, and the result then has no
            // list attached.
            JSONArray retJson = new JSONArray(response);
            if (retJson != null) {
                List<RetFlatCollectionList.FlatCollectionInfo> list = new ArrayList<RetFlatCollectionList.FlatCollectionInfo>();
                // The list is attached before the loop, so entries read before a failure stay in
                // the result.
                mRetFlatCollectionList.setList(list);
                for (int i = 0; i < retJson.length(); i++) {
                    // getJSONObject throws on an entry that is not an object, which ends the loop
                    // and keeps only the entries before it.
                    JSONObject tempJson = retJson.getJSONObject(i);
                    if (tempJson != null) {
                        RetFlatCollectionList.FlatCollectionInfo info = new RetFlatCollectionList.FlatCollectionInfo();
                        // Each field goes through optString, so a missing key such as imgPath is
                        // stored as an empty string.
                        info.setCollectionId(tempJson.optString("collectionId"));
                        info.setRoomId(tempJson.optString("roomId"));
                        info.setRoomName(tempJson.optString("roomName"));
                        info.setRoomPrice(tempJson.optString("roomPrice"));
                        info.setDeposit(tempJson.optString("deposit"));
                        info.setRoomStatus(tempJson.optString("roomStatus"));
                        info.setRoomType(tempJson.optString("roomType"));
                        info.setImgPath(tempJson.optString("imgPath"));
                        list.add(info);
                    }
                }
            }
            mRetFlatCollectionList.print();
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
