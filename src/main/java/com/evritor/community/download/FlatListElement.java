/*
 * Requests a filtered, paged list of rooms and turns the reply into a RetFlatList of FlatInfo
 * entries. setParams stores the city, region, type, price range, area, configuration and paging
 * values. generateParams sends these after the cached token, with pageIndex and pageSize first,
 * and then appends the stat parameters. Two parsers fill the same mRetFlatList field:
 * parseResponse expects an object carrying code, describe and a data array, while
 * parseResponseList expects the array alone at the top level. Whichever parser ran last decides
 * what getRet returns.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatList;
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

/**
 * 业务：房屋【列表】元件
 */
public class FlatListElement extends BaseElement {

    @Deprecated
    private String mToken;
    /**
     * Assigned only by getUrl; generateParams logs it, so getUrl must run first for the log to
     * show the address.
     */
    private String mUrl;

    /**
     * Holds the most recent result from either parser; null before any parse.
     */
    private RetFlatList mRetFlatList;

    private final String TAG = "FlatList";

    /**
     * 用于区分回调
     */
    private String mAction = "Action.FlatList" + System.currentTimeMillis();

    public FlatListElement() {
    }

    @Deprecated
    public void setFixedParams(String accessKeyIn) {
        mToken = accessKeyIn;
    }

    /**
     * Paging arguments come last here but are sent first by generateParams; they are stored in the
     * m-prefixed fields.
     */
    public void setParams(
            String cityName,
            String houseRegion,
            String roomType,
            String priceStart,
            String priceEnd,
            String houseType,
            String houseArea,
            String roomConfig,
            String pageIndex,
            String pageSize) {
        this.cityName = cityName;
        this.houseRegion = houseRegion;
        this.roomType = roomType;
        this.priceStart = priceStart;
        this.priceEnd = priceEnd;
        this.houseType = houseType;
        this.houseArea = houseArea;
        this.roomConfig = roomConfig;
        this.mPageIndex = pageIndex;
        this.mPageSize = pageSize;
    }

    public RetFlatList getRet() {
        return mRetFlatList;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/selectRoomList";
        return mUrl;
    }

    private String mPageIndex;
    private String mPageSize;
    private String cityName;
    private String houseRegion;
    private String roomType;
    private String priceStart;
    private String priceEnd;
    private String houseType;
    private String houseArea;
    private String roomConfig;

    @Override
    public List<NameValuePair> generateParams() {

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // Paging values are sent as the strings given, with no default when they are null.
        params.add(new BasicNameValuePair("pageIndex", mPageIndex));
        params.add(new BasicNameValuePair("pageSize", mPageSize));
        params.add(new BasicNameValuePair("cityName", cityName));
        params.add(new BasicNameValuePair("houseRegion", houseRegion));
        params.add(new BasicNameValuePair("roomType", roomType));
        params.add(new BasicNameValuePair("priceStart", priceStart));
        params.add(new BasicNameValuePair("priceEnd", priceEnd));
        params.add(new BasicNameValuePair("houseType", houseType));
        params.add(new BasicNameValuePair("houseArea", houseArea));
        params.add(new BasicNameValuePair("roomConfig", roomConfig));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl,params));
        return params;
    }

    @Override
    public void parseResponse(String responseIn) {
        LogUtils.d(TAG, "response:" + responseIn);
        try {
            // Replaced before parsing, so malformed JSON leaves an empty result, not the previous
            // page.
            mRetFlatList = new RetFlatList();
            JSONObject obj = new JSONObject(responseIn);

            //Do record first
            mRetFlatList.setCode(obj.optString("code"));
            mRetFlatList.setDescribe(obj.optString("describe"));

            //Do parse then
            JSONArray data = obj.optJSONArray("data");
            // When data is absent or not an array, setList is never called and only code and
            // describe are recorded; for example {"code":"0","describe":"ok"} yields no list.
            if (data != null){
                RetFlatList.FlatInfo flatInfo;
                List<RetFlatList.FlatInfo> rri = new ArrayList<RetFlatList.FlatInfo>();
                mRetFlatList.setList(rri);
                for (int i = 0; i < data.length(); i++) {

                    // getJSONObject throws if an element is not an object; the loop stops at that
                    // element and the catch below prints the error.
                    JSONObject tempObj = data.getJSONObject(i);
                    if (tempObj != null) {
                        flatInfo = new RetFlatList.FlatInfo();
                        // Each field is read with optString, so a missing key becomes an empty
                        // string; {"id":"5","roomName":"A"} gives id 5, name A and every other
                        // field empty.
                        flatInfo.setId(tempObj.optString("id"));
                        flatInfo.setRoomName(tempObj.optString("roomName"));
                        flatInfo.setRoomPrice(tempObj.optString("roomPrice"));
                        flatInfo.setRoomType(tempObj.optString("roomType"));
                        flatInfo.setRoomLike(tempObj.optString("roomLike"));
                        flatInfo.setCustomTags(tempObj.optString("customTags"));
                        flatInfo.setCommonTags(tempObj.optString("commonTags"));
                        flatInfo.setRoomImage(tempObj.optString("roomImage"));
                        flatInfo.setIsLike(tempObj.optString("isLike"));
                        flatInfo.setIsCollection(tempObj.optString("isCollection"));
                        flatInfo.setImgPath(tempObj.optString("imgPath"));
                        rri.add(flatInfo);
                    }
                }
            }
            mRetFlatList.print();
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

    /**
     * Parses a reply whose top level is a bare JSON array of room objects, mapping each one the
     * same way as parseResponse; unlike parseResponse it does not log the reply and sets no code
     * or describe.
     */
    public void parseResponseList(String responseIn) {
        try {
            mRetFlatList = new RetFlatList();

            // A reply that is a JSON object rather than an array throws here, leaving the newly
            // created empty result in place.
            JSONArray data = new JSONArray(responseIn);
            if (data != null){
                RetFlatList.FlatInfo flatInfo;
                List<RetFlatList.FlatInfo> rri = new ArrayList<RetFlatList.FlatInfo>();
                mRetFlatList.setList(rri);
                for (int i = 0; i < data.length(); i++) {

                    JSONObject tempObj = data.getJSONObject(i);
                    if (tempObj != null) {
                        flatInfo = new RetFlatList.FlatInfo();
                        flatInfo.setId(tempObj.optString("id"));
                        flatInfo.setRoomName(tempObj.optString("roomName"));
                        flatInfo.setRoomPrice(tempObj.optString("roomPrice"));
                        flatInfo.setRoomType(tempObj.optString("roomType"));
                        flatInfo.setRoomLike(tempObj.optString("roomLike"));
                        flatInfo.setCustomTags(tempObj.optString("customTags"));
                        flatInfo.setCommonTags(tempObj.optString("commonTags"));
                        flatInfo.setRoomImage(tempObj.optString("roomImage"));
                        flatInfo.setIsLike(tempObj.optString("isLike"));
                        flatInfo.setIsCollection(tempObj.optString("isCollection"));
                        flatInfo.setImgPath(tempObj.optString("imgPath"));
                        rri.add(flatInfo);
                    }
                }
            }
            mRetFlatList.print();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
