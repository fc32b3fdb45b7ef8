/*
 * Pairs a bill total, kept as a String, with its list of BillMonthBean months; both come in
 * through the constructor and can be replaced by setters.
 */
package com.evritor.community.individuation.ehouse.bean;

import java.util.List;

public class BillDataBean {
    private String totalAmount;
    /**
     * Held by reference and not copied, so later changes to the passed list show through.
     */
    private List<BillMonthBean> list;

    public BillDataBean(String totalAmount, List<BillMonthBean> list) {
        this.totalAmount = totalAmount;
        this.list = list;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<BillMonthBean> getList() {
        return list;
    }

    public void setList(List<BillMonthBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BillDataBean{" +
                "totalAmount='" + totalAmount + '\'' +
                ", list=" + list +
                '}';
    }
}
