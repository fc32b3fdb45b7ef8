/*
 * Serializable payment summary: an overall total as a String plus a list of PaymentMonthBean
 * months, each carrying its own BillDetailsBean fee lines. Every value has a plain getter and
 * setter, and toString prints the total and the months.
 */
package com.evritor.community.individuation.ehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 类描述：缴费数据<br>
 */

public class PaymentDataBean implements Serializable {

    /**
     * totalAmount : 0.16
     * list : [{"paymentMonth":"2018-01","totalAmount":"0.14","paymentStatus":"2","title":"1月账单","billDetailList":[{"paymentAmount":"0.14","feeTypeName":"电磁能耗管理费"},{"paymentAmount":"0.1","feeTypeName":"物业管理费"}]},{"paymentMonth":"2017-10","totalAmount":"0.02","paymentStatus":"2","title":"10月账单","billDetailList":[{"paymentAmount":"0.14","feeTypeName":"电磁能耗管理费"},{"paymentAmount":"0.1","feeTypeName":"物业管理费"}]}]
     */

    private String totalAmount;
    /**
     * The element type is Serializable, so the whole tree can be written with Java serialization
     * as long as the list object itself is serializable.
     */
    private List<PaymentMonthBean> list;

    @Override
    public String toString() {
        return "PaymentDetailsBean{" +
                "totalAmount='" + totalAmount + '\'' +
                ", list=" + list +
                '}';
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<PaymentMonthBean> getList() {
        return list;
    }

    public void setList(List<PaymentMonthBean> list) {
        this.list = list;
    }
}
