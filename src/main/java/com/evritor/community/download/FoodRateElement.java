/*
 * Fetches one page of a product's evaluations and parses them into a RetFoodRate holding a list of
 * RetFoodDetails.EvaluationInfo. parseResponse reads an envelope whose "data" field is the
 * evaluation array. parseListResponse expects a bare JSON array and maps it with Gson. Both
 * replace mRetFoodRate, which getRet returns and clear drops.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.data.RetFoodRate;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.upload.UploadAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodRateElement extends BaseElement {

	private final String TAG = "FoodRate";

	private String mAction;

	private String mUrl;

	@Deprecated
	private String mToken;

	private String mProductId;

	private String mPageNo;

	private String mPageSize;

	private RetFoodRate mRetFoodRate;

	public FoodRateElement() {
		mAction = "Action.FoodRate" + System.currentTimeMillis();
	}

	public
	@Deprecated
	void setFixedParams(String token) {
		this.mToken = token;
	}

	/**
	 * All three values are strings sent unchanged; they are null if this is never called.
	 */
	public void setParams(String productId, String pageNo, String pageSize) {
		this.mProductId = productId;
		this.mPageNo = pageNo;
		this.mPageSize = pageSize;
	}

	public RetFoodRate getRet() {
		return mRetFoodRate;
	}

	@Override
	public String getUrl() {

		mUrl = ConfigUtils.SERVER_FOOD + "/product/getEvaluationInfo";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// The token comes from CacheUtils at call time, not from mToken.
		param.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		param.add(new BasicNameValuePair("productId", mProductId));
		param.add(new BasicNameValuePair("pageNo", mPageNo));
		param.add(new BasicNameValuePair("pageSize", mPageSize));
		// startIndex is fixed at "1" for every page.
		param.add(new BasicNameValuePair("startIndex", "1"));
		CacheUtils.addStatParams(param);
		// mUrl is only set by getUrl, so the log shows null unless getUrl ran first.
		LogUtils.i(TAG, mUrl, param);
		return param;
	}

	@Override
	public void parseResponse(String result) {
		LogUtils.d(TAG, "response:" + result);
		try {
			// A new result is created before parsing, so malformed JSON leaves getRet returning a
			// fresh, mostly empty object.
			mRetFoodRate = new RetFoodRate();
			JSONObject obj = new JSONObject(result);
			mRetFoodRate.setCode(obj.optString("code"));
			mRetFoodRate.setDescribe(obj.optString("describe"));
			// Here "data" itself is the evaluation array, whereas the details reply nests
			// evaluations under data.evaluation.
			JSONArray evaluation = obj.optJSONArray("data");
			if (evaluation != null) {
				List<RetFoodDetails.EvaluationInfo> evaluationList = new ArrayList<RetFoodDetails.EvaluationInfo>();
				mRetFoodRate.setEvaluationList(evaluationList);
				for (int i = 0; i < evaluation.length(); i++) {
					// optJSONObject returns null for entries that are not objects, and those
					// entries are skipped, so the list can be shorter than the array.
					JSONObject evaluationObj = evaluation.optJSONObject(i);
					if (evaluationObj != null) {
						RetFoodDetails.EvaluationInfo info = new RetFoodDetails.EvaluationInfo();
						info.setUserName(evaluationObj
								.optString("userName"));
						info.setUserImage(evaluationObj
								.optString("userImage"));
						info.setEvaluationImage(evaluationObj
								.optString("evaluationImage"));
						info.setEvaluationContent(evaluationObj
								.optString("evaluationContent"));
						info.setCreateTime(evaluationObj
								.optString("createTime"));
						evaluationList.add(info);
					}
				}
			}
			// Only reached when parsing succeeded; a JSONException just prints its stack trace.
			mRetFoodRate.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * The input must be a bare JSON array. Code and describe are left unset, and Gson exceptions
	 * propagate to the caller. Each element is mapped into an EvaluationInfo by Gson's field
	 * mapping.
	 */
	public RetFoodRate parseListResponse(String result) throws Exception {
		mRetFoodRate = new RetFoodRate();
		Gson gson = new Gson();
		List<RetFoodDetails.EvaluationInfo> list = gson.fromJson(result,new TypeToken<List<RetFoodDetails.EvaluationInfo>>(){}.getType());
		mRetFoodRate.setEvaluationList(list);
		return mRetFoodRate;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	/**
	 * Splits the string with UploadAdapter.splitImage and drops empty pieces. It returns null, not
	 * an empty list, for null or "" input.
	 */
	private List<String> parseImageList(String images) {
		String str[];
		int i;
		List<String> list = null;
		if (images != null && !images.equals("")) {
			list = new ArrayList<String>();
			str = UploadAdapter.splitImage(images);
			for (i = 0; i < str.length; i++) {
				if (!str[i].equals("")) {
					list.add(str[i]);
				}
			}
		}
		return list;
	}

	@Override
	public void clear() {
		// Clears the evaluation data and drops the reference, so getRet returns null until the
		// next parse.
		if (mRetFoodRate != null) {
			mRetFoodRate.clear();
			mRetFoodRate = null;
		}
	}

}
