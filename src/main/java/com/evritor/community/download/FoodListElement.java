/*
 * Fetches a paged, sorted product list for a project and turns the reply into a RetFoodList of
 * FoodInfo entries. parseResponse reads an envelope holding code, describe and a "data" array
 * field by field. parseListResponse instead expects the whole input to be a bare JSON array and
 * maps it with Gson. Both replace mRetFoodList, which getRet returns and clear drops.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFoodList;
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

public class FoodListElement extends BaseElement {

	/**
	 * These codes are sent as the sortType parameter; SORT_BY_SALES, for example, goes out as "3".
	 */
	public static final int SORT_BY_PRICE = 1;
	public static final int SORT_BY_AVERAGE_VAL = 2;
	public static final int SORT_BY_SALES = 3;
	private final String TAG = "FoodList";

	private String mAction;

	private String mUrl;

	@Deprecated
	private String mToken;

	private String mProjectId;

	private String mPageNo;

	private String mPageSize;
	private int sortType;

	private RetFoodList mRetFoodList;

	public FoodListElement() {
		mAction = "Action.FoodList" + System.currentTimeMillis();
		// Sorting defaults to price until setSortType is called.
		this.sortType = SORT_BY_PRICE;
	}

	public void setFixedParams(String token, String projectId) {
		this.mToken = token;
		this.mProjectId = projectId; 
	}
	/**
	 * Paging values are kept as strings and sent unchanged; they are null if this is never called.
	 */
	public void setParams(String pageNo, String pageSize) {
		this.mPageNo = pageNo;
		this.mPageSize = pageSize;
		LogUtils.d(TAG, "mPageNo:" + mPageNo);
	}
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public RetFoodList getRet() {
		return mRetFoodList;
	}

	@Override
	public String getUrl() {

		mUrl = ConfigUtils.SERVER_FOOD + "/product/getProductList";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The project id comes from setFixedParams, while the token is read from CacheUtils.
		param.add(new BasicNameValuePair("projectId", mProjectId));
		param.add(new BasicNameValuePair("pageNo", mPageNo));
		param.add(new BasicNameValuePair("pageSize", mPageSize));
		// startIndex is fixed at "0" whatever page is requested.
		param.add(new BasicNameValuePair("startIndex", "0"));
		param.add(new BasicNameValuePair("sortType", sortType + ""));
		CacheUtils.addStatParams(param);
		LogUtils.i(TAG,mUrl, param);
		return param;
	}

	@Override
	public void parseResponse(String result) {
		LogUtils.d(TAG, "response:" + result);
		try {
			mRetFoodList = new RetFoodList();
			JSONObject obj = new JSONObject(result);
			mRetFoodList.setCode(obj.optString("code"));
			mRetFoodList.setDescribe(obj.optString("describe"));
			JSONArray dataArray = obj.optJSONArray("data");
			if ( dataArray != null) {
				List<RetFoodList.FoodInfo> list = new ArrayList<RetFoodList.FoodInfo>();
				mRetFoodList.setList(list);
				for(int i = 0; i < dataArray.length(); i++){
					// getJSONObject throws JSONException for an entry that is not an object. That
					// ends the loop in the catch below, and the list keeps the entries added so
					// far.
					JSONObject foodObj = dataArray.getJSONObject(i);
					if(foodObj != null){
						RetFoodList.FoodInfo info = new RetFoodList.FoodInfo();
						info.setId(foodObj.optString("id"));
						info.setCompanyId(foodObj.optString("companyId"));
						info.setProductCode(foodObj.optString("productCode"));
						info.setProductName(foodObj.optString("productName"));
						info.setProductImgPath(foodObj.optString("productImage"));
						info.setOriginalPrice(foodObj.optString("originalPrice"));
						info.setPrice(foodObj.optString("price"));
						info.setUnit(foodObj.optString("unit"));
						info.setSales(foodObj.optString("sales"));
						list.add(info);
					}
				}
			}
			mRetFoodList.print();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * The input must be a bare JSON array, not the envelope. Code and describe are left unset, and
	 * any Gson exception propagates to the caller. Gson fills each FoodInfo from the array element
	 * by its field mapping.
	 */
	public RetFoodList parseListResponse(String result) throws Exception {
		mRetFoodList = new RetFoodList();
		Gson gson = new Gson();
		List<RetFoodList.FoodInfo> list = gson.fromJson(result,new TypeToken<List<RetFoodList.FoodInfo>>(){}.getType());
		mRetFoodList.setList(list);
		return mRetFoodList;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		if(mRetFoodList != null){
		// Clears the list data and drops the reference, so getRet returns null until the next
		// parse.
		mRetFoodList.clear();
		mRetFoodList = null;
		}
	}
}
