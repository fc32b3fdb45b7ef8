/*
 * Serializable month of payments: a month, a total, a status and that month's fee lines. Values
 * pass through setters unchanged, and no total is recomputed from the detail lines.
 */
package com.evritor.community.individuation.ehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 类描述：缴费月<br>
 */

public class PaymentMonthBean implements Serializable {

    /**
     * paymentMonth : 2017-10
     * totalAmount : 0.02
     * paymentStatus : 2
     * billDetailList :
     */

    private String paymentMonth;
    private String totalAmount;
    /**
     * Status stays an opaque String, and nothing here interprets its codes.
     */
    private String paymentStatus;
    /**
     * Held by reference. Because BillDetailsBean is Serializable, this month can be serialized
     * together with its lines.
     */
    private List<BillDetailsBean> billDetailList;

    public String getPaymentMonth() {
        return paymentMonth;
    }

    public void setPaymentMonth(String paymentMonth) {
        this.paymentMonth = paymentMonth;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public List<BillDetailsBean> getBillDetailList() {
        return billDetailList;
    }

    public void setBillDetailList(List<BillDetailsBean> billDetailList) {
        this.billDetailList = billDetailList;
    }

    @Override
    public String toString() {
        // Includes the nested detail list, so each line's own toString appears in the output.
        return "PaymentMonthBean{" +
                "paymentMonth='" + paymentMonth + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", paymentStatus='" + paymentStatus + '\'' +
                ", billDetailList=" + billDetailList +
                '}';
    }
}
