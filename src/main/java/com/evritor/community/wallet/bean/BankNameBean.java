/*
 * Holds one row of the bank picker list: an icon resource, a display name and a row type, which a
 * multi-type list adapter reads through getItemType.
 */
package com.evritor.community.wallet.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BankNameBean implements MultiItemEntity {
    int iconRes; //logo
    String bankName;//银行名称
    /**
     * 类型
     * 0:银行
     * 101：添加新银行卡
     */
    int itemType = 0;

    public BankNameBean() {
    }

    /**
     * Always gives an ordinary bank row, type 0.
     */
    public BankNameBean(int iconRes, String bankName) {
        this.iconRes = iconRes;
        this.bankName = bankName;
        this.itemType = 0;
    }

    /**
     * Lets the caller pick the row type, for example 101 for the add-new-card row.
     */
    public BankNameBean(int iconRes, String bankName,int itemType) {
        this.iconRes = iconRes;
        this.bankName = bankName;
        this.itemType = itemType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
