/*
 * Holds one row of a red flower list, either a user's data or a footer marker, chosen by the type
 * field.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 小红花列表的一行；type 1 为列表末尾“没有更多”的脚注行
 */
public class RedFlowerNewListBean implements Serializable {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userName;
    private String headPhoto;
    private String flowerCount;

    public String getUserName() {
        return userName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getFlowerCount() {
        return flowerCount;
    }

    /** 行类型：0 数据行，1 脚注行 */
    private int type;

    /**
     * Leaves type at its default of 0, so rows built this way count as data rows.
     */
    public RedFlowerNewListBean() {
    }

    public RedFlowerNewListBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
