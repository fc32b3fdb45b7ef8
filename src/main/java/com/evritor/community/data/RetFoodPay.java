/*
 * Carries two string identifiers, a pay id and a subscribe id, which are set and read through
 * plain accessors. print logs both after the base output, and clear resets both to null without
 * calling super.clear.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetFoodPay extends RetBase {

    private static final String TAG = "FoodPay";

    private String mPayId;
    private String mSubscribeId;

    public RetFoodPay() {
        super(TAG);
    }

    public void setPayId(String id) {
        mPayId = id;
    }
    public String getPayId() {
        return mPayId;
    }

    public void setSubscribeId(String id) {
        mSubscribeId = id;
    }
    public String getSubscribeId() {
        return mSubscribeId;
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d( TAG, "payId=" + mPayId );
        LogUtils.d( TAG, "subscribeId=" + mSubscribeId );
    }

    @Override
    public void clear() {
        mPayId = null;
        mSubscribeId = null;
    }
}
