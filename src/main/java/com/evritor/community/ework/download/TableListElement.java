/*
 * Builds the request for the list of available offices and turns its JSON reply into a
 * RetTableList. setParams stores the area and paging values. generateParams sends them to the
 * address from getUrl, along with the cached token and the shared stat parameters.
 * parseResponseData decodes a top-level JSON array into TableInfo entries, which are held in mRet
 * until clear releases them.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework.data.RetTableList;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 办公室租户列表
 */
public class TableListElement extends BaseElement {
	private final String TAG = "TableList";
	private String mAction;
	private String mUrl;
	private RetTableList mRet;
	private String pageNo ;  //分页
	private String pageSize; // 分页
	private String officeArea;
	@Deprecated
	private String mToken;

	public TableListElement() {
		// The action is "Action.TableList" followed by the current millisecond count, so elements
		// created at different moments get distinct action strings.
		mAction = "Action." + TAG + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}
	
	/**
	 * Area comes first, then page number and page size; all three are passed through as raw
	 * strings with no checks.
	 */
	public void setParams(String officeArea , String pageNo ,String pageSize) {
		this.pageNo = pageNo ;
		this.pageSize = pageSize;
		this.officeArea = officeArea;
	}

	public RetTableList getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getAvailableOfficesList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The token is read from CacheUtils each time the parameters are built, so a token
		// refreshed after setParams is still sent.
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("pageNo", pageNo));
		params.add(new BasicNameValuePair("pageSize", pageSize));
		params.add(new BasicNameValuePair("officeArea", officeArea ));
		CacheUtils.addStatParams(params);
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
	}
	
    public void parseResponseData(String response) {
    	LogUtils.d(TAG, "response:" + response);
		mRet = new RetTableList();
		Gson gson = new Gson();
		// The whole reply must be a JSON array of objects, each mapped by Gson to a TableInfo; a
		// reply of any other shape makes Gson throw, which is not caught here.
		List<RetTableList.TableInfo> list = gson.fromJson(response, new TypeToken<List<RetTableList.TableInfo>>(){}.getType());
        mRet.setList(list);
        mRet.print();
    }

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// The null check lets clear run before any reply or more than once without failing.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}
}
