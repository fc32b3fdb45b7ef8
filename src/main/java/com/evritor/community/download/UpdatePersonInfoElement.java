/*
 * Sends profile edits to SERVER_PERSONAL "/personalCenter/updatePersonalInfo" and stores the
 * server's reply. setFixedParams gives the user id, setParams sets head photo, name and gender,
 * and setImgId, setRegId and setDocCode add optional identifiers. generateParams always sends
 * userId and token and adds every other field only when it is non-empty. parseResponse reads code,
 * describe and, when present, the data object's docCode, imgId and regId into a
 * RetUpdatePersonalInfo, which getRet returns until clear.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.data.RetUpdatePersonalInfo;
import com.evritor.community.data.UploadPicResultModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePersonInfoElement extends BaseElement {

    private final String TAG = "UpdatePersonInfo";
    private String mAction = "Action.UpdatePersonInfo";
    private String mUrl;

    private String mId;
    private String mHeadPhoto;
    private String mName;
    private String mGender;
    private String imgId;
    private String regId;
    private String docCode;

    @Deprecated
    private String mToken;
    private RetUpdatePersonalInfo mRetUpdatePersonalInfo;

    public void setFixedParams(String id, String token) {
        mId = id;
        mToken = token;
    }

    public void setParams(String picId, String name, String gender) {
        mHeadPhoto = picId;
        mName = name;
        mGender = gender;
    }

    /**
     * This overload sends the saved image's temp path as headPhoto. imageInfo must not be null,
     * since its getter is called directly.
     */
    public void setParams(UploadPicResultModel.SavedImageInfo imageInfo, String name, String gender) {
        mHeadPhoto = imageInfo.getTempPath();
        mName = name;
        mGender = gender;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public RetUpdatePersonalInfo getRet() {
        return mRetUpdatePersonalInfo;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/updatePersonalInfo";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", mId));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // TextUtils.isEmpty here and the explicit null and "" checks below have the same effect: a
        // null or empty value drops its key from the request.
        if (!TextUtils.isEmpty(imgId)) {
            params.add(new BasicNameValuePair("imgId", imgId));
        }
        if (!TextUtils.isEmpty(regId)) {
            params.add(new BasicNameValuePair("regId", regId));
        }
        if (!TextUtils.isEmpty(docCode)) {
            params.add(new BasicNameValuePair("docCode", docCode));
        }
        if (mHeadPhoto != null && !mHeadPhoto.equals("")) {
            params.add(new BasicNameValuePair("headPhoto", mHeadPhoto));
        }
        if (mName != null && !mName.equals("")) {
            params.add(new BasicNameValuePair("nickName", mName));
        }
        if (mGender != null && !mGender.equals("")) {
            params.add(new BasicNameValuePair("gender", mGender));
        }
        CacheUtils.addStatParams(params);
        LogUtils.i(TAG, mUrl, params);

        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result is created before parsing, so invalid JSON leaves a result with no fields
            // set rather than null.
            mRetUpdatePersonalInfo = new RetUpdatePersonalInfo();
            JSONObject ret = new JSONObject(response);

            mRetUpdatePersonalInfo.setCode(ret.optString("code"));
            mRetUpdatePersonalInfo.setDescribe(ret.optString("describe"));
            JSONObject jsonObject = ret.optJSONObject("data");
            // Without a "data" object, the reply fills only code and describe, and docCode, imgId
            // and regId stay unset on the result.
            if (null != jsonObject) {

                mRetUpdatePersonalInfo.setDocCode(jsonObject.optString("docCode"));

                mRetUpdatePersonalInfo.setImgId(jsonObject.optString("imgId"));
                mRetUpdatePersonalInfo.setRegId(jsonObject.optString("regId"));
            }

            mRetUpdatePersonalInfo.print();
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
        // After this, getRet returns null until the next parseResponse.
        if (mRetUpdatePersonalInfo != null) {
            mRetUpdatePersonalInfo.clear();
            mRetUpdatePersonalInfo = null;
        }
    }
}
