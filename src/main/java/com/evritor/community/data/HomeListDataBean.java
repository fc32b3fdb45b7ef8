/*
 * Wraps one home feed row: a templetType string, its HomeDataMapBean payload and an int itemType.
 * Implementing MultiItemEntity lets a BaseRecyclerViewAdapterHelper multi-type adapter call
 * getItemType to choose the row layout. The constants INVITATION through FOOT_VIEW give the values
 * 1 to 8 for that number.
 */
package com.evritor.community.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class HomeListDataBean implements Serializable, MultiItemEntity {
    //帖子
    public static final int INVITATION = 1;
    //订阅
    public static final int SUB = 2;
    //投诉
    public static final int CMPLAIN = 3;
    //维修
    public static final int REPAIR = 4;
    //活動
    public static final int ACT = 5;
    //新闻块
    public static final int NEWS = 6;
    //VR
    public static final int VR = 7;
    //底部样式
    public static final int FOOT_VIEW = 8;
    private String templetType;
    private HomeDataMapBean dataMap;
    /**
     * Not derived from templetType. It stays 0, which matches none of the constants, until
     * setItemType is called.
     */
    private int itemType;

    public String getTempletType() {
        return templetType;
    }

    public void setTempletType(String templetType) {
        this.templetType = templetType;
    }

    public HomeDataMapBean getDataMap() {
        return dataMap;
    }

    public void setDataMap(HomeDataMapBean dataMap) {
        this.dataMap = dataMap;
    }

    @Override
    public String toString() {
        // itemType is left out of this output.
        return "HomeListDataBean{" +
                "templetType='" + templetType + '\'' +
                ", dataMap=" + dataMap +
                '}';
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
