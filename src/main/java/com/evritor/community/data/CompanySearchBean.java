/*
 * Read-only search item: with only getters, both fields stay null unless they are filled outside
 * these methods.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 企业搜索结果的一项
 */
public class CompanySearchBean implements Serializable {
    private String id;
    private String enterpriseName;

    public String getId() {
        return id;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }
}
