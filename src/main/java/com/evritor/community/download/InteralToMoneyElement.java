/*
 * Sends a points-to-money conversion request for a company product to the food server's commodity
 * endpoint. The caller sets the product string and whether points are used. generateParams then
 * sends them as companyProduct and flag, together with the cached token. The reply is not parsed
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
public class InteralToMoneyElement extends BaseElement {
	
    @Deprecated
    private String mToken;
    private String mUrl;

    private String mAction;
    
    private String subProductFood;
    
    private String flag;
    
    private boolean useCoupon = false;
    
    public InteralToMoneyElement() {
        mAction = "Action.InteralToMoneyElement" + System.currentTimeMillis();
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
     * Turns the boolean into the flag text sent to the server: true becomes "1" and false becomes
     * "0". Until this is called, flag is null and goes out as a null-valued pair.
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
        mUrl = ConfigUtils.SERVER_FOOD +"/commodity/interalToMoneyCompanyNew";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("flag", flag));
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
