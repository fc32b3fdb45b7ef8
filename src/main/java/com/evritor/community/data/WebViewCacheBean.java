/*
 * Pairs a cache key with its cached content as two plain strings, with getters, setters and no
 * checks on null or empty values.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 网页缓存的一项：key 与缓存内容
 */
public class WebViewCacheBean implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
