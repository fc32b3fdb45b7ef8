/*
 * Holds the result code and description shared by every reply and logs them under a tag each
 * subclass passes in, so log lines can be told apart by reply type.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * 接口返回值的公共部分：返回码 code（"000" 为成功）与描述 describe；
 * 子类带上各自的数据体，TAG 用作打印时的日志标签。
 */
public class RetBase implements Serializable {

    /**
     * Stays "RetBase" when the no-argument constructor is used.
     */
    private String mTag = "RetBase";
    private String code;
    private String describe;

    public RetBase() {
    }

    public RetBase(String tag) {
        mTag = tag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public void print() {
        LogUtils.d(mTag, "code:" + code);
        LogUtils.d(mTag, "describe:" + describe);
    }

    /**
     * Resets only the two base fields; each subclass override here clears its own data instead.
     */
    public void clear() {
        code = null;
        describe = null;
    }
}
