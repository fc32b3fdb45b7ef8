/*
 * Carries the user's cars as a list of CarInfo entries, each with an id, car code, car number and
 * a viewCarList string. print logs the base part, the list size and every entry, and clear empties
 * and then drops the list.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetMyCar extends RetBase {

	private static final String TAG = "MyCar";
	/**
	 * The list passed to setList is kept as is, so clear empties that same list for any caller
	 * still holding it, and the list must support clear.
	 */
	private List<CarInfo> mList;
	
	public RetMyCar() {
		super(TAG);
	}
	
	public void setList(List<CarInfo> list) {
		mList = list;
	}
	
	public List<CarInfo> getList() {
		return mList;
	}
	
	public void print() {
		super.print();
		if (mList == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			LogUtils.d(TAG, "data:size=" + mList.size());
			for (int i=0; i<mList.size(); i++) {
				mList.get(i).print();
			}
		}
	}
	
	public void clear() {
		if (mList != null) {
			mList.clear();
			mList = null;
		}	
	}
	
	public static class CarInfo implements Serializable {
		private final String TAG="CarInfo";
		public CarInfo() {
			this.dataType = 0;
		}
		/**
		 * dataType has no setter; the no-arg constructor fixes it at 0, while this one fixes it at
		 * the given value.
		 */
		public CarInfo(int dataType) {
			this.dataType = dataType;
		}
		private int dataType;
		private String id;
		private String carCode;
		private String carNo;
		private String viewCarList;
		
		public void setId(String id) {
			this.id = id;
		}
		
		public String getId() {
			return id;
		}
		
		public void setCarCode(String carCode) {
			this.carCode = carCode;
		}
		
		public String getCarCode() {
			return carCode;
		}
		
		public void setCarNo(String carNo) {
			this.carNo = carNo;
		}
		
		public String getCarNo() {
			return carNo;
		}
		
		public void setViewCarList(String viewCarList) {
			this.viewCarList = viewCarList;
		}
		
		public String getViewCarList() {
			return viewCarList;
		}
		
		
		
		public int getDataType() {
			return dataType;
		}
	
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :carCode=" + carCode);
			LogUtils.d(TAG, "    :carNo=" + carNo);
			LogUtils.d(TAG, "    :viewCarList=" + viewCarList);
		}
	}	
}
