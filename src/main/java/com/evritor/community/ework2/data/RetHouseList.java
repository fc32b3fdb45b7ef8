/*
 * Carries a list of house records as a RetBase result, stored by setList after parsing, read
 * through getList, logged by print and released by clear.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

import java.util.List;

/**
 * 功能：房源列表
 */

public class RetHouseList extends RetBase {
    private static final String TAG = "HouseList";
    private List<HouseBean> mList;

    public RetHouseList() {
        super(TAG);
    }

    public void setList(List<HouseBean> list) {
        mList = list;
    }

    public List<HouseBean> getList(){
        return mList;
    }

    @Override
    public void print() {
        super.print();
        // A null list, as left when parsing failed, logs "data:null"; an empty list logs size 0
        // and no records.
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
        // Empties the same list object given to setList, then nulls the field, so getList returns
        // null after clear.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }
}
