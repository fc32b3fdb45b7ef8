/*
 * Groups the product lines of a payment request under one company id, with an optional coupon
 * code. The constructor starts an empty list, so getSubProductFood returns a non-null list after
 * construction, and items are added through that returned list.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayRequestCompanyModel implements Serializable{
    private static final long serialVersionUID = -1625346990363679615L;
    private String companyId;
    private List<PayRequestProductModel> subProductFood;
    private String courtesyCode;
    public PayRequestCompanyModel(String companyId) {
        super();
        this.companyId = companyId;
        this.subProductFood = new ArrayList<>();

    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCourtesyCode(String courtesyCode) {
        this.courtesyCode = courtesyCode;
    }

    public List<PayRequestProductModel> getSubProductFood() {
        return subProductFood;
    }
}
