/*
 * Requests one product's details by product id and parses the JSON reply into a RetFoodDetails
 * holding product info, labels, evaluations and an evaluation count. Callers set the token and
 * product id, call getUrl, then generateParams, then pass the reply body to parseResponse and read
 * it with getRet. Each parse replaces the previous result, and clear drops it so getRet returns
 * null again.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.data.RetFoodList;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.upload.UploadAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class FoodDetailsElement extends BaseElement {

	private final String TAG = "FoodDetails";

	private String mAction;

	private String mUrl;

	private String mToken;

	private String mProductId;

	/**
	 * Null until parseResponse runs, and null again after clear.
	 */
	private RetFoodDetails mRetFoodDetails;

	public FoodDetailsElement() {
		mAction = "Action.FoodDetails";
	}

	public void setFixedParams(String token) {
		this.mToken = token;
	}
	public void setParams(String productId) {
		this.mProductId = productId;
	}

	public RetFoodDetails getRet() {
		return mRetFoodDetails;
	}

	@Override
	public String getUrl() {

		// mUrl is only assigned here, and generateParams logs it, so the logged URL is null unless
		// getUrl ran first.
		mUrl = ConfigUtils.SERVER_FOOD + "/product/getProductInfo";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// Sends the token given to setFixedParams rather than reading CacheUtils; it is null if
		// setFixedParams was never called.
		param.add(new BasicNameValuePair("token", mToken));
		param.add(new BasicNameValuePair("productId", mProductId));
		CacheUtils.addStatParams(param);
		LogUtils.i(TAG,mUrl, param);
		return param;
	}

	@Override
	public void parseResponse(String result) {
		LogUtils.d(TAG, "response:" + result);
		try {
			// A new result is created before parsing, so malformed JSON leaves getRet returning a
			// fresh, mostly empty object rather than an earlier result.
			mRetFoodDetails = new RetFoodDetails();
			JSONObject obj = new JSONObject(result);
			// optString yields "" for a missing key, so code and describe are never null.
			mRetFoodDetails.setCode(obj.optString("code"));
			mRetFoodDetails.setDescribe(obj.optString("describe"));
			JSONObject data = obj.optJSONObject("data");
			if (data != null) {
				JSONObject productObj = data.optJSONObject("product");
				// When "product" is missing or not an object, setFoodInfo is not called.
				if(productObj!=null){
					RetFoodList.FoodInfo foodInfo = new RetFoodList.FoodInfo();
					// The FoodInfo is attached before it is filled in, and because it is the same
					// object the later setters still reach the result.
					mRetFoodDetails.setFoodInfo(foodInfo);
					foodInfo.setId(productObj.optString("id"));
					foodInfo.setProductName(productObj.optString("productName"));
					foodInfo.setProductImgPath(productObj.optString("productImage"));
					foodInfo.setOriginalPrice(productObj.optString("originalPrice"));
					foodInfo.setPrice(productObj.optString("price"));
					foodInfo.setLowestPrice(productObj.optString("lowestPrice"));
					foodInfo.setUnit(productObj.optString("unit"));
					foodInfo.setSales(productObj.optString("sales"));
				}
				JSONArray labelArray = data.optJSONArray("label");
				if(labelArray!=null){
					List<RetFoodDetails.LabelInfo> labelList = new ArrayList<RetFoodDetails.LabelInfo>();
					mRetFoodDetails.setLabelList(labelList);
					for(int i = 0; i < labelArray.length(); i++){
						JSONObject labelObj = labelArray.optJSONObject(i);
						// Array entries that are not objects are skipped, so the list can be
						// shorter than the JSON array.
						if(labelObj != null){
							RetFoodDetails.LabelInfo info = new RetFoodDetails.LabelInfo();
							info.setId(labelObj.optString("id"));
							info.setLabelType(labelObj.optString("labelType"));
							labelList.add(info);
						}
					}
				}
				JSONArray evaluationArray = data.optJSONArray("evaluation");
				if(evaluationArray!=null){
					List<RetFoodDetails.EvaluationInfo> evaluationList = new ArrayList<RetFoodDetails.EvaluationInfo>();
					mRetFoodDetails.setEvaluationList(evaluationList);
					for(int i = 0; i < evaluationArray.length(); i++){
						JSONObject evaluationObj = evaluationArray.optJSONObject(i);
						if(evaluationObj != null){
							RetFoodDetails.EvaluationInfo info = new RetFoodDetails.EvaluationInfo();
							info.setUserName(evaluationObj.optString("userName"));
							info.setUserImage(evaluationObj.optString("userImage"));
							info.setEvaluationImage(evaluationObj.optString("evaluationImage"));
							info.setEvaluationContent(evaluationObj.optString("evaluationContent"));
							info.setCreateTime(evaluationObj.optString("createTime"));
							evaluationList.add(info);
						}
					}
				}
				// Read whether or not the arrays were present; it is "" when the key is missing.
				mRetFoodDetails.setEvaluationCount(data.optString("evaluationCount"));
			}
			// Only reached when parsing succeeded; on JSONException the stack trace is printed and
			// whatever was already set stays in the result.
			mRetFoodDetails.print();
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
		// Clears the parsed data and drops the reference, so getRet returns null until the next
		// parse.
		if(mRetFoodDetails != null){
			mRetFoodDetails.clear();
			mRetFoodDetails = null;
		}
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
}
