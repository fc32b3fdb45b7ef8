/*
 * Holds a list of incident records on top of RetBase, with an optional nested image record in each
 * one. setList and getList share the caller's list, print logs the base part and then each record,
 * and clear empties and drops the list. Several IncidentInfo getters replace a null or empty field
 * with a default and store it back, so reading a record changes what its print later shows.
 * IncidentInfo and ImgInfo both implement Serializable, so a record holding image objects can be
 * serialized whole.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetRepairList extends RetBase {
	
	private final static String TAG = "RepairList";
	
	/**
	 * This is null until setList is called and after clear. It is the caller's own list object,
	 * not a copy.
	 */
	private List<IncidentInfo> mList;
	
	public RetRepairList() {
		super(TAG);
	}

	public void setList(List<IncidentInfo> list) {
		this.mList = list;
	}

	public List<IncidentInfo> getList() {
		return this.mList;
	}

    @Override
    public void print() {
        super.print();
        // The base part is logged first, then every record. A null element would throw when its
        // print is called.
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
    	// The shared list is emptied before the reference is dropped, so holders of the list from
    	// getList see it empty. After this, print logs "data:null".
    	if(mList != null) {
    		mList.clear();
    		mList = null;
    	}
    }
	
    // 报修申请基本信息，以及包含的图片信息
    public static class IncidentInfo implements Serializable{
    	/**
    	 * A fixed serialVersionUID lets Java serialization accept streams from this class after
    	 * compatible field changes. Changing or removing it makes those streams fail with
    	 * InvalidClassException.
    	 */
    	private static final long serialVersionUID = 8513919074998807568L;
		private final String TAG = "IncidentInfo";

		// 附加信息
		private int dataType;
	
		/**
		 * These are the state codes "1" to "6" for incidentState. getIncidentState falls back to
		 * "0", which matches none of them, so comparisons against these constants all fail for a
		 * record with no state.
		 */
		public static final String STATE_INCIDENT_FOLLOW = "1";    // 跟进中
		public static final String STATE_INCIDENT_NOT_PAY = "2";   // 未支付
		public static final String STATE_INCIDENT_NO_COMMENT = "3";// 用户未评价
		public static final String STATE_INCIDENT_COMMENTED = "4"; // 已评价
		public static final String STATE_INCIDENT_CANCEL = "5";    // 已取消
		public static final String STATE_INCIDENT_UNCONFIRM = "6"; // 待确认

		private String busId;

		//订单是否属于本人
		private String isSelfOrder; //1.是；0：否
	
		private String subject;             // 主题
		private String incidentState;       // 工单状态
		private String incidentCode;
		private String incidentId;
		private String subId;
		private String description;         // 描述
		private String subscribeCode;
		// 评价信息
		private String appraisalNum;        // 评价数量
		private String appraisalVal;        // 评分
		private String upNum;               // 点赞数量
		private String downNum;             // 踩数量
		/**
		 * This field has no getter; setImg is its only writer and print its only reader. It must
		 * stay an ImgInfo, which is Serializable, or serializing an IncidentInfo that holds one
		 * fails.
		 */
		@Deprecated
	    private ImgInfo img;
		private String imgId;
		private String addr;                // 地址
		private String businessCode;
		private String subscribeTime;       // 订阅时间

		private String userName;

	    // 是否为新建的单
	    private String isNewCreate;
	    
		//预计服务时长
		private String expectedServiceTime;
		private String custName;
		private String weekDay;

		/**
		 * dataType keeps its default of 0 here.
		 */
		public IncidentInfo() {
			super();
		}
		/**
		 * This constructor is the only way to set dataType, since no setter exists for it.
		 */
		public IncidentInfo(int datatype) {
			super();
			dataType = datatype;
		}
		public void setSubId(String subId) {
			this.subId = subId;
		}
		public String getSubId() {
			return subId;
		}
		public void setBusId(String busId) {
			this.busId = busId;
		}
		public String getBusId() {
			return busId;
		}
		public void setIncidentId(String incidentId) {
			this.incidentId = incidentId;
		}
		public String getIncidentId() {
			return this.incidentId;
		}
		public void setSubject(String subject) {
			this.subject = subject;
		}
		public String getSubject() {
			return subject;
		}
		public void setIncidentCode(String code) {
			this.incidentCode = code;
		}
		public String getIncidentCode() {
			return this.incidentCode;
		}
		public void setBusinessCode(String bussinessCode) {
			this.businessCode = bussinessCode;
		}
		public String getBusinessCode() {
			return this.businessCode;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public String getDescription() {
			return this.description;
		}
		public void setAddr(String addr) {
			this.addr = addr;
		}
		public String getAddr() {
			return addr;
		}
		public void setSubscribeTime(String time) {
			this.subscribeTime = time;
		}
		public String getSubscribeTime() {
			return subscribeTime;
		}
		public void setIncidentState(String incidentState) {
			this.incidentState = incidentState;
		}
		public String getIncidentState() {
			// A null or "" state is replaced by TYPE_OTHER_ORDER ("0") and written back to the
			// field. After the first call, print shows "0" where it showed null before.
			if(TextUtils.isEmpty(incidentState)) {
				incidentState = IncidentInfo.TYPE_OTHER_ORDER;
			}
			return incidentState;
		}
		public void setImgId(String imgId) {
			this.imgId = imgId;
		}
		public String getImgId() {
			return imgId;
		}
		public void setImg(ImgInfo imgInfo) {
			this.img = imgInfo;
		}
		public void setUpNum(String upNum) {
			this.upNum = upNum;
		}
		public String getUpNum() {
			// The count getters follow the same rule: a null or "" value becomes "0" and is
			// stored. For example, an unset upNum prints as null until getUpNum is first called,
			// and as "0" afterwards.
			if(TextUtils.isEmpty(upNum)) {
				upNum = "0";
			}
			return upNum;
		}
		public void setDownNum(String downNum) {
			this.downNum = downNum;
		}
		public String getDownNum() {
			if(TextUtils.isEmpty(downNum)) {
				downNum = "0";
			}
			return downNum;
		}
		public void setAppraisalNum(String appraisalNum) {
			this.appraisalNum = appraisalNum;
		}
		public String getAppraisalNum() {
			if(TextUtils.isEmpty(appraisalNum)) {
				appraisalNum = "0";
			}
			return appraisalNum;
		}
		public String getAppraisalVal() {
			// A null or "" score becomes "0" and is stored. print never logs appraisalVal, so the
			// change is only visible through this getter.
			if(TextUtils.isEmpty(appraisalVal)) {
				appraisalVal = "0";
			}
			return appraisalVal;
		}
		/**
		 * The overloads are crossed by parameter type. Both String versions, setHeadImg(String)
		 * and setHeadPhoto(String), write headPhoto, and getHeadImg returns it. Both ImgInfo
		 * versions write HeadImg. A bare null argument is ambiguous between the two overloads and
		 * will not compile without a cast.
		 */
		public void setHeadImg(String mHeadImg) {
			this.headPhoto = mHeadImg;
		}
		public String getHeadImg() {
			return headPhoto;
		}
		public void setUserName(String userName) {
			this.userName = userName;
		}
		public String getUserName() {
			return userName;
		}
		public void setSubscribeCode(String subscribeCode) {
			this.subscribeCode = subscribeCode;
		}
		public String getSubscribeCode() {
			return subscribeCode;
		}
		private String headPhoto;
		/**
		 * This overload takes an ImgInfo and therefore writes HeadImg, not headPhoto.
		 */
		public void setHeadPhoto(ImgInfo headPhotoInfo) {
			HeadImg = headPhotoInfo;
		}
		/**
		 * This field has no getter and is read only by print. Like img, it must stay Serializable
		 * for the record to serialize.
		 */
		@Deprecated
	    private ImgInfo HeadImg;

		public int getDataType() {
			return dataType;
		}
		
		/**
		 * These constants use the same "1"/"0" values as the isSelfOrder encoding.
		 * TYPE_OTHER_ORDER also serves as the fallback that getIncidentState stores.
		 */
		public final static String TYPE_OTHER_ORDER = "0";
		public final static String TYPE_MY_ORDER = "1";
		
		public String getCustName() {
			// A null or "" name gives "" without writing the field. getWeekDay and
			// getExpectedServiceTime, by contrast, store the "".
			return TextUtils.isEmpty(custName) ? "" : custName;
		}
		public String getWeekDay() {
			if(TextUtils.isEmpty(weekDay)){
				weekDay = "";
			}
			return weekDay;
		}
		public void setIsSelfOrder(String mIsSelfOrder) {
			this.isSelfOrder = mIsSelfOrder;
		}
		public void setWeekDay(String mWeekDay) {
			this.weekDay = mWeekDay;
		}
		public String getIsSelfOrder() {
			return isSelfOrder;
		}
		public void setExpectedServiceTime(String expectedServiceTime) {
			this.expectedServiceTime = expectedServiceTime;
		}
		public void setAppraisalVal(String appraisalVal) {
			this.appraisalVal = appraisalVal;
		}
		public void setHeadPhoto(String headPhoto) {
			this.headPhoto = headPhoto;
		}
		public void setHeadImg(ImgInfo headImg) {
			this.HeadImg = headImg;
		}
		public void setCustName(String custName) {
			this.custName = custName;
		}
		public String getExpectedServiceTime() {
			if(TextUtils.isEmpty(expectedServiceTime)){
				expectedServiceTime = "";
			}
			return expectedServiceTime;
		}
		public String getIsNewCreate() {
			return this.isNewCreate;
		}
		public void setIsNewCreate(String isNewCreate) {
			this.isNewCreate = isNewCreate;
		}
		public void print() {
	        // print reads the fields directly, so it shows any defaults earlier getter calls have
	        // stored. It leaves out appraisalVal, custName, weekDay, expectedServiceTime,
	        // isSelfOrder and dataType.
	        LogUtils.d(TAG, "info:subId=" + subId);
	        LogUtils.d(TAG, "    :busId=" + busId);
	        LogUtils.d(TAG, "    :incidentId=" + incidentId);
	        LogUtils.d(TAG, "    :subject=" + subject);
	        LogUtils.d(TAG, "    :incidentCode=" + incidentCode);
	        LogUtils.d(TAG, "    :businessCode=" + businessCode);
	        LogUtils.d(TAG, "    :description=" + description);
	        LogUtils.d(TAG, "    :addr=" + addr);
	        LogUtils.d(TAG, "    :subscribeTime=" + subscribeTime);
	        LogUtils.d(TAG, "    :incidentState=" + incidentState);
	        LogUtils.d(TAG, "    :imgId=" + imgId);
	        // A nested image logs through its own print under its own tag, after a marker line
	        // saying whether it is set.
	        if (img == null) {
	            LogUtils.d(TAG, "    :img=null");
	        } else {
	            LogUtils.d(TAG, "    :img!=null");
	            img.print();
	        }
	        LogUtils.d(TAG, "    :upNum=" + upNum);
	        LogUtils.d(TAG, "    :downNum=" + downNum);
	        LogUtils.d(TAG, "    :appraisalNum=" + appraisalNum);
	        LogUtils.d(TAG, "    :headPhoto=" + headPhoto);
	        LogUtils.d(TAG, "    :userName=" + userName);
	        LogUtils.d(TAG, "    :subscribeCode=" + subscribeCode);
	        if (HeadImg == null) {
	            LogUtils.d(TAG, "    :HeadImg=null");
	        } else {
	            LogUtils.d(TAG, "    :HeadImg!=null");
	            HeadImg.print();
	        }
	        LogUtils.d(TAG, "    :isNewCreate=" + isNewCreate);
	    }
    }

    // 申请单图片
    public static class ImgInfo implements Serializable{
        /**
         * This is an image record nested in IncidentInfo; every field is a String stored as given.
         * The accessors do not match the field casing, for example setId and getId reach the field
         * ID.
         */
        private final String TAG = "ImgInfo";
        private String ID;
        private String ImgName;
        private String ImgPath;
        private String ImgSpath;
        private String imgDesc;
        private String DocId;

        public void setId(String id) {
        	this.ID = id;
        }
        public String getId() {
        	return this.ID;
        }
        public void setImgPath(String imgPath) {
        	this.ImgPath = imgPath;
        }
        public String getImgPath() {
            return ImgPath;
        }
        public void setImgSpath(String imgSpath) {
        	this.ImgSpath = imgSpath;
        }
        public String getImgSpath() {
            return ImgSpath;
        }
        public void setImgDesc(String imgDesc) {
        	this.imgDesc = imgDesc;
        }
        public String getImgDesc() {
            return imgDesc;
        }
        public void setDocId(String docId) {
        	this.DocId = docId;
        }
        public String getDocId() {
            return DocId;
        }
        public void setImgName(String imgName) {
        	this.ImgName = imgName;
        }
        public String getImgName() {
            return ImgName;
        }
        public void print() {
            // All six fields are logged in one block, so a null shows as "null".
            LogUtils.d(TAG, "info:ID=" + ID);
            LogUtils.d(TAG, "    :ImgPath=" + ImgPath);
            LogUtils.d(TAG, "    :ImgSpath=" + ImgSpath);
            LogUtils.d(TAG, "    :imgDesc=" + imgDesc);
            LogUtils.d(TAG, "    :DocId=" + DocId);
            LogUtils.d(TAG, "    :ImgName=" + ImgName);
        }
    }
}
