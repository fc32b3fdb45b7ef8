/*
 * Holds one food business entry: an id, a code, a name, a view type string and a list of product
 * classification beans. All of them are set and read through plain accessors with no checks or
 * defaults. Because it is Serializable, Java serialization of an instance succeeds only if every
 * element in that list is serializable too.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.List;

public class FoodBusinessModel implements Serializable {
    /**
     * Fixed serialization id: changing it makes instances serialized under the old value fail to
     * load with InvalidClassException.
     */
    private static final long serialVersionUID = 3165174778086150178L;
    /**
     * 线性界面
     */
    public static final String LINEAR_TYPE = "01";
    /**
     * 瀑布流界面
     */
    public static final String STAGGERED_TYPE = "02";
    private String id;
    private String busCode;
    private String busName;
    /**
     * Any string is stored here. Nothing in this class checks it against LINEAR_TYPE or
     * STAGGERED_TYPE, and it stays null until setViewType is called.
     */
    private String viewType;
    private List<BusProductClassifyBean> busProductClassifyBean;

    public String getBusCode() {
        return busCode;
    }

    public String getBusName() {
        return busName;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public void setBusProductClassifyBean(List<BusProductClassifyBean> busProductClassifyBean) {
        this.busProductClassifyBean = busProductClassifyBean;
    }

    public List<BusProductClassifyBean> getBusProductClassifyBean() {
        return busProductClassifyBean;
    }

    @Override
    public String toString() {
        // The list is rendered through its own toString, so a null list prints as null.
        return "FoodBusinessModel{" +
                "id='" + id + '\'' +
                ", busCode='" + busCode + '\'' +
                ", busName='" + busName + '\'' +
                ", viewType='" + viewType + '\'' +
                ", busProductClassifyBean=" + busProductClassifyBean +
                '}';
    }
}
