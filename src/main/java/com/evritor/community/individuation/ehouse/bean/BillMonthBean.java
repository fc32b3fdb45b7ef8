/*
 * One month of a bill: a month, a total, a payment status, a title and the month's fee lines as
 * BillDetailsBean items. All values are Strings passed through setters unchanged, and toString
 * prints every field, including the nested detail list.
 */
package com.evritor.community.individuation.ehouse.bean;

import java.util.List;

/**
 * @title 账单月实体类
 */

public class BillMonthBean {
    /**
     * Month text is stored as given, with no date parsing.
     */
    private String paymentMonth;
    private String totalAmount;
    /**
     * Status is an opaque String, and nothing here maps its values.
     */
    private String paymentStatus;
    private String title;
    /**
     * Unlike PaymentMonthBean, this class is not Serializable itself, even though its
     * BillDetailsBean items are.
     */
    private List<BillDetailsBean> billDetailList;

    /**
     * 标题
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 月
     */
    public String getPaymentMonth() {
        return paymentMonth;
    }

    public void setPaymentMonth(String paymentMonth) {
        this.paymentMonth = paymentMonth;
    }

    /**
     * 账单合计
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * 缴费状态
     */
    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * 缴费明细
     */
    public List<BillDetailsBean> getBillDetailList() {
        return billDetailList;
    }

    public void setBillDetailList(List<BillDetailsBean> billDetailList) {
        this.billDetailList = billDetailList;
    }

    @Override
    public String toString() {
        return "BillMonthBean{" +
                "paymentMonth='" + paymentMonth + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", paymentStatus='" + paymentStatus + '\'' +
                ", title='" + title + '\'' +
                ", billDetailList=" + billDetailList +
                '}';
    }
}
