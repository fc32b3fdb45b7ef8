/*
 * Read-only holder of one service's detail. Every field is a String with a getter and no setter or
 * constructor, so values can only arrive by reflection, and any field left unset reads as null.
 */
package com.evritor.community.ework.data;

/**
 * The detail of one business service: its name, hours, notice, address, logo and content (plain
 * text or simple HTML).
 */
public class BusinessSeriviceDetailModel {
    private String name;
    private String business_hours;
    private String notice;
    private String address;
    private String logo;
    private String content;

    public String getName() {
        return name;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public String getNotice() {
        return notice;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }
}
