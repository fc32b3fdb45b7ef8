/*
 * Read-only house summary for the payment list; all four values, including dataType and the
 * amount, arrive as strings, so a dataType check must compare strings, not numbers.
 */
package com.evritor.community.individuation.ehouse.bean;

import java.io.Serializable;

/**
 * One house in the payment summary. dataType: 1 has unpaid bills (noPayTotalAmount is their
 * total), 2 is settled, 3 has no bills yet.
 */
public class PaymentBean implements Serializable {
    private String unitCode;
    private String unitName;
    private String dataType;
    private String noPayTotalAmount;

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getDataType() {
        return dataType;
    }

    public String getNoPayTotalAmount() {
        return noPayTotalAmount;
    }
}
