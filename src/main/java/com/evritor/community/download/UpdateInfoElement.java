/*
 * Builds the version-check request sent to SERVER_CHECK_UPDATE "/sys/checkVersion". It carries the
 * cached token, the fixed client type "C3" and the version from setcVersion. Its parameters go
 * through CacheUtils.addStatParams1 rather than addStatParams.
 */
package com.evritor.community.download;

import com.evritor.community.data.UpdateInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UpdateInfoElement extends BaseElement {
    private final String TAG = "UpdateInfo";
    private String mAction = "Action."+TAG;
    private String mUrl;
    private String cVersion;
    @Deprecated
    private String mToken;
    /**
     * Only setmUpdateInfo assigns this field, and parseResponse leaves it untouched.
     * getmUpdateInfo therefore returns null until a caller stores a value.
     */
    private UpdateInfo mUpdateInfo;

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_CHECK_UPDATE + "/sys/checkVersion";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("cType", "C3"));
        params.add(new BasicNameValuePair("cVersion", cVersion));
        CacheUtils.addStatParams1(params);
        // mUrl is set in getUrl, so the logged URL is present only if getUrl was called first.
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }

    public UpdateInfo getmUpdateInfo() {
        return mUpdateInfo;
    }


    public void setmUpdateInfo(UpdateInfo mUpdateInfo) {
        this.mUpdateInfo = mUpdateInfo;
    }

    public void setcVersion(String cVersion) {
        this.cVersion = cVersion;
    }

    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }
}
