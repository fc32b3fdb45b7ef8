/*
 * Serializable holder of a user id, password, group id and customer account, with plain getters
 * and setters and no checks.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 云旺客服登录数据
 */
public class IMLoginDataBean implements Serializable {
    private String userid;
    /**
     * Has a getter but no setter, so it stays null unless it is filled outside these methods.
     */
    private String password;
    private String groupId;
    private String customer; // 客服账号

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPassword() {
        return password;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }
}
