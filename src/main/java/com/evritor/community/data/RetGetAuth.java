/*
 * Adds no fields of its own; it only passes its tag to RetBase.
 */
package com.evritor.community.data;

public class RetGetAuth extends RetBase {

    private static final String TAG = "GetAuth";

    public RetGetAuth() {
        super(TAG);
    }

}
