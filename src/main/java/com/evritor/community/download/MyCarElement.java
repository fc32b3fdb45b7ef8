/*
 * Requests one page of the user's cars and parses a bare JSON array reply into a RetMyCar of
 * CarInfo items. setFixedParams supplies the user id and setParams the paging. parseResponseData
 * stores the result in mRet for getRet, while parseResponse and clear are empty.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetMyCar;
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

public class MyCarElement extends BaseElement {
	private final String TAG = "MyCar";
	private String mUrl;
	// 获取action的方法，以"Action."+类名+系统时间戳"
	private String mAction = "Action.MyCar" + System.currentTimeMillis();
	private RetMyCar mRet;
	
	private String pageIndex;
	private String pageSize;
	@Deprecated
	private String mToken;
	private String userId;

	public MyCarElement() {

	}
	
	/**
	 * This user id is sent as given, while the token argument is stored only and the cached token
	 * is sent.
	 */
	public void setFixedParams(String userId, String token) {
		
		this.userId = userId;
		mToken = token;
	}
	
	public void setParams(String pageIndex, String pageSize) {
		
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}
	
	public RetMyCar getRet() {
		return mRet;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/getCarList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("userId", userId));
		// The value held in pageIndex is sent under the key pageNo.
		params.add(new BasicNameValuePair("pageNo", pageIndex));
		params.add(new BasicNameValuePair("pageSize", pageSize));
		
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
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

	public void parseResponseData(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			mRet = new RetMyCar();
			// A reply that is not a JSON array throws here and is caught below, leaving mRet as an
			// empty RetMyCar with no list set.
			JSONArray data = new JSONArray(response);
			if(data != null) {
				JSONObject dataItem = null;
				List<RetMyCar.CarInfo> list = new ArrayList<RetMyCar.CarInfo>();
				mRet.setList(list);
				for (int i = 0; i < data.length(); i++)  {
					// An element that is not an object throws, which ends the loop and skips
					// print.
					dataItem = data.getJSONObject(i);
					if(dataItem != null) {
						RetMyCar.CarInfo info = new RetMyCar.CarInfo();
						info.setId(dataItem.optString("id"));
						info.setCarCode(dataItem.optString("carCode"));
						info.setCarNo(dataItem.optString("carNo"));
						// optString turns a nested array or object into its JSON text and a
						// missing key into an empty string.
						info.setViewCarList(dataItem.optString("viewCarList"));
						list.add(info);
					}
				}
			}
			mRet.print();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
			
	}
}
