/*
 * Holds a list of property-company entries, each a PropertyInfo with an id and a unit name that
 * extends SortModel. getSortName hands unitName to SortModel as the sort key. print logs the list
 * size and then each entry, and clear empties and drops the list.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 物业公司查询数据
 */
public class RetProperty extends RetBase {
    private static final String TAG = "Property";

    public static class PropertyInfo extends SortModel implements Serializable {
        private final String TAG="PropertyInfo";
        private static final long serialVersionUID = 2617666133903787728L;
        private String id;
        private String unitName;

        public PropertyInfo() {
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :unitName=" + unitName);
        }

        /**
         * A null unitName gives a null sort name; no fallback is applied.
         */
        @Override
        public String getSortName() {
            return unitName;
        }
    }

    /**
     * Stored by reference, so the caller's list and this field are the same object, which matters
     * for clear below.
     */
    private List<PropertyInfo> mList;

    public RetProperty() {
        super(TAG);
    }

    public void setList(List<PropertyInfo> list) {
        mList = list;
    }

    public List<PropertyInfo> getList() {
        return mList;
    }

    @Override
    public void print() {
        super.print();
        if (mList == null)
            LogUtils.d(TAG, "data:null");
        else {
            LogUtils.d(TAG, "data:size=" + mList.size());
            // Index-based walk over the list; a null element would make the print call throw a
            // NullPointerException.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).print();
            }
        }
    }

    @Override
    public void clear() {
        // The list is emptied in place before the reference is dropped, so anyone still holding it
        // from getList sees it empty too. An unmodifiable list, such as one from Arrays.asList,
        // throws UnsupportedOperationException here.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }
}
