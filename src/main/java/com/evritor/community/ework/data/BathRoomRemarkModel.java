/*
 * A read-only holder of three strings (price, description and gender). The class defines no
 * setters.
 */
package com.evritor.community.ework.data;

public class BathRoomRemarkModel {
    private String price;
    private String desc;
    private String gender;

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public String getGender() {
        return gender;
    }
}
