/*
 * Holds three permission states as Strings, and each getter turns a null or empty value into "" so
 * that callers can call equals on the result without a null check. For example, an unset
 * stateUIT002 reads back as "", while a stored "1" reads back as "1". The setters store values
 * without checking them against the 0 and 1 described on the first field.
 */
package com.evritor.community.data;

import android.text.TextUtils;

public class IndentityModle {
    /**
     * 0为没有这权限，1为有权限
     */
    private String stateUIT001;
    private String stateUIT002;
    private String stateUIT003;

    public String getStateUIT001() {
        return TextUtils.isEmpty(stateUIT001) ? "" : stateUIT001;
    }

    public void setStateUIT001(String stateUIT001) {
        this.stateUIT001 = stateUIT001;
    }

    public String getStateUIT002() {
        return TextUtils.isEmpty(stateUIT002) ? "" : stateUIT002;
    }

    public void setStateUIT002(String stateUIT002) {
        this.stateUIT002 = stateUIT002;
    }

    public String getStateUIT003() {
        return TextUtils.isEmpty(stateUIT003) ? "" : stateUIT003;
    }

    public void setStateUIT003(String stateUIT003) {
        this.stateUIT003 = stateUIT003;
    }
}
