/*
 * Holds a list of car type records on top of RetBase, each record a flat set of String fields for
 * prices, counts, location, insurance and event data. Callers fill it with setList and read it
 * back with getList. print lets RetBase log its own part first, then logs the list size and each
 * record in turn. clear empties the list and drops it. No field is parsed, checked or defaulted
 * here, so numbers and coordinates stay strings and any conversion falls to the caller.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetRentCarType extends RetBase {
	/**
	 * This tag is handed to the RetBase constructor and also used for this class's own log lines.
	 */
	private final static String TAG = "RentCarType";
	
	/**
	 * This is null until setList is called and null again after clear. setList keeps the caller's
	 * reference rather than a copy, so both sides share one list object.
	 */
	private List<CarTypeInfo> mList;

	public RetRentCarType() {
		super(TAG);
	}

	public void setList(List<CarTypeInfo> list) {
		this.mList = list;
	}

	public List<CarTypeInfo> getList() {
		return this.mList;
	}

    @Override
    public void print() {
        // The base part is logged before the list, so a dump shows the shared result data first
        // and then the records.
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            LogUtils.d(TAG, "data:size=" + mList.size());
            // Every element must be non-null, because print is called on each one and a null entry
            // would throw a NullPointerException.
            for (int i = 0; i < mList.size(); i++) {
            	mList.get(i).print();
            }
        }
    }

    @Override
    public void clear() {
    	// The list is emptied before the reference is dropped, so any code still holding it from
    	// setList or getList sees it empty. Afterwards getList returns null and print logs
    	// "data:null", and a second call does nothing.
    	if(mList != null) {
    		mList.clear();
    		mList = null;
    	}
    }

    // 租车类型信息
    public static class CarTypeInfo implements Serializable{
    	/**
    	 * This tag is an instance field rather than a static one, so as a non-transient field it
    	 * is written out with each serialized record.
    	 */
    	private final String TAG = "CarTypeInfo";
		/**
		 * All twenty-one data fields are Strings stored exactly as given, so an absent value reads
		 * as null and the getters add no defaults.
		 */
		private String minutePrice;				//分钟计价
		private String kmsPrice;				//公里计价
		private String id;   					//ID
		private String carNum;					//车辆数量
		private String images;
		private String categoryId;				//类型Id
		private String categoryName;			//类型Name
		private String fullName;    			//全名
		private String carLife;					//租赁期限
		private String introduction;			//简介
		private String categoryImg;				//车型图片地址
		private String latitude;				//网点纬度
		private String longitude;				//网点经度
		private String isOpenEvent;				//是否开启活动
		private String eventName;				//活动名称
		private String dianliang;        		//电量
		private String nondeductiblePrice;		//不计免赔险
		private String driverInsurancePrice;	//驾乘险
		private String carAddress;				//车子落地地址
		private String carColor;        		//车子颜色
		private String priceRemark;				//车子价格备注
	
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getCarNum() {
			return carNum;
		}
		public void setCarNum(String carNum) {
			this.carNum = carNum;
		}
		public String getImages() {
			return images;
		}
		public void setImages(String images) {
			this.images = images;
		}
		public String getCategoryId() {
			return categoryId;
		}
		public void setCategoryId(String categoryId) {
			this.categoryId = categoryId;
		}
		public String getCategoryName() {
			return categoryName;
		}
		public void setCategoryName(String categoryName) {
			this.categoryName = categoryName;
		}
		public String getFullName() {
			return fullName;
		}
		public void setFullName(String fullName) {
			this.fullName = fullName;
		}
		public String getCarLife() {
			return carLife;
		}
		public void setCarLife(String carLife) {
			this.carLife = carLife;
		}
		public String getIntroduction() {
			return introduction;
		}
		public void setIntroduction(String introduction) {
			this.introduction = introduction;
		}
		public String getCategoryImg() {
			return categoryImg;
		}
		public void setCategoryImg(String categoryImg) {
			this.categoryImg = categoryImg;
		}
		public String getLatitude() {
			return latitude;
		}
		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}
		public String getLongitude() {
			return longitude;
		}
		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}
		public String getIsOpenEvent() {
			return isOpenEvent;
		}
		public void setIsOpenEvent(String isOpenEvent) {
			this.isOpenEvent = isOpenEvent;
		}
		public String getEventName() {
			return eventName;
		}
		public void setEventName(String eventName) {
			this.eventName = eventName;
		}
		public String getMinutePrice() {
			return minutePrice;
		}
		public void setMinutePrice(String minutePrice) {
			this.minutePrice = minutePrice;
		}
		public String getKmsPrice() {
			return kmsPrice;
		}
		public void setKmsPrice(String kmsPrice) {
			this.kmsPrice = kmsPrice;
		}
		public String getDianliang() {
			return dianliang;
		}
		public void setDianliang(String dianliang) {
			this.dianliang = dianliang;
		}
		public String getNondeductiblePrice() {
			return nondeductiblePrice;
		}
		public void setNondeductiblePrice(String nondeductiblePrice) {
			this.nondeductiblePrice = nondeductiblePrice;
		}
		public String getDriverInsurancePrice() {
			return driverInsurancePrice;
		}
		public void setDriverInsurancePrice(String driverInsurancePrice) {
			this.driverInsurancePrice = driverInsurancePrice;
		}
		public String getCarAddress() {
			return carAddress;
		}
		public void setCarAddress(String carAddress) {
			this.carAddress = carAddress;
		}
		public String getCarColor() {
			return carColor;
		}
		public void setCarColor(String carColor) {
			this.carColor = carColor;
		}

		public String getPriceRemark() {
			return priceRemark;
		}

		public void setPriceRemark(String priceRemark) {
			this.priceRemark = priceRemark;
		}

		/**
		 * The first line starts with "info:" and every later line with "    :", so the lines of
		 * one record read as a single block. A null field shows as "null" through string
		 * concatenation.
		 */
		public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :minutePrice=" + minutePrice);
            LogUtils.d(TAG, "    :kmsPrice=" + kmsPrice);
            LogUtils.d(TAG, "    :carNum=" + carNum);
            LogUtils.d(TAG, "    :images=" + images);
            LogUtils.d(TAG, "    :categoryId=" + categoryId);
            LogUtils.d(TAG, "    :categoryName=" + categoryName);
            LogUtils.d(TAG, "    :fullName=" + fullName);
            LogUtils.d(TAG, "    :carLife=" + carLife);
            LogUtils.d(TAG, "    :introduction=" + introduction);
            LogUtils.d(TAG, "    :categoryImg=" + categoryImg);
            LogUtils.d(TAG, "    :latitude=" + latitude);
            LogUtils.d(TAG, "    :longitude=" + longitude);
            LogUtils.d(TAG, "    :isOpenEvent=" + isOpenEvent);
            LogUtils.d(TAG, "    :eventName=" + eventName);
            LogUtils.d(TAG, "    :dianliang=" + dianliang);
            LogUtils.d(TAG, "    :nondeductiblePrice=" + nondeductiblePrice);
            LogUtils.d(TAG, "    :driverInsurancePrice=" + driverInsurancePrice);
            LogUtils.d(TAG, "    :carAddress=" + carAddress);
            LogUtils.d(TAG, "    :carColor=" + carColor);
            LogUtils.d(TAG, "    :priceRemark=" + priceRemark);
        }
    }
}
