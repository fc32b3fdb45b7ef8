/*
 * Holds an order's contact person, phone and chosen address. Every field except the address type
 * has a plain getter and setter; the type is set only by the constructor.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 下单的联系人与地址
 */
public class OrderContactModel implements Serializable {
    private String id; // 地址id
    private String viewAddList; // 显示的地址
    /**
     * areaId and buildingId are stored as given; nothing here checks that they match the displayed
     * address text.
     */
    private String areaId;
    private String buildingId;
    private String userName;
    private String userPhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getViewAddList() {
        return viewAddList;
    }

    public void setViewAddList(String viewAddList) {
        this.viewAddList = viewAddList;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /** 地址类型，0 为默认地址 */
    private int type;

    /**
     * This is the only constructor, so every instance gets its address type at creation, and no
     * setter can change it later.
     */
    public OrderContactModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
