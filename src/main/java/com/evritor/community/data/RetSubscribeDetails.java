/*
 * Carries one detail record with lists of appraisal, comment, button and receipt entries, plus a
 * flag string read as a boolean, and extends RetBase. The nested static classes are field holders
 * reached through getters and setters. AppraisalInfo and SubscribeDetailsInfo are Serializable,
 * and AppraisalInfo also builds and caches a display string from its process time. print() logs
 * the inherited fields, then the detail record, the appraisals and the buttons, calling each
 * nested object's own print(). clear() releases the detail record and appraisal list and empties
 * the button list.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * No accessor here copies a list. Callers and this object share the same list instances, so
 * changes made on either side show up on the other.
 */
public class RetSubscribeDetails extends RetBase {
	/**
	 * Handed to the RetBase constructor and used by print() for the top-level lines; each nested
	 * class logs under its own tag instead.
	 */
	private final static String TAG = "SubscribeDetails";

	/**
	 * Raw flag string, left exactly as set; isShowBoardroom() turns it into a boolean.
	 */
	private String isShowBoardroom;

	/**
	 * The single detail record; print() delegates to its print(), and clear() sets it back to
	 * null.
	 */
	private SubscribeDetailsInfo subscribes;
	/**
	 * Appraisal entries stored by reference; clear() empties this list in place before dropping
	 * the field.
	 */
	private List<AppraisalInfo> appraisal;

    /**
     * Comment entries; neither print() nor clear() reads or resets this list.
     */
    private List<CommentInfo> commentRecords;
    /**
     * Button entries; clear() empties this list but keeps the field pointing at it.
     */
    private List<ButtonInfo> buttons;
    /**
     * Receipt entries; like the comment list, it is left alone by print() and clear().
     */
    private List<ReceiptInfo> receiptInfo;

	public RetSubscribeDetails() {
		super(TAG);
	}

	public List<ReceiptInfo> getReceiptInfo() {
		return receiptInfo;
	}

	public void setReceiptInfo(List<ReceiptInfo> receiptInfo) {
		this.receiptInfo = receiptInfo;
	}

	public void setDetailsInfo(SubscribeDetailsInfo sub){
		subscribes = sub;
	}
	public SubscribeDetailsInfo getDetailsInfo(){
		return subscribes;
	}

	/**
	 * Keeps the caller's list itself, so a later clear() on this object also empties that caller's
	 * list.
	 */
	public void setAppraisalList(List<AppraisalInfo> ret){
		appraisal = ret;
	}

    public List<CommentInfo> getCommentRecords() {
        return commentRecords;
    }

    public void setCommentRecords(List<CommentInfo> commentRecords) {
        this.commentRecords = commentRecords;
    }

    public List<AppraisalInfo> getAppraisalList(){
		return appraisal;
	}

    /**
     * Keeps the caller's list itself; clear() later empties that same list object.
     */
    public void setButtonList(List<ButtonInfo> list){
	    buttons = list;
    }

    public List<ButtonInfo> getButtonList(){
        return buttons;
    }

	public String getIsShowBoardroom() {
		return isShowBoardroom;
	}

	public void setIsShowBoardroom(String isShowBoardroom) {
		this.isShowBoardroom = isShowBoardroom;
	}

	/**
	 * True only for the exact string "1". A null or "" value fails the isEmpty check, which also
	 * keeps equals from being called on null. Values such as "01", " 1" or "true" fail the equals
	 * and give false.
	 */
	public boolean isShowBoardroom() {
	    return !TextUtils.isEmpty(isShowBoardroom) && isShowBoardroom.equals("1");
    }

	/**
	 * Logs in a fixed order: inherited fields, detail record, appraisal size and items, then
	 * button size and items. A null section logs a ":null" line in place of its content.
	 */
	public void print(){
		super.print();
		if(subscribes==null)	LogUtils.d(TAG,"subscribes:null");
		else subscribes.print();
		if(appraisal==null)	LogUtils.d(TAG,"appraisal:null");
		else{
			LogUtils.d(TAG, "appraisal:size="+appraisal.size());
			// Each element must be non-null because it is dereferenced to call its own print(),
			// which logs under the AppraisalInfo tag.
			for(int i=0;i<appraisal.size();i++){
			    appraisal.get(i).print();
            }
        }
        if (buttons==null)	LogUtils.d(TAG,"buttons:null");
        else {
            LogUtils.d(TAG, "buttons:size=" + buttons.size());
            // Same walk as the appraisal loop, in list order, with each button logging its four
            // fields.
            for (int i=0;i<buttons.size();i++){
                buttons.get(i).print();
            }

        }
    }

