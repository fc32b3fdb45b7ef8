/*
 * Builds the certification request sent to the pass/certification212 address on the
 * ConfigUtils.SERVER_IDENTITY base. The caller sets the identity code with setIdentity, fills the
 * matching field group through one of the setParams methods, and may set renewal flags and data.
 * generateParams then chooses the pairs to send by identity code, and for UIT003 also by
 * mOtherType. parseResponse copies code, describe and an optional data object into a
 * RetCertificate, which getRet reads and clear releases. Fields are never reset between requests,
 * so earlier values stay until overwritten.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.data.RetCertificate;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 证明中心，认证
 */
public class CertificateElement extends BaseElement {
    private final String TAG = "Certificate";
    @Deprecated
    private String mToken;
    /**
     * No timestamp is appended here, so every instance shares this action string.
     */
    private String mAction = "Action.Certificate";
    private String mIdentity;
    private String mName;
    private String mPhone;
    private String mProperty;
    private String mJod;
    private String mEnterprise;
    private String mEmail;
    private String mImgList;
    private RetCertificate mRetCertificate;
    private String mUrl;
    private String mCause;
    private String mCredentialVal;
    private String mBuildingId;
    /**
     * Defaults to 0, so for identity UIT003 a caller who never calls setOtherType gets the branch
     * that sends buildingId and auditDesc.
     */
    private int mOtherType;



    /**是否换证*/
    private boolean isRenewal;
    private String renewalIamge;
    private String renewalIamgeId;
    private String renewalDocCode;
    private String renewalObjectId;
    private boolean renewalChangeWorkcard;
    private boolean renewalChangeIdentity;
    /**
     * setAction assigns this, but getRenewalAction overwrites it each time it runs, so the value
     * sent as action always comes from the two change flags.
     */
    private String renewalAction;
    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setIdentity(String identity) {
        mIdentity = identity;
    }

    /**
     * Fields for identity UIT001: phone is sent as custPhone and property as userightunitId.
     */
    public void setParamsOwner(String name, String phone, String property) {
        mName = name;
        mPhone = phone;
        mProperty = property;
    }

    /**
     * Fields for identity UIT002: jod is sent as job, enterprise as enterpriseId, and the list
     * string unchanged as imgInfoList.
     */
    public void setParamsStaff(String name, String jod, String enterprise, String email, String list) {
        mName = name;
        mJod = jod;
        mEnterprise = enterprise;
        mEmail = email;
        mImgList = list;
    }

    public void setOtherType(int type) {
        mOtherType = type;
    }

    /**
     * Fields for identity UIT003 with mOtherType 1; this string overload stores the image list
     * exactly as given.
     */
    public void setParamsOtherCompany(String name, String phone, String enterprise, String credentialVal, String list) {
        mName = name;
        mPhone = phone;
        mEnterprise = enterprise;
        mCredentialVal = credentialVal;
        mImgList = list;
    }

