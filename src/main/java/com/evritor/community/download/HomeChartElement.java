/*
 * Fetches home-page chart values for one project from the home server and stores them as a list of
 * strings in a RetHomeChart. setParams supplies the project id that generateParams sends with the
 * cached token. parseResponse fills the result, which getRet returns until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetHomeChart;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeChartElement extends BaseElement {
    private final String TAG = "HomeChart";

    private String mProjectId;

    @Deprecated
    private String mToken;

    private String mAction;
    private String mUrl;

    private RetHomeChart mRetHomeChart;

    public HomeChartElement() {
        mAction = "Action.HomeChart" + System.currentTimeMillis();
    }


    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setParams(String projectId) {
        mProjectId = projectId;
    }

    public RetHomeChart getRet() {
        return mRetHomeChart;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/home/getHomePage";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", mProjectId));
        CacheUtils.addStatParams(params);
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result is replaced up front, so invalid JSON leaves an empty RetHomeChart rather
            // than an earlier one.
            mRetHomeChart = new RetHomeChart();
            JSONObject json = new JSONObject(response);
            mRetHomeChart.setCode(json.optString("code"));
            mRetHomeChart.setDescribe(json.optString("describe"));
            // A missing or non-array data field leaves the list unset. An empty array gives an
            // empty list.
            JSONArray array = json.optJSONArray("data");
            if (array != null) {
                List<String> list = new ArrayList<String>();
                mRetHomeChart.setList(list);
                for (int i = 0; i < array.length(); i++) {
                    // Each element is stored as its text form, and a JSON null becomes "0". For
                    // example, [12, null, "3"] gives "12", "0", "3".
                    list.add(array.optString(i, "0"));
                }
            }
            mRetHomeChart.print();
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
        // Clears the result's contents and then drops the reference, so getRet returns null
        // afterwards.
        if (mRetHomeChart != null) {
            mRetHomeChart.clear();
            mRetHomeChart = null;
        }
    }

}
