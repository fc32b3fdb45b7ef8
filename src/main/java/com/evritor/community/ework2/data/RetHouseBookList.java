/*
 * Wraps a list of booking records as a RetBase result: setList stores it after parsing, getList
 * hands it out, print logs it record by record, and clear empties and drops it.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

import java.util.List;

/**
 * 功能：预定信息列表
 */

public class RetHouseBookList extends RetBase {
    private static final String TAG = "HouseBookList";
    private List<HouseBookBean> mList;

    public RetHouseBookList() {
        super(TAG);
    }

    public void setList(List<HouseBookBean> list) {
        mList = list;
    }

    public List<HouseBookBean> getList(){
        return mList;
    }

    @Override
    public void print() {
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            // Logs the count first, then each record's own print in list order; an empty list logs
            // "data:size=0" and nothing more.
            LogUtils.d(TAG, "data:size=" + mList.size());
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).print();
            }
        }
    }

    @Override
    public void clear() {
        // The list object passed to setList is emptied in place, so any other reference to it sees
        // zero elements; nulling the field then makes getList return null.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }
}
