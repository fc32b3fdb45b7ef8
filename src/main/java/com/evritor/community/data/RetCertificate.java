/*
 * Models the server's reply for a single certificate: a RetBase result that holds at most one
 * CertificateInfo. CertificateInfo is a serializable bean of string fields covering the owning
 * object, QR data, validity times, use counts, redirect target and audit trail. The caller sets
 * the bean with setCertificateInfo and reads it with getCertificateInfo. print logs the base
 * result and then every field of the bean. clear only drops the reference.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * 凭证数据
 * 
 */
public class RetCertificate extends RetBase {
    /**
     * Passed to the RetBase constructor and used for the "data:null" line; the bean logs under
     * "CertificateInfo".
     */
    private static final String TAG = "Certificate";
    /**
     * 凭证信息
     */
    private CertificateInfo mCertificateInfo;

    public RetCertificate() {
        super(TAG);
    }

    /**
     * Stores the given object directly. A null value is allowed, and print then reports
     * "data:null".
     */
    public void setCertificateInfo(CertificateInfo value) {
        mCertificateInfo = value;
    }

    public CertificateInfo getCertificateInfo() {
        return mCertificateInfo;
    }

    /**
     * Runs the base print first, then either one "data:null" line or the bean's 22 field lines.
     */
    public void print() {
        super.print();
        if (mCertificateInfo == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            mCertificateInfo.print();
        }
    }

    /**
     * Only sets the reference to null and leaves the CertificateInfo object itself unchanged, so
     * code that already fetched it with getCertificateInfo still sees all its values.
     */
    @Override
    public void clear() {
        mCertificateInfo = null;
    }

    /**
     * 凭证信息
     *
     */
    public static class CertificateInfo implements Serializable {
        /**
         * Fixed so that adding or removing fields does not on its own change the identity Java
         * serialization checks when reading saved instances.
         */
        private static final long serialVersionUID = 6970698740235478801L;
        private final String TAG = "CertificateInfo";
        private String id;
        private String objectType;
        private String objectId;
        private String qrType;
        private String qrNum;
        private String qrVal;
        private String effTime;
        private String loseTime;
        private String validTims;
        private String useTimes;
        private String surTimes;
        private String preUseTime;
        private String goUrl;
        private String goType;
        private String goPara;
        private String status;
        private String timeStamp;
        private String createBy;
        private String createTime;
        private String modifyBy;
        private String modifyTime;
        private String auditDesc;

        /**
         * Every field starts as null, and each one stays null until its setter is called.
         */
        public CertificateInfo() {
        }

        public void setId(String value) {
            id = value;
        }

        public String getId() {
            return id;
        }

        public void setObjectType(String value) {
            objectType = value;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectId(String value) {
            objectId = value;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setQrType(String value) {
            qrType = value;
        }

        public String getQrType() {
            return qrType;
        }

        public void setQrNum(String value) {
            qrNum = value;
        }

        public String getQrNum() {
            return qrNum;
        }

        public void setQrVal(String value) {
            qrVal = value;
        }

        public String getQrVal() {
            return qrVal;
        }

        public void setEffTime(String value) {
            effTime = value;
        }

        public String getEffTime() {
            return effTime;
        }

        public void setLoseTime(String value) {
            loseTime = value;
        }

        public String getLoseTime() {
            return loseTime;
        }

        /**
         * Named validTims and not validTimes, so the getter and setter must be called with this
         * exact spelling.
         */
        public void setValidTims(String value) {
            validTims = value;
        }

        public String getValidTims() {
            return validTims;
        }

        public void setUseTimes(String value) {
            useTimes = value;
        }

        public String getUseTimes() {
            return useTimes;
        }

        public void setSurTimes(String value) {
            surTimes = value;
        }

        public String getSurTimes() {
            return surTimes;
        }

        public void setPreUseTime(String value) {
            preUseTime = value;
        }

        public String getPreUseTime() {
            return preUseTime;
        }

        public void setGoUrl(String value) {
            goUrl = value;
        }

        public String getGoUrl() {
            return goUrl;
        }

        /**
         * The accessor pair for goType starts with a lowercase g (setgoType, getgoType), unlike
         * the other accessors, so callers must use that exact case.
         */
        public void setgoType(String value) {
            goType = value;
        }

        public String getgoType() {
            return goType;
        }

        public void setGoPara(String value) {
            goPara = value;
        }

        public String getGoPara() {
            return goPara;
        }

        public void setStatus(String value) {
            status = value;
        }

        public String getStatus() {
            return status;
        }

        public void setTimeStamp(String value) {
            timeStamp = value;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setCreateBy(String value) {
            createBy = value;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateTime(String value) {
            createTime = value;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setModifyBy(String value) {
            modifyBy = value;
        }

        public String getModifyBy() {
            return modifyBy;
        }

        public void setModifyTime(String value) {
            modifyTime = value;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setAuditDesc(String value) {
            auditDesc = value;
        }

        public String getAuditDesc() {
            return auditDesc;
        }

        /**
         * Logs all 22 fields, one per line, in declaration order; a field that was never set is
         * printed as "null".
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :objectType=" + objectType);
            LogUtils.d(TAG, "    :objectId=" + objectId);
            LogUtils.d(TAG, "    :qrType=" + qrType);
            LogUtils.d(TAG, "    :qrNum=" + qrNum);
            LogUtils.d(TAG, "    :qrVal=" + qrVal);
            LogUtils.d(TAG, "    :effTime=" + effTime);
            LogUtils.d(TAG, "    :loseTime=" + loseTime);
            LogUtils.d(TAG, "    :validTims=" + validTims);
            LogUtils.d(TAG, "    :useTimes=" + useTimes);
            LogUtils.d(TAG, "    :surTimes=" + surTimes);
            LogUtils.d(TAG, "    :preUseTime=" + preUseTime);
            LogUtils.d(TAG, "    :goUrl=" + goUrl);
            LogUtils.d(TAG, "    :goType=" + goType);
            LogUtils.d(TAG, "    :goPara=" + goPara);
            LogUtils.d(TAG, "    :status=" + status);
            LogUtils.d(TAG, "    :timeStamp=" + timeStamp);
            LogUtils.d(TAG, "    :createBy=" + createBy);
            LogUtils.d(TAG, "    :createTime=" + createTime);
            LogUtils.d(TAG, "    :modifyBy=" + modifyBy);
            LogUtils.d(TAG, "    :modifyTime=" + modifyTime);
            LogUtils.d(TAG, "    :auditDesc=" + auditDesc);
        }
    }
}
