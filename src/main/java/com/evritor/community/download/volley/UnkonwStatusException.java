/*
 * Volley error for any server code the request classes don't handle specially; it keeps the
 * reply's describe, code and data for callers.
 */
package com.evritor.community.download.volley;

import com.android.volley.VolleyError;

public class UnkonwStatusException extends VolleyError {

    public UnkonwStatusException(String detailMessage) {
        super(detailMessage);
    }

    private String describe;
    private String code;
    private String data;

    /**
     * describe also becomes the error message.
     */
    public UnkonwStatusException(String describe, String code, String data) {
        this(describe);
        this.describe = describe;
        this.code = code;
        this.data = data;
    }

    public String getDescribe() {
        return describe;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
