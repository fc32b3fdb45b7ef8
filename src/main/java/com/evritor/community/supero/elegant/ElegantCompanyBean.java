/*
 * Serializable, read-only bean for one company on a floor, holding its name, logo and unit number
 * as strings.
 */
package com.evritor.community.supero.elegant;

import java.io.Serializable;

/**
 * 楼层里的一家企业：名称、标志图与所在单元号。
 */
public class ElegantCompanyBean implements Serializable {

    private String companyName;
    private String logo;
    private String unitNumber;

    public String getCompanyName() {
        return companyName;
    }

    public String getLogo() {
        return logo;
    }

    public String getUnitNumber() {
        return unitNumber;
    }
}
