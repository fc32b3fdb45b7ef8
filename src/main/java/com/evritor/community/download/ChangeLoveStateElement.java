/*
 * Builds the request for the food server's product like endpoint. A caller sets a product id and a
 * boolean with setProductId and setFlag, then getUrl and generateParams supply the address and the
 * form pairs. The token is read from CacheUtils when the pairs are built. parseResponse and clear
 * do nothing, so the element keeps no result.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangeLoveStateElement extends BaseElement{
	/**
	 * The millisecond suffix gives a different action string to instances created in different
	 * milliseconds.
	 */
	private String mAction = "Action.ChangeLoveStateElement"+System.currentTimeMillis();
	@Deprecated
	private String mToken;
	
	private String productId;
	private int flag;
	private String mUrl;

	public ChangeLoveStateElement(){
		
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * The boolean is stored inverted: true becomes 0 and false becomes 1, and generateParams sends
	 * that as "0" or "1".
	 */
	public void setFlag(boolean flag) {
		if(flag){
			this.flag = 0;
		}else{
			this.flag = 1;
		}
	}

	@Deprecated
	public void setmToken(String token) {
		this.mToken = token;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FOOD+"/product/addProductLike";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> lstNameValuePairs = new ArrayList<NameValuePair>();
		lstNameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		lstNameValuePairs.add(new BasicNameValuePair("productId", productId));
		lstNameValuePairs.add(new BasicNameValuePair("flag", ""+flag));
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
