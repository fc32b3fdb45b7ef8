/*
 * One city in the flat filter, with an id, a regionSort value, a selection flag and a list of
 * towns. The town list is created empty the first time it is requested.
 */
package com.evritor.community.data;

import java.util.ArrayList;
import java.util.List;

public class WelfareFlatFilterCityBean {
    private String id;
    private String regionSort;
    /**
     * Starts false; setSelect is the only way the shown code changes it.
     */
    private boolean isSelect;
    private List<WelfareFlatFilterAreaBean> townList;

    public WelfareFlatFilterCityBean() {
    }

    public String getId() {
        return id;
    }

    public String getRegionSort() {
        return regionSort;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The new empty list is kept in the field, so towns a caller adds through this getter remain
     * attached to the city.
     */
    public List<WelfareFlatFilterAreaBean> getTownList() {
        if(townList == null){
            townList = new ArrayList<>();
        }
        return townList;
    }
}