    /**
     * Sets the detail record and appraisal field to null. The button list is only emptied, and the
     * comment and receipt lists keep their contents.
     */
    public void clear(){
		subscribes = null;
		// list.clear() runs on the list object the caller handed in, so any other holder of that
		// reference sees it emptied too. Nulling the field afterwards makes getAppraisalList()
		// return null.
		if(appraisal != null){
			appraisal.clear();
			appraisal = null;
		}
		// Emptied in place with the field kept, so after clear() getButtonList() returns an empty
		// list rather than null, unless it was never set.
		if (buttons != null) buttons.clear();
    }

    /**
     * Field holder for the commentRecords list, with the same core fields as AppraisalInfo. Unlike
     * that class it is not Serializable and has no print(), so toString() is its only text form.
     */
    public static class CommentInfo {
        /**
         * Has no setter and is set only by the int constructor; the no-argument constructor leaves
         * it at the int default 0.
         */
        private int dateType;
        private String busName;
        private String woStep;
        private String stepName;
        private String individualName;
        private String contactVal;
        private String appraisalId;
        private String appraisalVal;
        private String appraisalComment;
        private String createTime;
        private String appraisalImg;
        private String woStatus;
        private String headImg;
        private String appraisalCount;

        public CommentInfo() {
        }

        public CommentInfo(int dateType) {
            this.dateType = dateType;
        }

        public int getDateType() {
            return dateType;
        }

        public String getBusName() {
            return busName;
        }

        public void setBusName(String busName) {
            this.busName = busName;
        }

        public String getWoStep() {
            return woStep;
        }

        public void setWoStep(String woStep) {
            this.woStep = woStep;
        }

        public String getStepName() {
            return stepName;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }

        public String getIndividualName() {
            return individualName;
        }

        public void setIndividualName(String individualName) {
            this.individualName = individualName;
        }

        public String getContactVal() {
            return contactVal;
        }

        public void setContactVal(String contactVal) {
            this.contactVal = contactVal;
        }

        public String getAppraisalId() {
            return appraisalId;
        }

        public void setAppraisalId(String appraisalId) {
            this.appraisalId = appraisalId;
        }

        public String getAppraisalVal() {
            return appraisalVal;
        }

        public void setAppraisalVal(String appraisalVal) {
            this.appraisalVal = appraisalVal;
        }

        public String getAppraisalComment() {
            return appraisalComment;
        }

