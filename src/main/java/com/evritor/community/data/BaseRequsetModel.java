/*
 * Wraps a response envelope of code, describe text and a raw data string, all read-only.
 */
package com.evritor.community.data;

import android.text.TextUtils;

@Deprecated
public class BaseRequsetModel {
    /**
     * 请求成功
     */
    public static final String CODE_SUCCESS = "000";

    /**
     * 状态码 000 成功
     */
    private String code;
    /**
     * 描述
     */
    private String describe;
    /**
     * 返回对象数据
     */
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * 请求是否成功
     *
     * @return
     */
    public boolean requestSuccess() {
        // A null or empty code counts as failure. Otherwise only an exact "000" succeeds, so "0"
        // or " 000" fail.
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        return code.equals(CODE_SUCCESS);
    }
}
