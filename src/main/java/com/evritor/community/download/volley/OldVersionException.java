/*
 * Carries two server strings through Volley's error path for listeners that test for this type.
 * describe also becomes the exception message, so getMessage() returns the same text as
 * getDescribe().
 */
package com.evritor.community.download.volley;

import com.android.volley.VolleyError;

/**
 * Raised for server code "10001" (client version too old); keeps data (the update info JSON) and
 * describe so the update dialog can show them.
 */
public class OldVersionException extends VolleyError {

    private String data;
    private String describe;

    public OldVersionException(String data, String describe) {
        super(describe);
        this.data = data;
        this.describe = describe;
    }

    public String getData() {
        return data;
    }

    public String getDescribe() {
        return describe;
    }
}
