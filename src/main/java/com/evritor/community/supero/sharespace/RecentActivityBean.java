/*
 * Data holder for one recent-activity entry. It extends ShareSpaceItemBean, adds a dataType string
 * and wraps the payload in a nested ShowDataBean. Every field is a String stored as given, with no
 * parsing, defaults or validation, so a field never set stays null and prints as null in toString.
 * The class has no logic beyond getters, setters and toString.
 */
package com.evritor.community.supero.sharespace;

/**
 * 描述：消息中心 最近参加的活动返回结果
 */

public class RecentActivityBean extends ShareSpaceItemBean{

    /**
     * Null until setShowData is called, so callers reading nested values should check it first.
     */
    private ShowDataBean showData;
    /**
     * This outer dataType is separate from the dataType inside ShowDataBean. The two are set
     * independently and may differ.
     */
    private String dataType;

    public ShowDataBean getShowData() {
        return showData;
    }

    public void setShowData(ShowDataBean showData) {
        this.showData = showData;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    @Override
    public String toString() {
        return "RecentActivityBean{" +
                "showData=" + showData +
                ", dataType='" + dataType + '\'' +
                '}';
    }

    /**
     * A static nested class, so instances need no enclosing RecentActivityBean and can be created
     * on their own. It carries 25 string fields, each with a plain getter and setter.
     */
    public static class ShowDataBean {

        private String id;
        private String objectType;
        private String title;
        /**
         * The field name conver is used as it stands. Any mapping that works by field name must
         * spell it the same way.
         */
        private String conver;
        private String publishPerson;
        private String publishPersonId;
        private String publishTime;
        /**
         * The same holds for templetId: renaming it would break a name-based mapping.
         */
        private String templetId;
        /**
         * isRead, isLike and isAppraisal hold flags as text rather than booleans, so code that
         * tests them must compare strings.
         */
        private String isRead;
        /**
         * actCost is a string, so arithmetic needs an explicit parse, which fails on empty or
         * non-numeric text.
         */
        private String actCost;
        /**
         * actBtime and actEtime are kept as unparsed strings. Any ordering or duration logic must
         * parse them in the format the producer uses.
         */
        private String actBtime;
        private String actEtime;
        /**
         * actPersons is also a string, so a count must be parsed before it is compared.
         */
        private String actPersons;
        private String actAdd;
        /**
         * actStatus and applyStatus are opaque codes here; this class gives them no meaning.
         */
        private String actStatus;
        private String actType;
        /**
         * actTypeName sits beside actType, but the two are set separately and nothing keeps them
         * consistent.
         */
        private String actTypeName;
        private String headPhoto;
        private String enterpriseName;
        private String industry;
        private String applyStatus;
        private String isLike;
        private String source;
        private String isAppraisal;
        /**
         * A dataType also exists on the outer bean; this one belongs to the nested payload.
         */
        private String dataType;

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

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        @Override
        public String toString() {
            return "ActivityDetailInfo{" +
                    "id='" + id + '\'' +
                    ", objectType='" + objectType + '\'' +
                    ", title='" + title + '\'' +
                    ", conver='" + conver + '\'' +
                    ", publishPerson='" + publishPerson + '\'' +
                    ", publishPersonId='" + publishPersonId + '\'' +
                    ", publishTime='" + publishTime + '\'' +
                    ", templetId='" + templetId + '\'' +
                    ", isRead='" + isRead + '\'' +
                    ", actCost='" + actCost + '\'' +
                    ", actBtime='" + actBtime + '\'' +
                    ", actEtime='" + actEtime + '\'' +
                    ", actPersons='" + actPersons + '\'' +
                    ", actAdd='" + actAdd + '\'' +
                    ", actStatus='" + actStatus + '\'' +
                    ", actType='" + actType + '\'' +
                    ", actTypeName='" + actTypeName + '\'' +
                    ", headPhoto='" + headPhoto + '\'' +
                    ", enterpriseName='" + enterpriseName + '\'' +
                    ", industry='" + industry + '\'' +
                    ", applyStatus='" + applyStatus + '\'' +
                    ", isLike='" + isLike + '\'' +
                    ", source='" + source + '\'' +
                    ", isAppraisal='" + isAppraisal + '\'' +
                    ", dataType='" + dataType + '\'' +
                    '}';
        }
    }
}
