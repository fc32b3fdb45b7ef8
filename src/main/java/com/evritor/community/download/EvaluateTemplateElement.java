/*
 * Builds and parses the request that fetches evaluation template entries for one business id. The
 * caller sets the id with setParams, the download layer reads getUrl, generateParams and
 * getAction, and the reply becomes a RetEvaluateTemplate. parseResponse handles an object carrying
 * code, describe and a data array, while parseListResponse handles a bare JSON array. getRet
 * returns the result until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetEvaluateTemplate;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateTemplateElement extends BaseElement {
	 private final String TAG = "EvaluateTemplate";    
	    private String mUrl;
	    @Deprecated
	    private String mToken;
	    private String mAction;

	    private RetEvaluateTemplate mRetEvaluateTemplate;
	    
	    private String mBusId;

	    public EvaluateTemplateElement() {
	        // 增加时间戳
	        mAction = "Action.EvaluateTemplate" + System.currentTimeMillis();
	    }
	    @Deprecated
	    public void setFixedParams( String token){
	        this.mToken = token;
	    }
	    public void setParams(String busId) {
	        this.mBusId = busId;
	    }

	    public RetEvaluateTemplate getRet() {
	        return mRetEvaluateTemplate;
	    }

	    @Override
	    public String getUrl() {
	        mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/appraisal/getEvaluateTemplate";
	        LogUtils.d(TAG,"url:" + mUrl);
	        return mUrl;
	    }

	    @Override
	    public List<NameValuePair> generateParams() {
	        // The token is read from CacheUtils on each call. The busId pair is added even if
	        // setParams was never called, and its value is then null.
	        List<NameValuePair> params = new ArrayList<NameValuePair>();
	        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
	        params.add(new BasicNameValuePair("busId", mBusId));
	        CacheUtils.addStatParams(params);
	        LogUtils.d(TAG,"params:" + params.toString());
	        return params;
	    }

	    @Override
	    public void parseResponse(String response) {
	        LogUtils.d(TAG,"response:" + response);
	        try {
	            mRetEvaluateTemplate = new RetEvaluateTemplate();
	            // Throws JSONException unless the text is a JSON object. The catch below then
	            // leaves a fresh result with no code set and skips print.
	            JSONObject retJson = new JSONObject(response);
	            // optString yields an empty string for a missing key, so an absent code or
	            // describe is stored as "" rather than null.
	            mRetEvaluateTemplate.setCode(retJson.optString("code"));
	            mRetEvaluateTemplate.setDescribe(retJson.optString("describe"));
	            
	            JSONArray dataJSONArray = retJson.optJSONArray("data");
	            // When data is missing or is not an array, setList is never called and the result
	            // keeps its initial list.
	            if (dataJSONArray != null) {
	                List<RetEvaluateTemplate.EvaluateInfo> list = new ArrayList<RetEvaluateTemplate.EvaluateInfo>();
	                mRetEvaluateTemplate.setList(list);
	                for (int i = 0; i < dataJSONArray.length(); i++) {
	                    JSONObject tempJson = dataJSONArray.optJSONObject(i);
	                    // Entries that are not objects are skipped, so a data array [{..}, 5,
	                    // {..}] yields a list of two.
	                    if (tempJson != null) {
	                    	RetEvaluateTemplate.EvaluateInfo info = new RetEvaluateTemplate.EvaluateInfo();
	                        info.setId(tempJson.optString("id"));
	                        info.setBusinessId(tempJson.optString("businessId"));
	                        info.setEvaluateTitle(tempJson.optString("evaluateTitle"));
	                        info.setEvaluateVal(tempJson.optString("evaluateVal"));
	                        info.setObjectType(tempJson.optString("objectType"));
	                        info.setObjectId(tempJson.optString("objectId"));
	                        info.setDescription(tempJson.optString("description"));
	                        info.setStatus((tempJson.optString("status")));
	                        list.add(info);
	                    }
	                }
	            }
	            mRetEvaluateTemplate.print();
	        } catch (JSONException e) {
	            e.printStackTrace();
	        } 
	    }
	    
	    
	    public RetEvaluateTemplate parseListResponse(String response) throws Exception {
	        mRetEvaluateTemplate = new RetEvaluateTemplate();
	        Gson gson = new Gson();
	        // Expects a bare JSON array of entries that Gson maps by field name; malformed JSON
	        // throws to the caller. Code and describe stay unset here.
	        List<RetEvaluateTemplate.EvaluateInfo> list = gson.fromJson(response,new TypeToken<List<RetEvaluateTemplate.EvaluateInfo>>(){}.getType());
	        mRetEvaluateTemplate.setList(list);
	        return mRetEvaluateTemplate;
	    }

	    @Override
	    public String getAction() {
	        return mAction;
	    }

	    @Override
	    public void clear() {
	        // Setting the field to null after clearing makes getRet return null until the next
	        // parse.
	        if (mRetEvaluateTemplate != null) {
	            mRetEvaluateTemplate.clear();
	            mRetEvaluateTemplate = null;
	        }
	    }

}
