/*
 * Holds a person's earlier identity verification details so a renewal form can be filled in from
 * them. These include name, phone, email, job, certificate number, image reference, document and
 * object ids, and the reviewer's remark. Every field has a plain getter and setter and accepts
 * null.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 认证审核信息（续期认证时回填）
 */
public class RenewalIdentificationModel implements Serializable {
    private String custName;
    private String custPhone;
    private String email;
    private String job;
    private String credentialsVal; // 证件号
    /**
     * image and imageId are separate fields, and setting one does not update the other, so both
     * must be filled when the picture changes.
     */
    private String image;
    private String imageId;
    /**
     * docCode and objectId are stored as opaque strings; nothing here parses or checks them.
     */
    private String docCode;
    private String objectId;
    private String auditDesc; // 审批意见

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCredentialsVal() {
        return credentialsVal;
    }

    public void setCredentialsVal(String credentialsVal) {
        this.credentialsVal = credentialsVal;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getDocCode() {
        return docCode;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }
}
