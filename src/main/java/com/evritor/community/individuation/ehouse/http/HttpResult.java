/*
 * A read-only holder: nothing here assigns the three fields, so they are set from outside by
 * reflection when an answer is parsed, and stay null otherwise.
 */
package com.evritor.community.individuation.ehouse.http;

/**
 * The envelope of every house server answer: code "000" is success, describe tells what went
 * wrong otherwise, data is the answer itself.
 */
public class HttpResult<T> {
    private String code;
    private String describe;
    private T data;

    public String getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

    public T getData() {
        return data;
    }
}
