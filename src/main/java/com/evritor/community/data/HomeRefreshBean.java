/*
 * Models one refreshed home feed item: a RefreshShowDataBean payload plus dataType and templetType
 * strings. Both the outer and nested classes are mutable beans whose accessors pass values through
 * without checks or defaults, so any field may be null until set. The payload keeps every value as
 * a string, counts and times included, and leaves parsing and comparison to callers. Neither class
 * declares a serialVersionUID, so the JVM computes one from each class's structure, and changing
 * their fields breaks reading earlier serialized instances.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class HomeRefreshBean implements Serializable {
    /**
     * RefreshShowDataBean implements Serializable itself. Without that, serializing a
     * HomeRefreshBean with a non-null showData would throw NotSerializableException.
     */
    private RefreshShowDataBean showData;
    /**
     * Both dataType and templetType are strings, so compare them with equals, not ==, since
     * strings from deserialization or parsing are separate objects.
     */
    private String dataType;
    private String templetType;

    public RefreshShowDataBean getShowData() {
        return showData;
    }

    public void setShowData(RefreshShowDataBean showData) {
        this.showData = showData;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getTempletType() {
        return templetType;
    }

    public void setTempletType(String templetType) {
        this.templetType = templetType;
    }

    /**
     * Declared static, so it can be created and deserialized without an enclosing HomeRefreshBean.
     * It has only the implicit no-argument constructor, so every field starts null and is filled
     * through setters.
     */
    public static class RefreshShowDataBean implements Serializable {
        private String id;
        private String objectType;
        private String title;
        private String conver;
        private String publishPerson;
        private String publishPersonId;
        private String publishTime;
        private String templetId;
        /**
         * Kept as a raw string with no boolean helper, unlike FoodCompanyModel.isInvoice. Callers
         * must decide which strings count as true; the same applies to isLike.
         */
        private String isRead;
        /**
         * Held as text, so numeric use needs parsing. A null or non-numeric value makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String likeNum;
        /**
         * The fields from actCost through actType are strings too, including actCost and
         * actPersons. Sorting them as strings orders "10" before "9".
         */
        private String actCost;
        private String actBtime;
        private String actPersons;
        private String actAdd;
        private String actStatus;
        private String actType;
        private String headPhoto;
        private String enterpriseName;
        private String industry;
        private String applyStatus;
        private String isLike;
        private String subId;
        /**
         * Times such as publishTime and modifyTime are strings, and no format is checked here.
         * String comparison matches time order only if every value shares one fixed-width format.
         */
        private String modifyTime;
        private String source;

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

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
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

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        @Override
        public String toString() {
            // Lists all 24 fields in declaration order, each wrapped in single quotes. A null
            // field prints as 'null' and cannot be told apart from the text "null".
            return "RefreshShowDataBean{" +
                    "id='" + id + '\'' +
                    ", objectType='" + objectType + '\'' +
                    ", title='" + title + '\'' +
                    ", conver='" + conver + '\'' +
                    ", publishPerson='" + publishPerson + '\'' +
                    ", publishPersonId='" + publishPersonId + '\'' +
                    ", publishTime='" + publishTime + '\'' +
                    ", templetId='" + templetId + '\'' +
                    ", isRead='" + isRead + '\'' +
                    ", likeNum='" + likeNum + '\'' +
                    ", actCost='" + actCost + '\'' +
                    ", actBtime='" + actBtime + '\'' +
                    ", actPersons='" + actPersons + '\'' +
                    ", actAdd='" + actAdd + '\'' +
                    ", actStatus='" + actStatus + '\'' +
                    ", actType='" + actType + '\'' +
                    ", headPhoto='" + headPhoto + '\'' +
                    ", enterpriseName='" + enterpriseName + '\'' +
                    ", industry='" + industry + '\'' +
                    ", applyStatus='" + applyStatus + '\'' +
                    ", isLike='" + isLike + '\'' +
                    ", subId='" + subId + '\'' +
                    ", modifyTime='" + modifyTime + '\'' +
                    ", source='" + source + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Nests showData's own toString, so logging the outer object prints the full payload.
        return "HomeRefreshBean{" +
                "showData=" + showData +
                ", dataType='" + dataType + '\'' +
                ", templetType='" + templetType + '\'' +
                '}';
    }
}
