/*
 * Acts as a container item whose child list overrides ServiceItemBean's getList and setList, and
 * whose print logs the child count and then each child.
 */
package com.evritor.community.data;

import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.utils.LogUtils;

import java.util.List;

/**
 * 服务首页模块化布局类，作为一个容器
 * 
 */
public class ServiceMenuInfo extends ServiceItemBean {

	private final static String TAG = "ServiceMenuInfo";

	private List<ServiceItemBean> mList;

	public ServiceMenuInfo(int type) {
		super(type);
	}

	@Override
	public List<ServiceItemBean> getList() {
		return mList;
	}

	@Override
	public void setList(List<ServiceItemBean> list) {
		mList = list;
	}

	@Override
	public void print() {
		// A null list is logged as "null" and the loop is skipped, so print works before setList
		// is called.
		LogUtils.d(TAG, "    :activity size="
				+ (mList == null ? "null" : mList.size()));
		if (mList != null)
			for (int i = 0; i < mList.size(); i++) {
				mList.get(i).print();
			}
	}

	public static class MenuDetailInfo extends ServiceItemBean {
		/**
		 * The detail item logs nothing.
		 */
		@Override
		public void print() {

		}
	}
}
