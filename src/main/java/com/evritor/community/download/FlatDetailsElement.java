/*
 * Builds the request for one room's details and parses the reply into a RetFlatDetails. setParams
 * supplies the room id, which is sent with the token read from CacheUtils. parseResponseData reads
 * one JSON object into a FlatDetailsInfo, then reads its memberList array into FlatMemberInfo
 * entries, each holding a string array of interests. The overridden parseResponse only logs the
 * text, and getRet returns what parseResponseData built.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatDetails;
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

public class FlatDetailsElement extends BaseElement {
    private final String TAG = "FlatDetails";
    private String mUrl;
    @Deprecated
    private String mToken;
    private String mAction;
    private String mId;

    private RetFlatDetails mRetFlatDetails;

    public FlatDetailsElement() {
        // Appending the time in milliseconds gives elements created in different milliseconds
        // different actions.
        this.mAction = "Action.FlatDetails" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        this.mToken = token;
    }

    public void setParams(String id) {
        this.mId = id;
    }

    public RetFlatDetails getRet() {
        return mRetFlatDetails;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/roomDetail";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("id", mId));
        CacheUtils.addStatParams(params);
        // mUrl is set only by getUrl, so the logged request includes the URL only when getUrl ran
        // first.
        LogUtils.d(TAG,"request:" + Utils.getRequest(mUrl,params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG,"response:" + response);
    }
    
    public void parseResponseData(String response) {
        LogUtils.d(TAG,"response:" + response);
        // The result is created before the try, so invalid JSON leaves getRet with an empty result
        // rather than an earlier one.
        mRetFlatDetails = new RetFlatDetails();
        try {
            JSONObject retJson = new JSONObject(response);
            if (retJson != null) {
                RetFlatDetails.FlatDetailsInfo info = new RetFlatDetails.FlatDetailsInfo();
                // Every field goes through optString, so missing keys are stored as empty strings
                // and numbers as their text form.
                info.setId(retJson.optString("id"));
                info.setHouseId(retJson.optString("houseId"));
                info.setRoomName(retJson.optString("roomName"));
                info.setRoomPrice(retJson.optString("roomPrice"));
                info.setRoomType(retJson.optString("roomType"));
                info.setRoomOrientation(retJson.optString("roomOrientation"));
                info.setRoomArea(retJson.optString("roomArea"));
                info.setRoomBed(retJson.optString("roomBed"));
                info.setRoomFloor(retJson.optString("roomFloor"));
                info.setRoomLayout(retJson.optString("roomLayout"));
                info.setRoomLike(retJson.optString("roomLike"));
                info.setToilet(retJson.optString("toilet"));
                info.setCustomTags(retJson.optString("customTags"));
                info.setCommonTags(retJson.optString("commonTags"));
                info.setRoomImage(retJson.optString("roomImage"));
                info.setRoomConfig(retJson.optString("roomConfig"));
                info.setRoomStatus(retJson.optString("roomStatus"));
                info.setHouseName(retJson.optString("houseName"));
                info.setHouseAddr(retJson.optString("houseAddr"));
                info.setHouseDesc(retJson.optString("houseDesc"));
                info.setLongitude(retJson.optString("longitude"));
                info.setLatitude(retJson.optString("latitude"));
                info.setIsLike(retJson.optString("isLike"));
                info.setIsCollection(retJson.optString("isCollection"));
                info.setCollectionId(retJson.optString("collectionId"));
                info.setRoomLikeId(retJson.optString("roomLikeId"));
                info.setImgPath(retJson.optString("imgPath"));
                // This call runs after setImgPath, so it reads the imgPath value just stored.
                info.parseImgPath(info.getImgPath());
                // The info is attached before members are read, so it stays set even when
                // memberList is absent.
                mRetFlatDetails.setInfo(info);
                
                JSONArray memberList = retJson.optJSONArray("memberList");
                // A missing or non-array memberList means setMemberList is never called.
                if (memberList != null) {
                    List<RetFlatDetails.FlatMemberInfo> list = new ArrayList<RetFlatDetails.FlatMemberInfo>();
                    // The list is attached before the loop, so it exists, though empty, when
                    // memberList is an empty array.
                    mRetFlatDetails.setMemberList(list);
                    for (int i = 0; i < memberList.length(); i++) {
                        JSONObject memberJson = memberList.optJSONObject(i);
                        // Entries that are not objects are skipped, so the member list can be
                        // shorter than the JSON array.
                        if (memberJson != null) {
                            RetFlatDetails.FlatMemberInfo memberInfo = new RetFlatDetails.FlatMemberInfo();
                            memberInfo.setId(memberJson.optString("id"));
                            memberInfo.setHouseId(memberJson.optString("houseId"));
                            memberInfo.setRoomName(memberJson.optString("roomName"));
                            memberInfo.setGender(memberJson.optString("gender"));
                            memberInfo.setConstellation(memberJson.optString("constellation"));
                            memberInfo.setOccupation(memberJson.optString("occupation"));
                            memberInfo.setPersonalId(memberJson.optString("personalId"));
                            
                            JSONArray pubInterests = memberJson.optJSONArray("pubInterests");
                            // When pubInterests is empty or missing, setPubInterests is never
                            // called for that member.
                            if (pubInterests != null && pubInterests.length() > 0) {
                                // The array is sized to the JSON length, so an entry that is not
                                // an object leaves a null slot. For example, [{"interests":"a"},
                                // 3] becomes ["a", null].
                                String[] pubInterestsStr = new String[pubInterests.length()];
                                for (int j = 0; j < pubInterests.length(); j++) {
                                    JSONObject tempJson = pubInterests.optJSONObject(j);
                                    if (tempJson != null) {
                                        // Only the interests field of each entry is kept.
                                        pubInterestsStr[j] = tempJson.optString("interests");
                                    }
                                }
                                memberInfo.setPubInterests(pubInterestsStr);
                            }
                            list.add(memberInfo);
                        }
                    }
                }
            }
            mRetFlatDetails.print();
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
