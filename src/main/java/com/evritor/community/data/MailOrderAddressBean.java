/*
 * Holds one level of a mailing-address region choice: an int level, a display name and a code.
 * Each has a plain getter and setter with no checks, so any value, including null, is accepted.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 邮寄地址的省、市、区县：addressType 0 省，1 市，3 区县
 */
public class MailOrderAddressBean implements Serializable {
    private int addressType;
    private String regionName;
    private String regionCode;

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
