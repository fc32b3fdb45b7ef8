/*
 * Builds the group-buy form of the points-to-money conversion request. It sends the company
 * product string and the cached token to the food server's group endpoint. The reply is not parsed
 * here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**积分换算*/
public class InteralToMoneyGroupOnElement extends BaseElement {
	
    @Deprecated
    private String mToken;
    private String mUrl;

    private String mAction;
    
    private String subProductFood;
    
    private String flag;
    
    private boolean useCoupon = false;
    
    public InteralToMoneyGroupOnElement() {
        mAction = "Action.InteralToMoneyGroupOnElement" + System.currentTimeMillis();
    }

    @Deprecated
    public void setmToken(String mToken) {
		this.mToken = mToken;
	}

    /**
     * The product string is sent as given in the companyProduct field. It is null if never set.
     */
    public void setSubProductFood(String subProductFood) {
		this.subProductFood = subProductFood;
	}

    /**
     * Stores "1" in flag for true and "0" for false.
     */
    public void setUseIntegral(boolean useCoupons) {
    	if(useCoupons){
    		this.flag = "1";
    	}else{
    		this.flag = "0";
    	}
	}
    
    public void setUseCoupon(boolean useCoupon){
    	this.useCoupon = useCoupon;
    }
    
	@Override
    public String getUrl() {
        // The path differs from the commodity conversion request only in its group prefix.
        mUrl = ConfigUtils.SERVER_FOOD +"/group/interalToMoneyCompanyNew";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("companyProduct", subProductFood));
        CacheUtils.addStatParams(params);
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
}