        public void setAppraisalComment(String appraisalComment) {
            this.appraisalComment = appraisalComment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAppraisalImg() {
            return appraisalImg;
        }

        public void setAppraisalImg(String appraisalImg) {
            this.appraisalImg = appraisalImg;
        }

        public String getWoStatus() {
            return woStatus;
        }

        public void setWoStatus(String woStatus) {
            this.woStatus = woStatus;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getAppraisalCount() {
            return appraisalCount;
        }

        public void setAppraisalCount(String appraisalCount) {
            this.appraisalCount = appraisalCount;
        }

        /**
         * Covers every field except dateType, each value in single quotes. A null field prints as
         * the text null, e.g. busName='null'.
         */
        @Override
        public String toString() {
            return "CommentInfo{" +
                    "busName='" + busName + '\'' +
                    ", woStep='" + woStep + '\'' +
                    ", stepName='" + stepName + '\'' +
                    ", individualName='" + individualName + '\'' +
                    ", contactVal='" + contactVal + '\'' +
                    ", appraisalId='" + appraisalId + '\'' +
                    ", appraisalVal='" + appraisalVal + '\'' +
                    ", appraisalComment='" + appraisalComment + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", appraisalImg='" + appraisalImg + '\'' +
                    ", woStatus='" + woStatus + '\'' +
                    ", headImg='" + headImg + '\'' +
                    ", appraisalCount='" + appraisalCount + '\'' +
                    '}';
        }
    }

    /**
     * Element type of the appraisal list. It adds step, description, image and timing fields to
     * the fields it shares with CommentInfo. The fixed serialVersionUID means stored instances are
     * checked against this constant rather than a compiler-computed default.
     */
    public static class AppraisalInfo implements Serializable{
		private static final long serialVersionUID = -6650537646449152355L;
		private final String TAG = "AppraisalInfo";

        /**
         * Set only through the int constructor; there is no setter, so a no-argument instance
         * reports 0.
         */
        private int dateType;
		private String busName;
		private String woStep;
		private String stepName;
		private String individualName;
		private String contactVal;
		private String appraisalId;
		private String appraisalVal;
		private String appraisalComment;
		private String createTime;
		private String appraisalImg;
		private String woStatus;
		private String headImg;
		private String appraisalCount;

		/**
		 * Read through getDesc() only; this class offers no setter for it, and neither it nor
		 * currStep is logged by print().
		 */
		private CurrentStepDescriptionModel desc;
		private String currStep;

		/**
		 * Stored and returned by setImgList/getImgList as one String, and logged as imgs by
		 * print().
		 */
		private String imgs;

		private String endTime;
        private String processDate;	//预约进展详情 处理的时间

        private List<RetRepairList.ImgInfo> appImgList;

		public AppraisalInfo() {
		}

		public AppraisalInfo(int dateType) {
			this.dateType = dateType;
		}

		public void setBusName(String val){
			this.busName = val;
		}
		public String getBusName(){
			return busName;
		}
		
		public void setWoStep(String val){
			this.woStep = val;
		}
		public String getWoStep(){
			return woStep;
		}

        public void setStepName(String val){
            this.stepName = val;
        }
        public String getStepName(){
            return stepName;
        }

		public String getCurrStep() {
			return currStep;
		}

		public CurrentStepDescriptionModel getDesc() {
			return desc;
		}

		/**
		 * 处理时间格式化为 " (05-24)"，结果缓存在 processDate
		 */
		private String processTime;
		/**
		 * Returns "" while processTime is empty. Otherwise it formats processTime with
		 * Utils.formatMDTime and stores the wrapped text in processDate. Later calls return that
		 * stored value without formatting again, and a processDate that is already non-empty is
		 * returned as is.
		 */
		public String getProcessTime() {
			if (TextUtils.isEmpty(processTime)) {
				return "";
			}
			if(TextUtils.isEmpty(processDate)) {
				String timeString = Utils.formatMDTime(processTime);
				// An empty format result stores "", which still counts as empty on the next call,
				// so formatting is retried on every call until it yields text.
				if (TextUtils.isEmpty(timeString)) {
					processDate = "";
				} else {
					processDate = " (" + timeString + ")";
				}
			}

			return processDate;
		}

		public void setIndividualName(String val){
			this.individualName = val;
		}
		public String getIndividualName(){
			return individualName;
		}
		
		public void setContactVal(String val){
			this.contactVal = val;
		}
		public String getContactVal(){
			return contactVal;
		}
		
		public void setAppraisalId(String val){
			this.appraisalId = val;
		}
		public String getAppraisalId(){
			return appraisalId;
		}

		public void setAppraisalVal(String val){
			this.appraisalVal = val;
		}
		public String getAppraisalVal(){
			return appraisalVal;
		}

		public void setAppraisalComment(String val){
			this.appraisalComment = val;
		}
		public String getAppraisalComment(){
			return appraisalComment;
		}
		
		public void setCreateTime(String val){
			this.createTime = val;
		}
		public String getCreateTime(){
			return createTime;
		}	
		
		public void setAppraisalImg(String val){
			this.appraisalImg = val;
		}
		public String getAppraisalImg(){
			return appraisalImg;
		}	
		
		public void setWoStatus(String val){
			this.woStatus = val;
		}
		public String getWoStatus(){
			return woStatus;
		}
		
		public void setImgList(String val){
			this.imgs = val;
		}
		public String getImgList(){
			return imgs;
		}

		public void setHeadImg(String val){
			this.headImg = val;
		}
		public String getHeadImg(){
			return headImg;
		}

		public void setAppraisalCount(String val){
			this.appraisalCount = val;
		}
		/**
		 * Null or empty counts fall back to "0". The returned string is therefore never null or
		 * empty, while print() still logs the raw field.
		 */
		public String getAppraisalCount(){
			return TextUtils.isEmpty(appraisalCount)?"0":appraisalCount;
		}
        public int getDateType() {
            return dateType;
        }
		/**
		 * Logs the fields shared with CommentInfo plus imgs, one per line. dateType, desc,
		 * currStep, processTime, processDate, endTime and appImgList are not logged.
		 */
		public void print(){
			LogUtils.d(TAG,"info:busName="+busName);
			LogUtils.d(TAG,"    :woStep="+woStep);
			LogUtils.d(TAG,"    :stepName="+stepName);
			LogUtils.d(TAG,"    :individualName="+individualName);
			LogUtils.d(TAG,"    :contactVal="+contactVal);
			LogUtils.d(TAG,"    :appraisalId="+appraisalId);
			LogUtils.d(TAG,"    :appraisalVal="+appraisalVal);
			LogUtils.d(TAG,"    :appraisalComment="+appraisalComment);
			LogUtils.d(TAG,"    :createTime="+createTime);
			LogUtils.d(TAG,"    :appraisalImg="+appraisalImg);
			LogUtils.d(TAG,"    :woStatus="+woStatus);
			LogUtils.d(TAG,"    :imgs="+imgs);
			LogUtils.d(TAG,"    :headImg="+headImg);
			LogUtils.d(TAG,"    :appraisalCount="+appraisalCount);
		}
    }
	
	/**
	 * Flat holder for the single detail record. Every field is a String except the paid-item list,
	 * and the fixed serialVersionUID pins its serialized form to this constant.
	 */
	public static class SubscribeDetailsInfo implements Serializable{
		private static final long serialVersionUID = -8878453437274422307L;
		private final String TAG = "SubscribeDetailsInfo";

		private String id;
		private String bussId;
		private String subject;
		private String addr;
        private String expectedServiceTime;
		private String emergency;
		private String source;
		private String createTime;
		private String woStatus;
		private String cusName;
		private String woId;
		private String busStepId;
		private String notPay;
		private String proStatus;
		private String businessName;
		private String displayPrice;
		private String appraisalType;
		private String payPrice;
		private String desc;
		private String cancelStatus;
		private String vendor;
		private String vendorContactTel;
		/**
		 * This field, together with subscribeCode and payType below, has a getter but no setter in
		 * this class.
		 */
		private String contactTel;
		private String returnable;
		private String isComment;
		private String subscribeCode;
		private String payType;

		/**
		 * Stored by reference through setPaidItemList; print() does not log it.
		 */
		private List<OrderPayItemDetailModel> paidItemList;
		
		public SubscribeDetailsInfo(){
		}
		public void setId(String val){
			this.id = val;
		}
		public String getId(){
			return id;
		}
		
		public void setBussId(String val){
			this.bussId = val;
		}
		public String getBussId(){
			return bussId;
		}
		
		public void setSubject(String val){
			this.subject = val;
		}
		public String getSubject(){
			return subject;
		}
		
		public void setAddr(String val){
			this.addr = val;
		}
		public String getAddr(){
			return addr;
		}
		
		public void setExpectedServiceTime(String val){
			this.expectedServiceTime = val;
		}
		public String getExpectedServiceTime(){
			return expectedServiceTime;
		}
		
		public void setEmergency(String val){
			this.emergency = val;
		}
		public String getEmergency(){
			return emergency;
		}
		
		public void setSource(String val){
			this.source = val;
		}
		public String getSource(){
			return source;
		}
		
		public void setCreateTime(String val){
			this.createTime = val;
		}
		public String getCreateTime(){
			return createTime;
		}
		
		public void setWoStatus(String val){
			this.woStatus = val;
		}
		public String getWoStatus(){
			return woStatus;
		}	
		
		public void setCusName(String val){
			this.cusName = val;
		}
		public String getCusName(){
			return cusName;
		}
		
		public void setWoId(String val){
			this.woId = val;
		}
		public String getWoId(){
			return woId;
		}

		public void setBusStepId(String val){
			this.busStepId = val;
		}
		public String getBusStepId(){
			return busStepId;
		}

		public void setNotPay(String val){
			this.notPay = val;
		}
		public String getNotPay(){
			return notPay;
		}

		public void setProStatus(String val){
			this.proStatus = val;
		}
		public String getProStatus(){
			return proStatus;
		}
		
		public void setBusinessName(String val){
			this.businessName = val;
		}
		public String getBusinessName(){
			return businessName;
		}
		
		public void setDisplayPrice(String val){
			this.displayPrice = val;
		}
		public String getDisplayPrice(){
			return displayPrice;
		}
		
		public void setAppraisalType(String val){
			this.appraisalType = val;
		}
		public String getAppraisalType(){
			return appraisalType;
		}
		
		public void setPayPrice(String val){
			this.payPrice = val;
		}
		public String getPayPrice(){
			return payPrice;
		}
		
		public void setDesc(String val){
			this.desc = val;
		}
		public String getDesc(){
			return desc;
		}
		
		public void setCancelStatus(String val){
			this.cancelStatus = val;
		}
		public String getCancelStatus(){
			return cancelStatus;
		}
		public void setVendor(String val){this.vendor = val;}
		public String getVendor(){return vendor;}

		public String getVendorContactTel() {
			return vendorContactTel;
		}

		public void setVendorContactTel(String vendorContactTel) {
			this.vendorContactTel = vendorContactTel;
		}

		public String getContactTel() {
			return contactTel;
		}

		public String getSubscribeCode() {
			return subscribeCode;
		}

		public String getPayType() {
			return payType;
		}

		public String getReturnable() {
			return returnable;
		}

		public void setReturnable(String returnable) {
			this.returnable = returnable;
		}
		public String getIsComment() {
			return isComment;
		}

		public void setIsComment(String isComment) {
			this.isComment = isComment;
		}
        public List<OrderPayItemDetailModel> getPaidItemList() {
            return paidItemList;
        }

        public void setPaidItemList(List<OrderPayItemDetailModel> paidItemList) {
            this.paidItemList = paidItemList;
        }

        /**
         * Logs the string fields one per line under this class's tag. vendor, vendorContactTel,
         * contactTel, subscribeCode, payType and paidItemList are left out.
         */
        public void print(){
			LogUtils.d(TAG,"info:id="+id);
			LogUtils.d(TAG,"    :bussId="+bussId);
			LogUtils.d(TAG,"    :subject="+subject);
			LogUtils.d(TAG,"    :addr="+addr);
			LogUtils.d(TAG,"    :expectedServiceTime="+expectedServiceTime);
			LogUtils.d(TAG,"    :emergency="+emergency);
			LogUtils.d(TAG,"    :source="+source);
			LogUtils.d(TAG,"    :createTime="+createTime);
			LogUtils.d(TAG,"    :woStatus="+woStatus);
			LogUtils.d(TAG,"    :cusName="+cusName);
			LogUtils.d(TAG,"    :woId="+woId);
			LogUtils.d(TAG,"    :busStepId="+busStepId);
			LogUtils.d(TAG,"    :notPay="+notPay);
			LogUtils.d(TAG,"    :proStatus="+proStatus);
			LogUtils.d(TAG,"    :businessName="+businessName);
			LogUtils.d(TAG,"    :displayPrice="+displayPrice);
			LogUtils.d(TAG,"    :appraisalType="+appraisalType);
			LogUtils.d(TAG,"    :payPrice="+payPrice);
			LogUtils.d(TAG,"    :desc="+desc);
			LogUtils.d(TAG,"    :cancelStatus="+cancelStatus);
			LogUtils.d(TAG,"    :returnable="+returnable);
			LogUtils.d(TAG,"    :isComment="+isComment);
		}
	}
    /**
     * Holder for one entry of the outer buttons list. It is not Serializable, and its four strings
     * are logged by print() under the ButtonInfo tag.
     */
    public static class ButtonInfo{
        private final String TAG = "ButtonInfo";

        private String operateId;
        private String operateName;
        private String buttonType;
        private String buttonColour;

        public ButtonInfo(){
        }

        public String getOperateId() {
            return operateId;
        }

        public void setOperateId(String operateId) {
            this.operateId = operateId;
        }

        public String getOperateName() {
            return operateName;
        }

        public void setOperateName(String operateName) {
            this.operateName = operateName;
        }

        public String getButtonType() {
            return buttonType;
        }

        public void setButtonType(String buttonType) {
            this.buttonType = buttonType;
        }

        public String getButtonColour() {
            return buttonColour;
        }

        public void setButtonColour(String buttonColour) {
            this.buttonColour = buttonColour;
        }

        /**
         * Called by the outer print() once per element of the buttons list, in list order.
         */
        public void print(){
            LogUtils.d(TAG, "info:operateId=" + operateId);
            LogUtils.d(TAG,"    :operateName="+operateName);
            LogUtils.d(TAG,"    :buttonType="+buttonType);
            LogUtils.d(TAG,"    :buttonColour="+buttonColour);
        }
    }

    /**
     * Serializable pair of two strings with no print(). toString() quotes both, e.g. a fresh
     * instance gives ReceiptInfo{orderNo='null', receiptId='null'}.
     */
    public static class ReceiptInfo implements Serializable {

        private String orderNo;
        private String receiptId;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getReceiptId() {
            return receiptId;
        }

        public void setReceiptId(String receiptId) {
            this.receiptId = receiptId;
        }

        @Override
        public String toString() {
            return "ReceiptInfo{" +
                    "orderNo='" + orderNo + '\'' +
                    ", receiptId='" + receiptId + '\'' +
                    '}';
        }
    }
}
