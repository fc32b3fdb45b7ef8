/*
 * Builds a request to the food server's commodity check for one product. setProductId stores the
 * id, and generateParams sends it with the token that CacheUtils holds at build time.
 * parseResponse is empty, so the element holds no result.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CheckProductCanBuyElement extends BaseElement{
	/**
	 * A millisecond timestamp is appended, so instances made in different milliseconds get
	 * distinct actions.
	 */
	private String mAction = "Action.CheckProductCanBuyElement"+System.currentTimeMillis();
	
	private String productId;
	private String mUrl;

	public CheckProductCanBuyElement(){
		
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FOOD+"/commodity/checkProductCanBuy";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> lstNameValuePairs = new ArrayList<NameValuePair>();
		lstNameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// A product id that was never set is sent as a pair with a null value.
		lstNameValuePairs.add(new BasicNameValuePair("productId", productId));
		CacheUtils.addStatParams(lstNameValuePairs);
		return lstNameValuePairs;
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

}
