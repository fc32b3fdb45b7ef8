/*
 * Carries the result of binding a push id, with no fields beyond RetBase.
 */
package com.evritor.community.data;

public class RetBindPushId extends RetBase{

    private static final String TAG = "BindPushId";
    
    public RetBindPushId() {
        super(TAG);
    }
    
}
