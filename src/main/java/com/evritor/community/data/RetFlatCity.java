/*
 * Models the server's reply for community or office building data: a RetBase result that holds a
 * list of FlatCityInfo entries, each with only an id and a regionSort string. The list is stored
 * by reference. print logs the size and each entry, and clear empties the list and sets it to
 * null.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

/**
 * 得到房源小区或 写字楼数据
 */
public class RetFlatCity extends RetBase {
    private static final String TAG = "FlatCity";

    private List<FlatCityInfo> mList;

    public RetFlatCity() {
        super(TAG);
    }

    public void setList(List<FlatCityInfo> list) {
        mList = list;
    }

    public List<FlatCityInfo> getList() {
        return mList;
    }

    @Override
    public void print() {
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            LogUtils.d(TAG, "data:size=" + mList.size());
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).print();
            }
        }
    }

    @Override
    public void clear() {
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

    /**
     * Unlike AreaInfo and EnterpriseInfo, this type is neither Serializable nor a SortBean, so it
     * cannot be put in a Bundle as Serializable or given a sort name.
     */
    public static class FlatCityInfo {
        private final String TAG = "FlatCityInfo";

        private String id;
        private String regionSort;

        public FlatCityInfo() {
        }

        public void setId(String value) {
            id = value;
        }

        public String getId() {
            return id;
        }

        public void setRegionSort(String value) {
            regionSort = value;
        }

        public String getRegionSort() {
            return regionSort;
        }

        /**
         * Writes two lines per entry; unset fields appear as "null".
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :regionSort=" + regionSort);
        }
    }
}
