/*
 * Wraps a list of ServiceItemBean items and logs them. print writes the list size, or the word
 * null when the list was never set, then calls print on each item in list order.
 * ActivityDetailInfo is one item type: a flat set of 25 string fields with accessors, whose print
 * override logs every field on its own line. Other item types log whatever their own print
 * produces.
 */
package com.evritor.community.supero.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

/**
 * 活动
 */
public class ServiceActivityInfo {
    /**
     * Also used by the nested ActivityDetailInfo, so its lines are logged under this outer class's
     * simple name.
     */
    private static final String TAG = ServiceActivityInfo.class.getSimpleName();
    /**
     * Null until setList is called. The setter stores the caller's list object and getList returns
     * that same object, so changes made through either reference appear in print.
     */
    private List<ServiceItemBean>   mList;

    public List<ServiceItemBean> getList() {
        return mList;
    }

    public void setList(List<ServiceItemBean> mList) {
        this.mList = mList;
    }
    /**
     * Example: a list holding two ActivityDetailInfo items logs "activity size=2" and then 25
     * lines per item, 51 lines in all. An empty list logs only "activity size=0".
     */
    public void print(){
        LogUtils.d(TAG,"    :activity size=" + (   mList == null ? "null" : mList.size() ) );
        if(mList != null){
            for(int i = 0 ; i < mList.size() ; i ++ ){
                // Calls the item's own print override. A null element in the list makes this call
                // throw NullPointerException.
                mList.get(i).print();
            }
        }
    }
    /**
     * One activity record. Every field is a String, including flags, counts and times, so values
     * are kept exactly as given, and no accessor parses, trims or validates them.
     */
    public static class ActivityDetailInfo extends ServiceItemBean{
        private String id ;
        private String objectType  ;
        private String title ;
        private String conver ;
        private String publishPerson ;
        private String publishPersonId ;
        private String publishTime ;
        private String templetId ;
        private String isRead ;
        private String actCost ;
        private String actBtime ;
        private String actEtime ;
        private String actPersons ;
        private String actAdd ;
        private String actStatus ;
        private String actType ;
        private String actTypeName ;
        private String headPhoto ;
        private String enterpriseName ;
        private String industry ;
        private String applyStatus ;
        private String isLike ;
        private String source ;
        private String isAppraisal ;
        private String dataType ;
        /**
         * Every accessor below is a plain get/set pair with no checks. null is stored and returned
         * as is, and unset fields stay null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getConver() {
            return conver;
        }

        public void setConver(String conver) {
            this.conver = conver;
        }

        public String getPublishPerson() {
            return publishPerson;
        }

        public void setPublishPerson(String publishPerson) {
            this.publishPerson = publishPerson;
        }

        public String getPublishPersonId() {
            return publishPersonId;
        }

        public void setPublishPersonId(String publishPersonId) {
            this.publishPersonId = publishPersonId;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getTempletId() {
            return templetId;
        }

        public void setTempletId(String templetId) {
            this.templetId = templetId;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getActCost() {
            return actCost;
        }

        public void setActCost(String actCost) {
            this.actCost = actCost;
        }

        /**
         * actBtime and actEtime are opaque strings here. Nothing in this class compares, orders or
         * formats them.
         */
        public String getActBtime() {
            return actBtime;
        }

        public void setActBtime(String actBtime) {
            this.actBtime = actBtime;
        }

        public String getActEtime() {
            return actEtime;
        }

        public void setActEtime(String actEtime) {
            this.actEtime = actEtime;
        }

        public String getActPersons() {
            return actPersons;
        }

        public void setActPersons(String actPersons) {
            this.actPersons = actPersons;
        }

        public String getActAdd() {
            return actAdd;
        }

        public void setActAdd(String actAdd) {
            this.actAdd = actAdd;
        }

        /**
         * actStatus, like applyStatus and the is-prefixed fields, is a String, so any comparison
         * against it must use string values.
         */
        public String getActStatus() {
            return actStatus;
        }

        public void setActStatus(String actStatus) {
            this.actStatus = actStatus;
        }

        public String getActType() {
            return actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getActTypeName() {
            return actTypeName;
        }

        public void setActTypeName(String actTypeName) {
            this.actTypeName = actTypeName;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getIsAppraisal() {
            return isAppraisal;
        }

        public void setIsAppraisal(String isAppraisal) {
            this.isAppraisal = isAppraisal;
        }

        /**
         * dataType here is a String, while the detail record in ServiceCircleActListInfo holds an
         * int dataType.
         */
        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        @Override
        public void print() {
            LogUtils.d(TAG,"info:id=" + id);
            LogUtils.d(TAG,"    :objectType=" + objectType);
            LogUtils.d(TAG,"    :title=" + title);
            LogUtils.d(TAG,"    :conver=" + conver);
            LogUtils.d(TAG,"    :publishPerson=" + publishPerson);
            LogUtils.d(TAG,"    :publishPersonId=" + publishPersonId);
            LogUtils.d(TAG,"    :publishTime=" + publishTime);
            LogUtils.d(TAG,"    :templetId=" + templetId);
            LogUtils.d(TAG,"    :isRead=" + isRead);
            LogUtils.d(TAG,"    :actCost=" + actCost);
            LogUtils.d(TAG,"    :actBtime=" + actBtime);
            LogUtils.d(TAG,"    :actEtime=" + actEtime);
            LogUtils.d(TAG,"    :actPersons=" + actPersons);
            LogUtils.d(TAG,"    :actAdd=" + actAdd);
            LogUtils.d(TAG,"    :actStatus=" + actStatus);
            LogUtils.d(TAG,"    :actType=" + actType);
            LogUtils.d(TAG,"    :actTypeName=" + actTypeName);
            LogUtils.d(TAG,"    :headPhoto=" + headPhoto);
            LogUtils.d(TAG,"    :enterpriseName=" + enterpriseName);
            LogUtils.d(TAG,"    :industry=" + industry);
            LogUtils.d(TAG,"    :applyStatus=" + applyStatus);
            LogUtils.d(TAG,"    :isLike=" + isLike);
            LogUtils.d(TAG,"    :source=" + source);
            LogUtils.d(TAG,"    :isAppraisal=" + isAppraisal);
            LogUtils.d(TAG,"    :dataType=" + dataType);
        }
    }
}
