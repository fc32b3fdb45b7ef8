/*
 * Wraps a single raw string from the response, and print logs it after the base output. It does
 * not override clear.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetGetParking extends RetBase {

    private static final String TAG = "GetParking";

    private String mData;

    public RetGetParking() {
        super(TAG);
    }

    public void setData( String data ) {
        mData = data;
    }
    public String getData() {
        return mData;
    }

    @Override
    public void print() {
        super.print();

        LogUtils.d( TAG, "data:" + mData );
    }
}
