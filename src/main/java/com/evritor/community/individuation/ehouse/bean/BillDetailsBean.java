/*
 * Serializable fee line made of an amount and a fee type name, both Strings. BillMonthBean and
 * PaymentMonthBean hold lists of it, and its Serializable marker lets those lists travel inside
 * Serializable parents.
 */
package com.evritor.community.individuation.ehouse.bean;

import java.io.Serializable;

/**
 * <p>
 * 类描述：缴费明细 <br>
 */

public class BillDetailsBean implements Serializable {

    /**
     * paymentAmount : 0.01
     * feeTypeName : 物业管理费
     */

    private String paymentAmount;
    private String feeTypeName;

    @Override
    public String toString() {
        return "PaymentDetailsBean{" +
                "paymentAmount='" + paymentAmount + '\'' +
                ", feeTypeName='" + feeTypeName + '\'' +
                '}';
    }

    /**
     * Returned as the raw string, with no numeric parsing.
     */
    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }
}
