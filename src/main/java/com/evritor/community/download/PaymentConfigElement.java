/*
 * Fetches the settlement configuration for a payment channel and a given actual id, and turns the
 * reply into PaymentInfo. The pay type chosen in setParams picks the endpoint in getUrl and is
 * copied into the parsed result. parseResponseData returns its result instead of storing it, and
 * it returns null when the reply cannot be parsed.
 */
package com.evritor.community.download;

import com.evritor.community.data.PaymentInfo;
import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付配置
 */
public class PaymentConfigElement extends BaseElement{
	// tag
	private final String TAG = "PaymentConfig";
	// api
	private String mUrl;
	private String mAction;
	
	// update param
	@Deprecated
	private String mToken;
	//get param
	private int mPayType;//0 支付宝 1 微信
	/**
	 * The id sent as "actualId" in the request body.
	 */
	private String mActualId;
	
	private RetBase mRet;
	
	
	public PaymentConfigElement() {
		// The millisecond suffix lets instances made at different times report different action
		// names.
		mAction = "Action.PaymentConfig" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(int payType, String actualId) {
		this.mPayType = payType;
		this.mActualId = actualId;
	}

	public RetBase getRet() {
		return mRet;
	}
	@Override
	public String getUrl() {
		// Only 0 selects the Alipay settlement endpoint; any other value, such as 1 or 7, takes
		// the WeChat one. Because an int defaults to 0, an element whose setParams was never
		// called uses the Alipay path.
		if(mPayType == 0 ){
			mUrl = ConfigUtils.SERVER_ALIPAY + "/multiEntity/getAliSettlementInfoByActualId";	
		}else {
			mUrl = ConfigUtils.SERVER_ALIPAY + "/multiEntity/getWechatSettlementInfoByActualId";	
		}
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The pay type is not sent; the server tells channels apart only by the endpoint getUrl
		// chose.
		pairs.add(new BasicNameValuePair("actualId", mActualId));
		CacheUtils.addStatParams(pairs);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, pairs));
		return pairs;
	}

	@Override
	public void parseResponse(String result) {	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {	}
	
	public PaymentInfo parseResponseData(String result) {
		LogUtils.d(TAG, "response:" + result);
		try {
			PaymentInfo info =null;
			JSONObject object=new JSONObject(result);
			if(object!=null){
				info=new PaymentInfo();
				// The type comes from this element, not the reply, so it matches the endpoint that
				// produced the data.
				info.setType(mPayType);
				info.setKey(object.optString("key"));
				info.setText(object.optString("text"));
			}else{
				return info;
			}
			info.print();
			return info;
		} catch (JSONException ex) {
			ex.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
		// Reached only after an exception, so a null return means the reply could not be parsed.
		return null;
	}
}
