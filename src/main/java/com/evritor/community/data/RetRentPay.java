/*
 * Holds a single pay id string on top of RetBase. print logs the base part and then the id, while
 * clear leaves the id untouched.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetRentPay extends RetBase {
	private final static String TAG = "RentPay";

	private String mPayId;

	public RetRentPay() {
		super(TAG);
	}

	public String getPayId() {
		return this.mPayId;
	}

	public void setPayId(String payId) {
		this.mPayId = payId;
	}

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, "data:payId=" + mPayId);
    }

    @Override
    public void clear() {
    }
}
