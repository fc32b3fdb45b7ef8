/*
 * Serializable holder of a card-type string and a card-package string, with plain getters and
 * setters that neither check nor convert values.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 卡包类型：type "0" 单卡，"1" 多卡，"2" 卡列表；单卡时带上卡包信息
 */
public class CardTypeOneBean implements Serializable {
    /**
     * Stored as a string; values other than the three listed are not rejected.
     */
    private String type;
    private String busCardpackage; // 卡包信息

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBusCardpackage() {
        return busCardpackage;
    }

    public void setBusCardpackage(String busCardpackage) {
        this.busCardpackage = busCardpackage;
    }
}
