/*
 * Reply carrying a list of rental-car cities. The city entry type declares no fields here, so only
 * the number of entries carries meaning.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;
import java.io.Serializable;
import java.util.List;

/**
 * 租车城市列表返回值
 */
public class RetRentCity extends RetBase {
    private List<RentCityInfo> list;

    public List<RentCityInfo> getList() {
        return list;
    }

    public void setList(List<RentCityInfo> list) {
        this.list = list;
    }

    private static final String TAG = "RentCity";

    public RetRentCity() {
        super(TAG);
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, list == null ? "data:null" : "data:size=" + list.size());
    }

    @Override
    public void clear() {
        // Drops only the list; the inherited code and describe keep their values.
        list = null;
    }

    /**
     * 一个租车城市
     */
    public static class RentCityInfo implements Serializable {

    }
}
