/*
 * Sends the request that turns a snap-up reminder on or off for a product in an activity. The
 * setters fill the product and activity ids, setFlag stores the flag to send, and generateParams
 * adds the cached token. Nothing is parsed from the reply and clear does nothing.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 提醒抢购
 */
public class RemindCrazyBuyElement extends BaseElement {
	
	/**
	 * These are the only two values setFlag ever stores into flag.
	 */
	public static final String FLAG_REMIND = "1";
	public static final String FLAG_UNREMIND = "0"; 
	

	private String mUrl;
	private String mAction;
	private String productId;
	private String flag;
	private String actId;
	private String actType;

	
	
	public RemindCrazyBuyElement() {
		mAction = "Action.RemindCrazyBuyElement" + System.currentTimeMillis();
	}


	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setActId(String actId) {
		this.actId = actId;
	}

	public void setActType(String actType) {
		this.actType = actType;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FOOD + "/group/addSnapupRemind";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {

		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nvps.add(new BasicNameValuePair("productId", productId));
		// flag is null here unless setFlag was called beforehand.
		nvps.add(new BasicNameValuePair("flag", flag));
		nvps.add(new BasicNameValuePair("actId", actId));
		nvps.add(new BasicNameValuePair("actType", actType));
		

		CacheUtils.addStatParams(nvps);
		return nvps;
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


	/**
	 * The stored flag is the opposite of the argument: setFlag("1") stores "0", and any other
	 * string stores "1". A null argument throws NullPointerException.
	 */
	public void setFlag(String flag) {
		if (flag.equals(FLAG_REMIND)) {
			this.flag = FLAG_UNREMIND;
		} else {
			this.flag = FLAG_REMIND;
		}
	}

}