    public void setParamsOtherCompany(String name, String phone, String enterprise, String credentialVal, List<String> list) {
        mName = name;
        mPhone = phone;
        mEnterprise = enterprise;
        mCredentialVal = credentialVal;
        // A null or empty list yields an empty string and skips the join.
        if (list == null || list.isEmpty()) {
            mImgList = "";
            return;
        }
        // Joins entries with colons, so ["a", "b", "c"] becomes "a:b:c" and a single entry is kept
        // as is. The first entry replaces any list left from an earlier call.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                mImgList = list.get(i);
                continue;
            }
            mImgList += ":";
            mImgList += list.get(i);
        }
    }

    /**
     * Fields for identity UIT003 with mOtherType 0: the property argument is stored as the
     * building id, and cause is sent as auditDesc.
     */
    public void setParamsOtherPerson(String name, String phone, String property, String cause, String credentialVal, String list) {
        mName = name;
        mPhone = phone;
        mBuildingId = property;
        mCause = cause;
        mCredentialVal = credentialVal;
        mImgList = list;
    }

    /**
     * This list overload uses the same colon join as setParamsOtherCompany, so ["x", "y"] gives
     * "x:y".
     */
    public void setParamsOtherPerson(String name, String phone, String property, String cause, String credentialVal, List<String> list) {
        mName = name;
        mPhone = phone;
        mBuildingId = property;
        mCause = cause;
        mCredentialVal = credentialVal;
        if (list == null || list.isEmpty()) {
            mImgList = "";
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                mImgList = list.get(i);
                continue;
            }
            mImgList += ":";
            mImgList += list.get(i);
        }
    }
    public void setRenewal(boolean renewal) {
        isRenewal = renewal;
    }

    public void setAction(String action) {
       renewalAction = action;
    }

    public void setRenewalChangeWorkcard(boolean renewalChangeWorkcard) {
        this.renewalChangeWorkcard = renewalChangeWorkcard;
    }

    public void setRenewalChangeIdentity(boolean renewalChangeIdentity) {
        this.renewalChangeIdentity = renewalChangeIdentity;
    }

    /**
     * Derives the action value from the change flags, mapping a set flag to "0" and an unset one
     * to "1". UIT002 yields one digit from the work-card flag. UIT003 yields the work-card digit
     * and then the identity digit joined by a comma, so work-card true and identity false give
     * "0,1". Any other identity yields an empty string. The result is also stored in
     * renewalAction.
     */
    private String getRenewalAction() {
        renewalAction = "";
        if ("UIT002".equals(mIdentity)) {
            if (renewalChangeWorkcard){
               renewalAction = "0";
            } else {
                renewalAction = "1";
            }
        } else if ("UIT003".equals(mIdentity)) {
           String action1 = renewalChangeWorkcard ? "0" : "1";
           String action2 = renewalChangeIdentity ? "0" : "1";
            renewalAction = action1+","+action2;
        }
        return renewalAction;
    }

    public void setRenewalData(String iamge, String iamgeId, String docCode, String objectId) {
        renewalIamge = iamge;
        renewalIamgeId = iamgeId;
        renewalDocCode = docCode;
        renewalObjectId = objectId;
    }

    public void setRenewalObjectId(String objectId) {
        renewalObjectId = objectId;
    }
    public RetCertificate getRet() {
        return mRetCertificate;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/certification212";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        // token, custIdentity and custName go out on every call. An identity code other than
        // UIT001, UIT002 or UIT003 adds nothing else but the stat parameters.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("custIdentity", mIdentity));
        params.add(new BasicNameValuePair("custName", mName));
        if ("UIT001".equals(mIdentity)) {
            params.add(new BasicNameValuePair("custPhone", mPhone));
            params.add(new BasicNameValuePair("userightunitId", mProperty));
            // A UIT001 renewal adds only objectId; neither image data nor the action value is sent
            // for this identity.
            if (isRenewal) {
                params.add(new BasicNameValuePair("objectId", renewalObjectId));
            }
        } else if ("UIT002".equals(mIdentity)) {
            params.add(new BasicNameValuePair("job", mJod));
            params.add(new BasicNameValuePair("enterpriseId", mEnterprise));
            params.add(new BasicNameValuePair("email", mEmail));
            params.add(new BasicNameValuePair("imgInfoList", mImgList));
            if (isRenewal) {
                // TextUtils.isEmpty treats null and "" alike, so the action and image pairs go out
                // only when setRenewalData supplied an image id. objectId is sent on every
                // renewal.
                if (!TextUtils.isEmpty(renewalIamgeId)) {
                    params.add(new BasicNameValuePair("action", getRenewalAction()));
                    params.add(new BasicNameValuePair("iamge", renewalIamge));
                    params.add(new BasicNameValuePair("iamgeId", renewalIamgeId));
                    params.add(new BasicNameValuePair("docCode", renewalDocCode));
                }
                params.add(new BasicNameValuePair("objectId", renewalObjectId));
            }
        } else if ("UIT003".equals(mIdentity)) {
            // A mOtherType other than 0 or 1 sends no person or company fields, only the renewal
            // pairs if any.
            if (mOtherType == 1) {
                params.add(new BasicNameValuePair("custPhone", mPhone));
                params.add(new BasicNameValuePair("enterpriseId", mEnterprise));
                params.add(new BasicNameValuePair("credentialsVal", mCredentialVal));
                params.add(new BasicNameValuePair("imgInfoList", mImgList));
            } else if (mOtherType == 0) {
                params.add(new BasicNameValuePair("custPhone", mPhone));
                params.add(new BasicNameValuePair("buildingId", mBuildingId));
                params.add(new BasicNameValuePair("auditDesc", mCause));
                params.add(new BasicNameValuePair("credentialsVal", mCredentialVal));
                params.add(new BasicNameValuePair("imgInfoList", mImgList));
            }
            if (isRenewal) {
                if (!TextUtils.isEmpty(renewalIamgeId)) {
                    params.add(new BasicNameValuePair("action", getRenewalAction()));
                    params.add(new BasicNameValuePair("iamge", renewalIamge));
                    params.add(new BasicNameValuePair("iamgeId", renewalIamgeId));
                    params.add(new BasicNameValuePair("docCode", renewalDocCode));
                }
                params.add(new BasicNameValuePair("objectId", renewalObjectId));
            }
        }
        CacheUtils.addStatParams(params);
        return params;
    }

    /**
     * Each call replaces the held result. On malformed JSON the exception is printed, and getRet
     * returns a RetCertificate with no code or describe set. Fields absent from the reply become
     * empty strings through optString.
     */
    @Override
    public void parseResponse(String resp) {
        LogUtils.d(TAG, "response:" + resp);
        try {
            mRetCertificate = new RetCertificate();
            JSONObject ret = new JSONObject(resp);
            mRetCertificate.setCode(ret.optString("code"));
            mRetCertificate.setDescribe(ret.optString("describe"));
            // optJSONObject returns null when data is missing or is not an object. In that case no
            // CertificateInfo is attached, so callers must check for it before use. The info
            // object is attached before its fields are filled.
            JSONObject data = ret.optJSONObject("data");
            if (data != null) {
                RetCertificate.CertificateInfo info = new RetCertificate.CertificateInfo();
                mRetCertificate.setCertificateInfo(info);
                info.setId(data.optString("id"));
                info.setObjectType(data.optString("objectType"));
                info.setObjectId(data.optString("objectId"));
                info.setQrType(data.optString("qrType"));
                info.setQrNum(data.optString("qrNum"));
                info.setQrVal(data.optString("qrVal"));
                info.setEffTime(data.optString("effTime"));
                info.setLoseTime(data.optString("loseTime"));
                info.setValidTims(data.optString("validTims"));
                info.setUseTimes(data.optString("useTimes"));
                info.setSurTimes(data.optString("surTimes"));
                info.setPreUseTime(data.optString("preUseTime"));
                info.setGoUrl(data.optString("goUrl"));
                info.setgoType(data.optString("goType"));
                info.setGoPara(data.optString("goPara"));
                info.setStatus(data.optString("status"));
                info.setTimeStamp(data.optString("timeStamp"));
                info.setCreateBy(data.optString("createBy"));
                info.setCreateTime(data.optString("createTime"));
                info.setModifyBy(data.optString("modifyBy"));
                info.setModifyTime(data.optString("modifyTime"));
            }
            mRetCertificate.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clear() {
        // Releases the result, after which getRet returns null until the next parse.
        if (mRetCertificate != null) {
            mRetCertificate.clear();
            mRetCertificate = null;
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }
}
