/*
 * Base row model for the multi-type RecyclerView lists. It implements the adapter library's
 * MultiItemEntity, so getItemType tells the adapter which layout to use for a row. It also carries
 * a span size plus an optional nested item and child list. Subclasses such as MctBannerInfo
 * inherit these fields, so any parsed object can be given a type and span and inserted as a row.
 */
package com.evritor.community.individuation.mct.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RcyCommonItemBean implements MultiItemEntity {
    /**
     * setItemType accepts any int. The ITEM_TYPE_* constants are declared out of numeric order (8
     * sits between 1 and 2), so a new constant needs a number not already used, or two row kinds
     * would map to one view type.
     */
    private int mItemType = ITEM_TYPE_NONE;
    private RcyCommonItemBean mInfo;
    private List<RcyCommonItemBean> mList;
    private int spanSize = 12;

    public static final int SPAN_SIZE_ONE = 1;
    public static final int SPAN_SIZE_FOUR = 4;
    public static final int ITEM_TYPE_NONE = 0;
    public static final int ITEM_TYPE_BANNER = 1; // banner
    public static final int ITEM_TYPE_MSG_INVITATION = 8; //邀请有礼
    public static final int ITEM_TYPE_MENU = 2; // 工具区
    public static final int ITEM_TYPE_MESSAGE = 3; //最新热点
    public static final int ITEM_TYPE_ACTIVITY = 4; //可在线参与的活动
    public static final int ITEM_TYPE_RECOMMEND = 5; //抢先体验,圈子，周边
    public static final int ITEM_TYPE_BANNER_WEB = 6;
    public static final int ITEM_TYPE_MENU_MORE = 7; //更多服务
    public static final int ITEM_TYPE_MSG_REWARD = 9;//有偿求助悬赏令
    public static final int ITEM_TYPE_MSG_ANNOUNCEMENT = 10;// 消息通知中的服务资讯公告
    public static final int ITEM_TYPE_MSG_SUB = 11;// 消息通知中的服务资讯订阅号
    public static final int ITEM_TYPE_MSG_CMPLAIN = 12;// 消息通知中的服务资讯投诉申请;
    public static final int ITEM_TYPE_MSG_REPAIR = 13;// 消息通知中的服务资讯报修;
    public static final int ITEM_TYPE_ACTIVITY_HEAD = 14; //可在线参与的活动区id
    public static final int ITEM_TYPE_RECOMMEND_HEAD = 15; //抢先体验,圈子，周边
    public static final int ITEM_TYPE_BLANK = 16; //长间隙空白区
    public static final int ITEM_TYPE_FIRM_FEATURE_HEAD = 17; //企业特色标题
    public static final int ITEM_TYPE_FIRM_FEATURE = 18; //企业特色
    public static final int ITEM_TYPE_FIRM_HEADLINE_HEAD = 19; //首页头条标题
    public static final int ITEM_TYPE_FIRM_HEADLINE = 20; //首页头条内容
    public static final int ITEM_TYPE_FUNCTION_MODULE = 21; //首页功能模块
    public static final int ITEM_TYPE_SECOND_LEVEL_TITLE =22; //二级标题
    /**
     * Repeats the field initializers, so both construction paths yield type ITEM_TYPE_NONE and
     * span 12.
     */
    public RcyCommonItemBean() {
        mItemType = ITEM_TYPE_NONE;
        spanSize = 12;
    }

    /**
     * Takes type and span directly; for example, (ITEM_TYPE_BANNER, SPAN_SIZE_ONE) gives a type-1
     * row with span 1.
     */
    public RcyCommonItemBean(int itemType, int spanSize) {
        this.mItemType = itemType;
        this.spanSize = spanSize;
    }

    public int getSpanSize() {
        return spanSize;

    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setItemType(int type) {
        mItemType = type;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public RcyCommonItemBean getInfo() {
        return mInfo;
    }

    public void setInfo(RcyCommonItemBean mInfo) {
        this.mInfo = mInfo;
    }

    public List<RcyCommonItemBean> getList() {
        return mList;
    }

    public void setList(List<RcyCommonItemBean> mList) {
        this.mList = mList;
    }
}
