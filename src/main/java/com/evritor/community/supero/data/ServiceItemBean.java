/*
 * Describes one row of a multi-type list: the ITEM_TYPE_* constants are the row kinds, and
 * getItemType, required by the adapter library's MultiItemEntity interface, reports which kind
 * this instance is so the adapter can pick a layout. The download elements in this package create
 * subclasses and tag them through setItemType after parsing. An instance can also hold one nested
 * bean and a list of beans, which are only stored and handed back.
 */
package com.evritor.community.supero.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 *  服务
 */
public class ServiceItemBean implements MultiItemEntity {
	/**
	 * Type values are not in declaration order and need not be positive (the search box is -1, the
	 * recommend head 21 but the recommend row 12); every constant here has its own value, so a new
	 * type must pick an unused number.
	 */
	public static final int ITEM_TYPE_NONE = 0; // 未知
	//首页列表
	public static final int ITEM_TYPE_BANNER = 1; // 刷新Banner页面轮播图
	public static final int ITEM_TYPE_MENU = 2; // 刷新Menu页面菜单
	public static final int ITEM_TYPE_BLANK_MENU = 3; // 刷新Menu页面菜单
	public static final int ITEM_TYPE_MESSAGE = 4; // 刷新首页消息
	public static final int ITEM_TYPE_BLANK_MESSAGE = 5; //留白块
	//企业新闻头标
	public static final int ITEM_TYPE_FIRM_SEARCH_TOP = -1; // 企业搜索框
	public static final int ITEM_TYPE_FIRM_HEADLINE_HEAD = 6; // 企业新闻头标
	public static final int ITEM_TYPE_FIRM_HEADLINE = 7; // 企业新闻
	//活动头标
	public static final int ITEM_TYPE_ACTIVITY_HEAD = 8; // 活动头标
	public static final int ITEM_TYPE_ACTIVITY = 9; // 活动
	//企业服务头标
	public static final int ITEM_TYPE_FIRM_SERVICE_HEAD = 10; // 企业服务头标
	public static final int ITEM_TYPE_FIRM_SERVICE = 11; // 企业服务
	//商家推荐
	public static final int ITEM_TYPE_RECOMMEND_HEAD = 21; // “商家推荐”头标
	public static final int ITEM_TYPE_RECOMMEND = 12; // “商家推荐”
	//帮帮和乐
	public static final int ITEM_TYPE_BANNER_WEB = 13; // 刷新Banner页面
	public static final int ITEM_TYPE_MENU_MORE = 14; // 刷新Menu页面,更多按钮处横线的实现
	public static final int ITEM_TYPE_MSG_INVITATION = 15; // 邀请
	public static final int ITEM_TYPE_MSG_REWARD = 16; // 奖励
	public static final int ITEM_TYPE_MSG_ANNOUNCEMENT = 17; // 公告
	public static final int ITEM_TYPE_MSG_SUB = 18; // 订阅
	public static final int ITEM_TYPE_MSG_CMPLAIN = 19; // 投诉
	public static final int ITEM_TYPE_MSG_REPAIR = 20; // 报修
	//"本小区企业特色"
	public static final int ITEM_TYPE_FIRM_FEATURE_HEAD = 22; // "本小区企业特色"头标
	public static final int ITEM_TYPE_FIRM_FEATURE = 23; // "本小区企业特色"详细
	//"圈子活动"
	public static final int ITEM_TYPE_CIRCLEACT_HEAD = 32; // "圈子活动"头标
	public static final int ITEM_TYPE_CIRCLEACT = 33; // "圈子活动"详细
	//"圈子帖子"
	public static final int ITEM_TYPE_APPFPRUMPOSTS_HEAD = 34; // "圈子帖子"头标
	public static final int ITEM_TYPE_APPFPRUMPOSTS = 35; // "圈子帖子"详细

	public static final int ITEM_TYPE_BLANK = 30; //留白块

	public static final int ITEM_TYPE_DISCOUNT = 31; // "微推广信息"


	/**
	 * Starts as ITEM_TYPE_NONE, and setItemType can still change it after construction.
	 */
	private int mItemType = ITEM_TYPE_NONE;

	/**
	 * mInfo and mList have no link to mItemType; the getters return whatever the setters stored,
	 * or null if nothing was ever set.
	 */
	private ServiceItemBean mInfo;
	private List<ServiceItemBean> mList;

	public ServiceItemBean() {
		mItemType = ITEM_TYPE_NONE;
	}
	public ServiceItemBean(int type) {
		mItemType = type;
	}

	public void setItemType(int type) {
		mItemType = type;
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

	public List<ServiceItemBean> getList() {
		return mList;
	}
	public void setList(List<ServiceItemBean> list) {
		mList = list;
	}

	public void print() {
	}
}
