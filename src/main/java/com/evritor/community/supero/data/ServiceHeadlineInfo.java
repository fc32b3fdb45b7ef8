/*
 * Holds a list of ServiceItemBean headline items. Like ServiceActivityInfo, it logs the size, or
 * null when the list is unset, and then each item's own print output in order.
 */
package com.evritor.community.supero.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

/**
 * 热点头条
 */
public class ServiceHeadlineInfo {
    private static final String TAG = ServiceHeadlineInfo.class.getSimpleName();
    private List<ServiceItemBean> mList;

    public List<ServiceItemBean> getList() {
        return mList;
    }

    /**
     * Stores the caller's list object itself, so later changes to it appear in print.
     */
    public void setList(List<ServiceItemBean> list) {
        this.mList = list;
    }

    public void print() {
        LogUtils.d(TAG, "    :headline size=" + (mList == null ? "null" : mList.size()));
        if (mList != null) {
            for(int i = 0 ; i < mList.size() ; i ++){
                mList.get(i).print();
            }
        }
    }
}
