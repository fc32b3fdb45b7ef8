/*
 * Tags one row of a meeting-room detail list with a view-type code. A multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library reads that code through getItemType to pick the row
 * layout.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 会议室详情的item
 */

public class MeetRoomDetailItemBean implements MultiItemEntity{
    /**
     * The head row uses 8 while the other sections use 1 to 7. Each code must stay distinct, or
     * the adapter cannot tell the rows apart.
     */
    public static final int ITEM_TYPE_BANNER = 1;
    public static final int ITEM_TYPE_DETAIL_CONTENT = 2;
    public static final int ITEM_TYPE_CHOOSE_TIME = 3;

    public static final int ITEM_TYPE_COMMON_HEAD = 8;

    public static final int ITEM_TYPE_CONDITION_FILTRATE = 4;
    public static final int ITEM_TYPE_ANNOUNCEMENTS = 5;
    public static final int ITEM_TYPE_COMMENT_HEAD = 6;
    public static final int ITEM_TYPE_COMMENT_LIST = 7;

    /**
     * setItemType changes the value getItemType returns, and so changes the layout the adapter
     * picks for this row.
     */
    private int mItemType;

    public MeetRoomDetailItemBean(int itemType) {
        mItemType = itemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
