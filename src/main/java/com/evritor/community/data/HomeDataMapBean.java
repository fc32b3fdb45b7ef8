/*
 * Pairs a string dataType with a HomeShowDataBean payload for one home entry. It declares no
 * serialVersionUID, so the JVM derives one from the class structure, and changing its fields makes
 * earlier serialized instances unreadable.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class HomeDataMapBean implements Serializable {
    private String dataType;
    private HomeShowDataBean showData;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public HomeShowDataBean getShowData() {
        return showData;
    }

    public void setShowData(HomeShowDataBean showData) {
        this.showData = showData;
    }

    @Override
    public String toString() {
        return "HomeDataMapBean{" +
                "dataType='" + dataType + '\'' +
                ", showData=" + showData +
                '}';
    }
}
