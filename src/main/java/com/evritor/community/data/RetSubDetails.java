/*
 * Wraps the details of one appointment as a single SubDetailsInfo on top of the RetBase part built
 * with this class's tag. print logs the base part and then hands off to the info object, which
 * logs each of its fields. clear just drops the reference.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * 预约详情的返回数据
 *
 */
public class RetSubDetails extends RetBase {

	private static final String TAG = "SubDetails";

	/**
	 * Null until setInfo is called and again after clear.
	 */
	private SubDetailsInfo mInfo;
	
	public RetSubDetails() {
		super(TAG);
	}
	
	public void setInfo(SubDetailsInfo info) {
		mInfo = info;
	}
	
	public SubDetailsInfo getInfo() {
		return mInfo;
	}
	
	@Override
	public void print() {
		super.print();
		// A missing info logs a null marker instead of failing.
		if (mInfo == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			mInfo.print();
		}
	}
	
	@Override
	public void clear() {
		// Only the reference is dropped; the info object is not changed, so any other holder keeps
		// its values.
		mInfo = null;
	}

    /**
     * Serializable so the details can be passed whole; every field is a string, including price,
     * time and status, so no parsing or formatting happens here and each value is kept as
     * received.
     */
    public static class SubDetailsInfo implements Serializable{

		private final String TAG = "SubDetailsInfo";

    	private String id;// 主键ID
		private String actualId;// 房源ID
		private String guest;// 联系人
		private String price;// 租赁费用
		private String subscribeTime;// 预约时间
		private String addr;// 地址
		private String contactPhone;// 联系电话
		private String remark;// 备注
		private String park;// 车位租赁
		private String subscribeStatus;// 是否支持预约
		private String description;
		private String status;// 预约状态
		
		public void setId(String id) {
			this.id = id;
		}
		
		public String getId() {
			return id;
		}
		
		public void setActualId(String actualId) {
			this.actualId = actualId;
		}
		
		public String getActualId() {
			return actualId;
		}
		
		public void setGuest(String guest) {
			this.guest = guest;
		}
		
		public String getGuest() {
			return guest;
		}
		
		public void setPrice(String price) {
			this.price = price;
		}
		
		public String getPrice() {
			return price;
		}
		
		public void setSubscribeTime(String subscribeTime) {
			this.subscribeTime = subscribeTime;
		}
		
		public String getSubscribeTime() {
			return subscribeTime;
		}
		
		public void setAddr(String addr) {
			this.addr = addr;
		}
		
		public String getAddr() {
			return addr;
		}
		
		public void setContactPhone(String contactPhone) {
			this.contactPhone = contactPhone;
		}
		
		public String getContactPhone() {
			return contactPhone;
		}
		
		public void setRemark(String remark) {
			this.remark = remark;
		}
		
		public String getRemark() {
			return remark;
		}
		
		public void setPark(String park) {
			this.park = park;
		}
		
		public String getPark() {
			return park;
		}
		
		public void setSubscribeStatus(String subscribeStatus) {
			this.subscribeStatus = subscribeStatus;
		}
		
		public String getSubscribeStatus() {
			return subscribeStatus;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		/**
		 * Logs every field on its own line under this class's tag; a null field prints as the text
		 * null.
		 */
		public void print() {
			LogUtils.d(TAG, "Info:id=" + id);
			LogUtils.d(TAG, "    :actualId=" + actualId);
			LogUtils.d(TAG, "    :guest=" + guest);
			LogUtils.d(TAG, "    :price=" + price);
			LogUtils.d(TAG, "    :subscribeTime=" + subscribeTime);
			LogUtils.d(TAG, "    :addr=" + addr);
			LogUtils.d(TAG, "    :contactPhone=" + contactPhone);
			LogUtils.d(TAG, "    :remark=" + remark);
			LogUtils.d(TAG, "    :park=" + park);
			LogUtils.d(TAG, "    :subscribeStatus=" + subscribeStatus);
			LogUtils.d(TAG, "    :status=" + status);
			LogUtils.d(TAG, "    :description=" + description);
		}
		
	}
}
