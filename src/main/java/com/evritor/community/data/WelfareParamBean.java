/*
 * A Serializable bundle of request parameters that WelfareBean carries through writeSerializable.
 * The six-argument constructor fills every field except name. Neither constructor sets name and
 * there is no setter for it, so getName falls back to "" when it is null.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;

public class WelfareParamBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable after compatible changes.
     * Changing it makes reading old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 250181701287534718L;

    /**
     * The arguments are assigned in order. The token and employeeId arguments go into the
     * capitalised fields Token and EmployeeId.
     */
    public WelfareParamBean(String callback, String appid, String token, String accessuserid, String initpage, String employeeId) {
        this.callback = callback;
        this.appid = appid;
        this.Token = token;
        this.accessuserid = accessuserid;
        this.initpage = initpage;
        this.EmployeeId = employeeId;
    }

    public WelfareParamBean() {
    }

    private String callback;
    private String appid;
    private String Token;
    private String accessuserid;
    private String initpage;
    private String EmployeeId;
    private String name;

    public String getCallback() {
        return callback;
    }

    public String getAppid() {
        return appid;
    }

    public String getToken() {
        return Token;
    }

    public String getAccessuserid() {
        return accessuserid;
    }

    public String getInitpage() {
        return initpage;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    /**
     * Both null and "" become "", so callers always get a non-null string.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }
}
