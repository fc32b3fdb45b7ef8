/*
 * Groups the paid item details of one company under its company id, as a serializable bean with
 * plain accessors. The item list is stored and returned as the same instance and may be null.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.List;

public class OrderPayItemModel implements Serializable {
    private String companyId;
    private List<OrderPayItemDetailModel> liqPaidItems;


    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<OrderPayItemDetailModel> getLiqPaidItems() {
        return liqPaidItems;
    }

    public void setLiqPaidItems(List<OrderPayItemDetailModel> liqPaidItems) {
        this.liqPaidItems = liqPaidItems;
    }
}
