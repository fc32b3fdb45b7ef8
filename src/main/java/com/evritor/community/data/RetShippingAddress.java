/*
 * Holds the list of shipping address entries returned in one response, on top of the shared
 * RetBase part built with this class's tag. Each ShippingAddressInfo is a Serializable record of
 * one address with contact, community, region and flag fields. print logs the base part and then
 * has every entry log its own fields, and clear drops the list.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 送货地址返回数据
 *
 */
public class RetShippingAddress extends RetBase {

	private static final String TAG = "ShippingAddress";

	/**
	 * Set by setList, so it is null until then and again after clear.
	 */
	private List<ShippingAddressInfo> mList;
	
	public RetShippingAddress() {
		super(TAG);
	}
	
	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list show up here, and
	 * clear will empty it.
	 */
	public void setList(List<ShippingAddressInfo> list) {
		mList = list;
	}
	
	public List<ShippingAddressInfo> getList() {
		return mList;
	}
	
	@Override
	public void print() {
		// The base fields are logged first, then the size and each entry in list order; a null
		// list logs only a null marker.
		super.print();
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
		if (mList != null) {
			mList.clear();
			mList = null;
		}
	}

	/**
	 * Serializable so one address can be passed whole; every field is null, false or 0 unless it
	 * is set.
	 */
	public static class ShippingAddressInfo implements Serializable{
		private final String TAG = "FlatCollectionInfo";
		private String id;// 主键ID
		private String isUse;// 是否默认
		private String userName;// 拥有者
		private String userPhone;// 联系电话
		private String cellName;// 小区名称
		private String projectId;// 小区ID
		private String addr;// 地址
		private String viewAddList;// 显示地址
		private String buildingId;
		private String areaId;
		/**
		 * Stays 0 unless the one-argument constructor supplies another value, since no setter
		 * exists.
		 */
		private int dataType = 0;// 地址类型
		private String procCode;
		private String procName;
		private String cityCode;
		private String cityName;
		private String districtCode;
		private String districtName;
		private String shortAddr;
		private boolean isCompanyAddress;
		private boolean isFirstCompanyAddress;
		private boolean isFirstHouseAddress;


		public void setId(String id) {
			this.id = id;
		}
		
		public String getId() {
			return id;
		}
		
		public void setUserName(String userName) {
			this.userName = userName;
		}
		
		public String getUserName() {
			return userName;
		}
		
		public void setUserPhone(String userPhone) {
			this.userPhone = userPhone;
		}
		
		public String getUserPhone() {
			return userPhone;
		}
		
		public void setCellName(String cellName) {
			this.cellName = cellName;
		}
		
		public String getCellName() {
			return cellName;
		}
		
		public void setProjectId(String projectId) {
			this.projectId = projectId;
		}
		
		public String getProjectId() {
			return projectId;
		}
		
		public void setAddr(String addr) {
			this.addr = addr;
		}
		
		public String getAddr() {
			return addr;
		}
		
		public void setViewAddList(String viewAddList) {
			this.viewAddList = viewAddList;
		}
		
		public String getViewAddList() {
			return viewAddList;
		}

		public int getDataType() {
			return dataType;
		}

		public ShippingAddressInfo(){}
		
		public ShippingAddressInfo(int dataType){
			this.dataType = dataType;
		}


		public String getAreaId() {
			return areaId;
		}

		public void setAreaId(String areaId) {
			this.areaId = areaId;
		}

		public String getBuildingId() {
			return buildingId;
		}

		public void setBuildingId(String buildingId) {
			this.buildingId = buildingId;
		}

		/**
		 * Null and empty codes both come back as an empty string, so callers can join or compare
		 * them without a null check; the name getters below return the raw value, which may be
		 * null.
		 */
		public String getProcCode() {
			return TextUtils.isEmpty(procCode)?"":procCode;
		}

		public String getProcName() {
			return procName;
		}

		public String getCityCode() {
			return TextUtils.isEmpty(cityCode)?"":cityCode;
		}

		public String getCityName() {
			return cityName;
		}

		public String getDistrictCode() {
			return TextUtils.isEmpty(districtCode)?"":districtCode;
		}

		public String getDistrictName() {
			return districtName;
		}

		public String getShortAddr() {
			return shortAddr;
		}

		public boolean isCompanyAddress() {
			return isCompanyAddress;
		}

		public void setCompanyAddress(boolean companyAddress) {
			isCompanyAddress = companyAddress;
		}

		public boolean isFirstCompanyAddress() {
			return isFirstCompanyAddress;
		}

		public void setFirstCompanyAddress(boolean firstCompanyAddress) {
			isFirstCompanyAddress = firstCompanyAddress;
		}

		public boolean isFirstHouseAddress() {
			return isFirstHouseAddress;
		}

		public void setFirstHouseAddress(boolean firstHouseAddress) {
			isFirstHouseAddress = firstHouseAddress;
		}

		/**
		 * True only when isUse is exactly "1"; null, empty, "0" or any other text gives false.
		 */
		public boolean isDefaultAddress(){
			return TextUtils.isEmpty(isUse)?false:isUse.equals("1");
		}
		
		/**
		 * Logs only the id, contact and location fields; region codes and names, short address,
		 * type and flags are not printed.
		 */
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :userName=" + userName);
			LogUtils.d(TAG, "    :userPhone=" + userPhone);
			LogUtils.d(TAG, "    :cellName=" + cellName);
			LogUtils.d(TAG, "    :projectId=" + projectId);
			LogUtils.d(TAG, "    :addr=" + addr);
			LogUtils.d(TAG, "    :viewAddList=" + viewAddList);
			LogUtils.d(TAG, "    :buildingId=" + buildingId);
			LogUtils.d(TAG, "    :areaId=" + areaId);
		}
		
	}
}
