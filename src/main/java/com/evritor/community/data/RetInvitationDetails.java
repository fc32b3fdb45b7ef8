/*
 * Holds one invitation-details result. RetInvitationDetails wraps a single InvitationDetailsInfo
 * record, which callers fill through setInfo and read back with getInfo. The record is a bag of
 * string fields with paired accessors, and it is Serializable so it can be passed in serialized
 * form. print first calls the RetBase print, then either notes a missing record or hands the
 * record's fields to LogUtils.d one line at a time. clear drops the record.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

public class RetInvitationDetails extends RetBase {

	/**
	 * Passed to the RetBase constructor and used as the tag for the wrapper's own log lines; the
	 * nested record logs under its own tag.
	 */
	private static final String TAG = "InvitationDetails";
	/**
	 * Null until setInfo is called and null again after clear, so callers of getInfo must handle
	 * null.
	 */
	private InvitationDetailsInfo mInfo;
	
	public RetInvitationDetails() {
		super(TAG);
	}
	
	public void setInfo(InvitationDetailsInfo info) {
		mInfo = info;
	}
	
	public InvitationDetailsInfo getInfo() {
		return mInfo;
	}
	
	/**
	 * Prints the base part first so the payload lines follow it; a null record gives the single
	 * line data:null rather than a NullPointerException.
	 */
	public void print() {
		super.print();
		if (mInfo == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			mInfo.print();
		}
	}
	
	/**
	 * Only the reference is dropped; an InvitationDetailsInfo already returned by getInfo stays
	 * intact.
	 */
	public void clear() {
		mInfo = null;
	}
	
	/**
	 * Every field is a String, including time, period and status, so nothing is parsed or
	 * validated here; unset fields stay null.
	 */
	public static class InvitationDetailsInfo implements Serializable {
		
		/**
		 * Tag for the record's own lines, distinct from the wrapper's tag so the two can be told
		 * apart in the log.
		 */
		private final String TAG="InvitationDetailsInfo";
		/**
		 * Fixed stream version id: keeping it unchanged lets records serialized earlier still be
		 * read after compatible field changes, while changing it makes older serialized forms fail
		 * to deserialize.
		 */
		private static final long serialVersionUID = 5356293903765910594L;
		private String id;//邀访者预约id
		private String qrCode;//邀访者二维码
		private String qrNum;//凭证码
		private String subTime;//预约时间		
		private String period;//预约时段
		private String guest;//来访人
		private String guestPhone;//来访人联系电话
		private String subject;//抬头
		private String addr;//来访地址
		private String contactPerson;//联系人
		private String contactPhone;//联系人电话
		private String parking;//来访车牌号
		private String imgUrl;//二维码图片远程地址
		private String projectId;// 小区ID
		private String enterpriseName;// 所属企业
		private String status;// 状态
		private String description;// 描述
		private String isShowInviter;//是否显示邀请人和手机号码。
		
		public String getIsShowInviter() {
			return isShowInviter;
		}

		public void setIsShowInviter(String isShowInviter) {
			this.isShowInviter = isShowInviter;
		}

		public void setId(String id) {
			this.id = id;
		}
		
		public String getId() {
			return id;
		}
		
		public void setQrCode(String qrCode) {
			this.qrCode = qrCode;
		}
		
		public String getQrCode() {
			return qrCode;
		}
		
		public void setSubTime(String subTime) {
			this.subTime = subTime;
		}
		
		public String getSubTime() {
			return subTime;
		}
		
		public void setPeriod(String period) {
			this.period = period;
		}
		
		public String getPeriod() {
			return period;
		}
		
		public void setGuest(String guest) {
			this.guest = guest;
		}
		
		public String getGuest() {
			return guest;
		}
		
		public void setGuestPhone(String guestPhone) {
			this.guestPhone = guestPhone;
		}
		
		public String getGuestPhone() {
			return guestPhone;
		}
		
		public void setSubject(String subject) {
			this.subject = subject;
		}
		
		public String getSubject() {
			return subject;
		}
		
		public void setAddr(String addr) {
			this.addr = addr;
		}
		
		public String getAddr() {
			return addr;
		}
		
		public void setContactPerson(String contactPerson) {
			this.contactPerson = contactPerson;
		}
		
		public String getContactPerson() {
			return contactPerson;
		}
		
		public void setContactPhone(String contactPhone) {
			this.contactPhone = contactPhone;
		}
		
		public String getContactPhone() {
			return contactPhone;
		}
		
		public void setParking(String parking) {
			this.parking = parking;
		}
		
		public String getParking() {
			return parking;
		}
		
		public void setQrNum(String qrNum) {
			this.qrNum = qrNum;
		}
		
		public String getQrNum() {
			return qrNum;
		}
		
		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}
		
		public String getImgUrl() {
			return imgUrl;
		}

		public String getProjectId() {
			return projectId;
		}

		public void setProjectId(String projectId) {
			this.projectId = projectId;
		}

		public String getEnterpriseName() {
			return enterpriseName;
		}

		public void setEnterpriseName(String enterpriseName) {
			this.enterpriseName = enterpriseName;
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
		 * Writes one line per field, labelling the first Info: and indenting the rest so a record
		 * reads as one block; a null field shows as the text null through string concatenation.
		 */
		public void print() {
			LogUtils.d(TAG, "Info:id=" + id);
			LogUtils.d(TAG, "    :qrCode=" + qrCode);
			LogUtils.d(TAG, "    :qrNum=" + qrNum);
			LogUtils.d(TAG, "    :subTime=" + subTime);
			LogUtils.d(TAG, "    :period=" + period);
			LogUtils.d(TAG, "    :guest=" + guest);
			LogUtils.d(TAG, "    :guestPhone=" + guestPhone);
			LogUtils.d(TAG, "    :subject=" + subject);
			LogUtils.d(TAG, "    :addr=" + addr);
			LogUtils.d(TAG, "    :contactPerson=" + contactPerson);
			LogUtils.d(TAG, "    :contactPhone=" + contactPhone);
			LogUtils.d(TAG, "    :parking=" + parking);
			LogUtils.d(TAG, "    :imgUrl=" + imgUrl);
			LogUtils.d(TAG, "    :projectId=" + projectId);
			LogUtils.d(TAG, "    :enterpriseName=" + enterpriseName);
			LogUtils.d(TAG, "    :status=" + status);
			LogUtils.d(TAG, "    :description=" + description);
		}
	}
}
