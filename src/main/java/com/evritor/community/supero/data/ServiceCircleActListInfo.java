/*
 * An item type that holds a list of CircleActDetailInfo records, each pairing an int dataType with
 * a CircleActShowData of string fields. Because it extends ServiceItemBean, it can be stored in
 * the item lists of ServiceActivityInfo or ServiceHeadlineInfo. Their print loops then reach this
 * class's print override, which walks the records and calls print on each one in order.
 */
package com.evritor.community.supero.data;

import java.util.List;

/**
 * 圈子动态列表
 */
public class ServiceCircleActListInfo extends ServiceItemBean {
    private static final String TAG = ServiceCircleActListInfo.class.getSimpleName();
    /**
     * Null until setCircleActList is called. The setter keeps the caller's list object rather than
     * a copy.
     */
    private List<CircleActDetailInfo>   mList;

    /**
     * The accessor names use CircleActList while the field is mList. The getter returns the stored
     * list itself.
     */
    public List<CircleActDetailInfo> getCircleActList() {
        return mList;
    }

    public void setCircleActList(List<CircleActDetailInfo> list) {
        this.mList = list;
    }
    @Override
    public void print(){
        if(mList != null){
            for(int i = 0 ; i < mList.size() ; i ++ ){
                // A null record in the list makes the following print call throw
                // NullPointerException.
                CircleActDetailInfo info = mList.get(i) ;
                info.print();
            }
        }
    }
    /**
     * One record: an int dataType and a showData object. It is a plain static nested class and
     * does not extend ServiceItemBean.
     */
    public static class CircleActDetailInfo {
        private int dataType ;
        private CircleActShowData showData ;

        /**
         * null until setShowData is called. Callers must check it before reading any show field.
         */
        public CircleActShowData getShowData() {
            return showData;
        }

        public void setShowData(CircleActShowData showData) {
            this.showData = showData;
        }

        /**
         * Returns 0 for a record whose type was never set, so 0 cannot be told apart from a real
         * type of 0.
         */
        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }
        public void print(){

        }
        /**
         * Holds the same string fields as ActivityDetailInfo except enterpriseName, industry and
         * dataType, which gives 22 fields. It has no print method and does not extend
         * ServiceItemBean.
         */
        public static class CircleActShowData{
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
            private String applyStatus ;
            private String isLike ;
            private String source ;
            private String isAppraisal ;

            /**
             * The accessors here are ordered alphabetically by field name rather than in field
             * order. Each is a plain get/set with no checks, and null passes through unchanged.
             */
            public String getActAdd() {
                return actAdd;
            }

            public void setActAdd(String actAdd) {
                this.actAdd = actAdd;
            }

            public String getActBtime() {
                return actBtime;
            }

            public void setActBtime(String actBtime) {
                this.actBtime = actBtime;
            }

            public String getActCost() {
                return actCost;
            }

            public void setActCost(String actCost) {
                this.actCost = actCost;
            }

            /**
             * Like actBtime, this is kept as an uninterpreted string.
             */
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

            public String getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(String applyStatus) {
                this.applyStatus = applyStatus;
            }

            public String getConver() {
                return conver;
            }

            public void setConver(String conver) {
                this.conver = conver;
            }

            public String getHeadPhoto() {
                return headPhoto;
            }

            public void setHeadPhoto(String headPhoto) {
                this.headPhoto = headPhoto;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsAppraisal() {
                return isAppraisal;
            }

            public void setIsAppraisal(String isAppraisal) {
                this.isAppraisal = isAppraisal;
            }

            public String getIsLike() {
                return isLike;
            }

            public void setIsLike(String isLike) {
                this.isLike = isLike;
            }

            public String getIsRead() {
                return isRead;
            }

            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public String getObjectType() {
                return objectType;
            }

            public void setObjectType(String objectType) {
                this.objectType = objectType;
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

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getTempletId() {
                return templetId;
            }

            public void setTempletId(String templetId) {
                this.templetId = templetId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
