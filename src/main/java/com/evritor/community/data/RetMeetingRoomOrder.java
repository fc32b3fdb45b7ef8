/*
 * Holds the result of placing a meeting-room order. RetMeetingRoomOrder wraps one OrderInfo
 * holding the paid amount, booking number, booking id, payment id and a success message, all as
 * strings. setInfo and getInfo store and return that record. print logs the base part, followed by
 * the record's fields or by data:null when none is set.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

public class RetMeetingRoomOrder extends RetBase {

	private static final String TAG = "MeetingRoomOrder";
	/**
	 * Null until setInfo is called, so getInfo can return null.
	 */
	private OrderInfo mInfo;
	
	public RetMeetingRoomOrder() {
		super(TAG);
	}
	
	public OrderInfo getInfo() {
		return mInfo;
	}
	
	public void setInfo(OrderInfo info) {
		mInfo = info;
	}
	
	public void print() {
		super.print();
		if (mInfo == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			mInfo.print();
		}
	}
	
	public void clear() {
		
	}
	
	public static class OrderInfo implements Serializable {
	    
	    private String actualPrice;// 实际支付金额
	    private String subscribeCode;// 预约单号
	    private String subscribeId;// 预约单Id
	    private String actualId;// 实付id
	    private String successMsg;
	    
        public String getActualPrice() {
            return actualPrice;
        }
        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }
        public String getSubscribeCode() {
            return subscribeCode;
        }
        public void setSubscribeCode(String subscribeCode) {
            this.subscribeCode = subscribeCode;
        }
        public String getSubscribeId() {
            return subscribeId;
        }
        public void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }
        public String getActualId() {
            return actualId;
        }
        public void setActualId(String actualId) {
            this.actualId = actualId;
        }
        public String getSuccessMsg() {
            return successMsg;
        }
        public void setSuccessMsg(String successMsg) {
            this.successMsg = successMsg;
        }
        
        /**
         * OrderInfo declares no tag of its own, so these lines use the outer class's static TAG,
         * MeetingRoomOrder, which a static nested class may read even though it is private.
         */
        public void print() {
            LogUtils.d(TAG, "info:actualPrice=" + actualPrice);
            LogUtils.d(TAG, "    :subscribeCode=" + subscribeCode);
            LogUtils.d(TAG, "    :subscribeId=" + subscribeId);
            LogUtils.d(TAG, "    :actualId=" + actualId);
            LogUtils.d(TAG, "    :successMsg=" + successMsg);
        }
	}
}
