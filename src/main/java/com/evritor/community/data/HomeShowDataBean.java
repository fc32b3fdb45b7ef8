/*
 * Holds one record as a flat set of String properties, each read and written through a plain
 * getter and setter pair with no validation, defaults or cross-checks between fields. Every value
 * is kept as text, including counts such as likeNum and flag-like values such as isLike, so any
 * numeric or boolean reading is left to the code that uses the bean. Because the class is
 * Serializable and every field is a String, a whole instance can be written to and restored from a
 * Java object stream. toString renders most fields for logging.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class HomeShowDataBean implements Serializable {

    private String id;// 图片audio等详情id
    private String headPhoto;
    private String userId;
    private String createTime;
    private String description;//视频描述

    /**
     * Like every field in the class, these have no initializer, so each stays null until its
     * setter runs or the instance is restored from a serialized stream.
     */
    private String subject;
    private String enterpriseName;
    private String subscribeTime;
    private String guest;
    private String qrCode;
    private String qrNum;

    /**
     * This block, through incidentState, is not checked for consistency: a caller can set
     * productId without productName, and the bean holds exactly what was given.
     */
    private String productName;
    private String productId;
    private String specId;
    private String busStepId;
    private String woStatus;
    private String subscribeStatus;
    private String currStep;
    private String conName;
    private String conTel;
    private String productImgPath;
    private String addr;
    private String appraisalComment;
    private String replyName;
    private String incidentState;

    /**
     * Kept as free text; no method here compares it with known values, so any branching on it
     * happens where the bean is used.
     */
    private String objectType;

    private String title;
    private String conver;//封面图片
    private String summary;

    /**
     * publishTime, like createTime and the act time fields, is a String, so this class never
     * parses, validates or orders dates; sorting beans by time requires the caller to parse these
     * values first.
     */
    private String publishPersonId;
    private String publishTime;
    private String templetId;
    /**
     * isRead, isLike and isAppraisal hold flag values as Strings rather than booleans, so "never
     * set" (null) stays distinct from any value that was set.
     */
    private String isRead;
    private String accType;
    /**
     * likeNum and appraisalNum are counts stored as text; arithmetic on them needs parsing, for
     * example "12" gives 12 through Integer.parseInt, while null or "" makes that call throw
     * NumberFormatException.
     */
    private String likeNum;
    private String actCost;
    private String actBtime;
    private String actEtime;
    private String actPersons;
    private String actAdd;
    private String actStatus;
    private String actType;
    private String applyStatus;
    private String industry;
    private String subId;
    private String publishPerson;
    private String isLike;
    private String appraisalNum;
    private String newsType;
    private String vrId;
    private String showType;
    private String isAppraisal;
    /**
     * Declared last, yet its accessors come first in the file; it is one of the fields that
     * toString does not print.
     */
    private String vrTempletTitle;

    /**
     * Returns the stored reference as is, which is null when the setter was never called.
     */
    public String getVrTempletTitle() {
        return vrTempletTitle;
    }

    /**
     * Accepts any value, null included, and replaces whatever was stored before.
     */
    public void setVrTempletTitle(String vrTempletTitle) {
        this.vrTempletTitle = vrTempletTitle;
    }

    /**
     * Returns null until setId has run; nothing here generates or checks an id.
     */
    public String getId() {
        return id;
    }

    /**
     * No uniqueness or format check is made; two beans may carry the same id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public void setSubscribeTime(String subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public String getGuest() {
        return guest;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getQrNum() {
        return qrNum;
    }

    public void setQrNum(String qrNum) {
        this.qrNum = qrNum;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getBusStepId() {
        return busStepId;
    }

    public void setBusStepId(String busStepId) {
        this.busStepId = busStepId;
    }

    public String getWoStatus() {
        return woStatus;
    }

    public void setWoStatus(String woStatus) {
        this.woStatus = woStatus;
    }

    public String getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public String getCurrStep() {
        return currStep;
    }

    public void setCurrStep(String currStep) {
        this.currStep = currStep;
    }

    public String getConName() {
        return conName;
    }

    public void setConName(String conName) {
        this.conName = conName;
    }

    public String getConTel() {
        return conTel;
    }

    public void setConTel(String conTel) {
        this.conTel = conTel;
    }

    public String getProductImgPath() {
        return productImgPath;
    }

    public void setProductImgPath(String productImgPath) {
        this.productImgPath = productImgPath;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAppraisalComment() {
        return appraisalComment;
    }

    public void setAppraisalComment(String appraisalComment) {
        this.appraisalComment = appraisalComment;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getIncidentState() {
        return incidentState;
    }

    public void setIncidentState(String incidentState) {
        this.incidentState = incidentState;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    /**
     * Returns the raw text, so a caller must handle null and non-numeric values before counting
     * with it.
     */
    public String getLikeNum() {
        return likeNum;
    }

    /**
     * Stores the text without checking that it is numeric, so "abc" is kept as given.
     */
    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getActCost() {
        return actCost;
    }

    public void setActCost(String actCost) {
        this.actCost = actCost;
    }

    /**
     * actBtime and actEtime are stored separately; neither setter compares them, so any ordering
     * between them is up to the caller.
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

    /**
     * Does not check the value against actBtime; an end value earlier than the start is stored
     * unchanged.
     */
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

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getPublishPerson() {
        return publishPerson;
    }

    public void setPublishPerson(String publishPerson) {
        this.publishPerson = publishPerson;
    }

    /**
     * Returns a String rather than a boolean, which is why the accessor is getIsLike instead of
     * the boolean-style isLike; a caller must compare the text itself.
     */
    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getAppraisalNum() {
        return appraisalNum;
    }

    public void setAppraisalNum(String appraisalNum) {
        this.appraisalNum = appraisalNum;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getVrId() {
        return vrId;
    }

    public void setVrId(String vrId) {
        this.vrId = vrId;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    /**
     * Same pattern as getIsLike: the flag comes back as text, or null when unset.
     */
    public String getIsAppraisal() {
        return isAppraisal;
    }

    public void setIsAppraisal(String isAppraisal) {
        this.isAppraisal = isAppraisal;
    }

    /**
     * String concatenation turns a null field into the text null, so an unset id prints as
     * id='null' rather than failing.
     */
    @Override
    public String toString() {
        // The output stops at showType, so isAppraisal and vrTempletTitle do not appear; for
        // example a bean with only id "7" set prints id='7' followed by 'null' for each other
        // listed field.
        return "HomeShowDataBean{" +
                "id='" + id + '\'' +
                ", headPhoto='" + headPhoto + '\'' +
                ", userId='" + userId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", description='" + description + '\'' +
                ", subject='" + subject + '\'' +
                ", enterpriseName='" + enterpriseName + '\'' +
                ", subscribeTime='" + subscribeTime + '\'' +
                ", guest='" + guest + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", qrNum='" + qrNum + '\'' +
                ", productName='" + productName + '\'' +
                ", productId='" + productId + '\'' +
                ", specId='" + specId + '\'' +
                ", busStepId='" + busStepId + '\'' +
                ", woStatus='" + woStatus + '\'' +
                ", subscribeStatus='" + subscribeStatus + '\'' +
                ", currStep='" + currStep + '\'' +
                ", conName='" + conName + '\'' +
                ", conTel='" + conTel + '\'' +
                ", productImgPath='" + productImgPath + '\'' +
                ", addr='" + addr + '\'' +
                ", appraisalComment='" + appraisalComment + '\'' +
                ", replyName='" + replyName + '\'' +
                ", incidentState='" + incidentState + '\'' +
                ", objectType='" + objectType + '\'' +
                ", title='" + title + '\'' +
                ", conver='" + conver + '\'' +
                ", summary='" + summary + '\'' +
                ", publishPersonId='" + publishPersonId + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", templetId='" + templetId + '\'' +
                ", isRead='" + isRead + '\'' +
                ", accType='" + accType + '\'' +
                ", likeNum='" + likeNum + '\'' +
                ", actCost='" + actCost + '\'' +
                ", actBtime='" + actBtime + '\'' +
                ", actEtime='" + actEtime + '\'' +
                ", actPersons='" + actPersons + '\'' +
                ", actAdd='" + actAdd + '\'' +
                ", actStatus='" + actStatus + '\'' +
                ", actType='" + actType + '\'' +
                ", applyStatus='" + applyStatus + '\'' +
                ", industry='" + industry + '\'' +
                ", subId='" + subId + '\'' +
                ", publishPerson='" + publishPerson + '\'' +
                ", isLike='" + isLike + '\'' +
                ", appraisalNum='" + appraisalNum + '\'' +
                ", newsType='" + newsType + '\'' +
                ", vrId='" + vrId + '\'' +
                ", showType='" + showType + '\'' +
                '}';
    }
}
