/*
 * Describes one row of a recycler list for the adapter library's multi-item support. getItemType
 * picks the layout the row uses, and getSpanSize gives how many grid columns it covers. Each row
 * may also carry a service item and a nested list of child rows.
 */
package com.evritor.community.individuation.ehouse.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evritor.community.supero.data.ServiceItemBean;

import java.util.List;

public class RcyBean implements MultiItemEntity {
    /**
     * Layout types 21 to 24; rows built with the no-argument constructor keep type 0, which
     * matches none of them.
     */
    public final static int ITEM_TYPE_INSTRUCT_TITLE_ONE = 21;

    public final static int ITEM_TYPE_INSTRUCT_TITLE_TWO = 22;

    public final static int ITEM_TYPE_INSTRUCT_MODULE = 23;

    public final static int ITEM_TYPE_FOOT_BLANK_VIEW= 24;

    public final static int SPAN_SIZE_TWO = 2;

    public final static int SPAN_SIZE_ONE = 1;

    private int mItemType = 0; //item视图类型

    private ServiceItemBean mInfo;

    private List<RcyBean> mList;
    /**
     *多格布局集合子View占的格式
     */
    private int spanSize;

    /**
     * A default row gets type 0 and spans SPAN_SIZE_TWO, that is two columns.
     */
    public RcyBean( ){
        mItemType = 0;
        spanSize = SPAN_SIZE_TWO;
    }

    /**
     * Leaves spanSize at 0, so a caller that needs a width must call setSpanSize afterwards.
     */
    public RcyBean(int itemType) {
        this.mItemType = itemType;
    }

    public RcyBean(int itemType, int spanSize) {
        this.mItemType = itemType;
        this.spanSize = spanSize;
    }


    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setItemType(int itemType) {
        this.mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public ServiceItemBean getInfo() {
        return mInfo;
    }

    public void setInfo(ServiceItemBean info) {
        mInfo = info;
    }

    public List<RcyBean> getList() {
        return mList;
    }

    public void setList(List<RcyBean> list) {
        mList = list;
    }
}
