/*
 * Requests a page of the user's invoice list and parses it into a RetInvoice. setFixedParams sets
 * the user id, setParams sets the page index and size, and generateParams sends them with the
 * cached token. The reply is handled by parseResponseData rather than parseResponse. It expects a
 * bare JSON array of invoice objects, not an object with code and data, and keeps the parsed
 * RetInvoice for getRet.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetInvoice;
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

// 发票列表
public class InvoiceElement extends BaseElement {
	private final String TAG = "Invoice";

	private RetInvoice mRetInvoice;

	private String mUrl;
	@Deprecated
	private String mToken; // 废除
	private String userId;
	private String pageIndex;
	private String pageSize;
	private String mAction;

	public InvoiceElement() {
		mAction = "Action.Invoice" + System.currentTimeMillis();
	}

	public void setFixedParams(String userId, String token) {
		this.userId = userId;
		mToken = token;
	}

	public void setParams(String pageIndex, String pageSize) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	public RetInvoice getRet() {
		return mRetInvoice;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL
				+ "/personalCenter/getInvoiceList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("userId", userId));
		// The page index is sent under the key pageNo. For example, setParams("2", "20") yields
		// pageNo=2 and pageSize=20.
		params.add(new BasicNameValuePair("pageNo", pageIndex));
		params.add(new BasicNameValuePair("pageSize", pageSize));
		/** 加入统计的参数 **/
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
			// A new result is created before parsing. Any later failure therefore still leaves
			// getRet returning a RetInvoice, possibly with a partly filled list, because the list
			// is attached before the loop.
			mRetInvoice = new RetInvoice();
			JSONArray data = new JSONArray(response);
			if (data != null) {
				List<RetInvoice.InvoiceInfo> list = new ArrayList<RetInvoice.InvoiceInfo>();
				mRetInvoice.setList(list);
				RetInvoice.InvoiceInfo info = null;
				JSONObject item = null;
				for (int i = 0; i < data.length(); i++) {
					// getJSONObject throws for an element that is not an object. The catch then
					// stops parsing, and the entries read so far are kept.
					item = data.getJSONObject(i);
					if (item != null) {
						info = new RetInvoice.InvoiceInfo();
						info.setId(item.optString("id"));
						info.setInvoiceType(item.optString("invoiceType"));
						info.setInvoiceName(item.optString("invoiceName"));
						info.setInvoiceDesc(item.optString("invoiceDesc"));
						list.add(info);
					}
				}
			}

			mRetInvoice.print();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
