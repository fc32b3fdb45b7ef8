/*
 * Builds the request that adds, edits or removes one invoice record for the cached token. setType
 * picks the operation and setParams supplies the invoice fields and id. getUrl and generateParams
 * both branch on the type, so it must be set before either is called. parseResponse does no work,
 * and parseResponseData only logs the text and creates the RetBase that getRet returns.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

// 添加 发票
public class InvoiceAddElement extends BaseElement {
	private final String TAG = "InvoiceAdd";

	private RetBase mRet;

	private String mUrl;
	@Deprecated
	private String mToken; // 废除
	private String mInvoiceType;
	private String mInvoiceName;
	private String mInvoiceDesc;
	private String mId;
	private String mStatus;
	private String mAction;
	/**
	 * In getUrl, any value other than 0 selects the update endpoint. generateParams treats 2 as a
	 * removal and every other non-zero value as an edit.
	 */
	private int mType = 0;// 0添加、1修改、2删除

	public InvoiceAddElement() {
		mAction = "Action.InvoiceAdd" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setType(int mType) {
		this.mType = mType;
	}

	public void setParams(String invoiceType, String invoiceName,
			String invoiceDesc, String id) {
		mInvoiceType = invoiceType;
		mInvoiceName = invoiceName;
		mInvoiceDesc = invoiceDesc;
		mId = id;
	}

	public RetBase getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		if (mType == 0) {
			mUrl = ConfigUtils.SERVER_PERSONAL
					+ "/personalCenter/insertInvoice";
		} else {
			mUrl = ConfigUtils.SERVER_PERSONAL
					+ "/personalCenter/updateInvoice";
		}
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// A removal sends only the id, with status 0, to the update endpoint. For example,
		// setType(2) with id "15" gives token, id=15 and status=0 plus the statistic fields; type,
		// name and description are left out.
		if (mType == 2) {
			params.add(new BasicNameValuePair("id", mId));
			params.add(new BasicNameValuePair("status", "0"));
		} else {
			params.add(new BasicNameValuePair("invoiceType", mInvoiceType));
			params.add(new BasicNameValuePair("invoiceName", mInvoiceName));
			params.add(new BasicNameValuePair("invoiceDesc", mInvoiceDesc));
			// An edit carries the id of the record to change, while an add (type 0) sends no id.
			if (mType == 1) {
				params.add(new BasicNameValuePair("id", mId));
			}
		}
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
		// No field of the response is read into mRet here; before this runs, getRet returns null.
		mRet = new RetBase("RetInvoiceAdd");

	}
}
