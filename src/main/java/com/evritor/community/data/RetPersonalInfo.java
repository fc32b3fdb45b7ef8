/*
 * Wraps one PersonalInfo profile record: photo id and URL, name, gender, nickname, account, phone,
 * two e-mails, order counts, score and a signature. Getters differ in null handling:
 * individualName, gender and the three deprecated ids go through TextUtils.isEmpty and return ""
 * for null or empty, while the others return the raw field and may give null. clear drops the
 * record, after which getPersonalInfo returns null.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * 个人信息
 */
public class RetPersonalInfo extends RetBase {
    private static final String TAG = "PersonalInfo";

    public static class PersonalInfo implements Serializable {
        private final String TAG="PersonalInfo";
        /**
         * This is the same number as OperatingInfo's serialVersionUID; that causes no clash
         * because the UID is only compared against the same class.
         */
        private static final long serialVersionUID = 5507627115445376064L;
        private String headPhoto;//头像Id
        private String headPhotoURL;//头像URL
        @Deprecated
        private String imgId;//证书Id
        @Deprecated
        private String regId;//注册ID
        @Deprecated
        private String docCode;
        private String individualName;//名字
        private String gender;//性别
        private String nickName;//昵称
        private String sysAccount;//当前账号
        private String tel;//手机
        private String pEmail;//私人邮箱
        private String cEmail;//公司邮箱
        private String acceptWo;//接单数
        private String finishWo;//已完成数
        private String score;//分数
        private String personalitySignature;//个性签名

        public PersonalInfo() {
        }

        public String getPersonalitySignature() {
            return personalitySignature;
        }

        public void setPersonalitySignature(String personalitySignature) {
            this.personalitySignature = personalitySignature;
        }

        /**
         * The naming is crossed: the HeadPhotoId accessors use the headPhoto field, while
         * setHeadPhoto and getHeadPhoto below use headPhotoURL, so mixing them up swaps the id and
         * the URL.
         */
        public void setHeadPhotoId(String id) {
            headPhoto = id;
        }

        public String getHeadPhotoId() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            headPhotoURL = headPhoto;
        }

        public String getHeadPhoto() {
            return headPhotoURL;
        }

        public void setIndividualName(String individualName) {
            this.individualName = individualName;
        }

        public String getIndividualName() {
            // Both null and "" come back as "", so callers cannot tell an unset name from an empty
            // one.
            return TextUtils.isEmpty(individualName) ? "" : individualName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return TextUtils.isEmpty(gender) ? "" : gender;
        }

        /**
         * The deprecated ids have getters but no setters in this class, so they return "" unless
         * the fields are filled in some other way.
         */
        @Deprecated
        public String getImgId() {
            return TextUtils.isEmpty(imgId) ? "" : imgId;
        }

        @Deprecated
        public String getRegId() {
            return TextUtils.isEmpty(regId) ? "" : regId;
        }

        @Deprecated
        public String getDocCode() {
            return TextUtils.isEmpty(docCode) ? "" : docCode;
        }

        /**
         * Unlike the name and gender getters, this returns the raw field, so an unset nickname
         * comes back as null.
         */
        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSysAccount() {
            return sysAccount;
        }

        public void setSysAccount(String sysAccount) {
            this.sysAccount = sysAccount;
        }

        public String getTel() {
            return tel;
        }

        // Intentionally ignores the value
        public void setTel(String tel) {
        }

        public String getpEmail() {
            return pEmail;
        }

        public void setpEmail(String pEmail) {
            this.pEmail = pEmail;
        }

        public String getcEmail() {
            return cEmail;
        }

        public void setcEmail(String cEmail) {
            this.cEmail = cEmail;
        }

        public String getAcceptWo() {
            return acceptWo;
        }

        public void setAcceptWo(String acceptWo) {
            this.acceptWo = acceptWo;
        }

        public String getFinishWo() {
            return finishWo;
        }

        public void setFinishWo(String finishWo) {
            this.finishWo = finishWo;
        }

        public String getScore() {
            return score;
        }

        // Intentionally ignores the value
        public void setScore(String score) {
        }


        /**
         * Logs only four fields, reading the raw fields rather than the getters, so an unset name
         * shows as "null"; the value logged as headPhoto is the URL field.
         */
        public void print() {
            LogUtils.d(TAG, "info:headPhoto="+headPhotoURL);
            LogUtils.d(TAG, "    :individualName="+individualName);
            LogUtils.d(TAG, "    :gender="+gender);
            LogUtils.d(TAG, "    :personalitySignature="+personalitySignature);
        }
    }

    private PersonalInfo mInfo;

    public RetPersonalInfo() {
        super(TAG);
    }

    public void setPersonalInfo(PersonalInfo info) {
        mInfo = info;
    }

    public PersonalInfo getPersonalInfo() {
        return mInfo;
    }

    @Override
    public void print() {
        super.print();
        if (mInfo == null)
            LogUtils.d(TAG, "data:null");
        else
            mInfo.print();
    }

    @Override
    public void clear() {
        // Dropping the reference here does not affect a PersonalInfo that a caller already got
        // from getPersonalInfo.
        mInfo = null;
    }
}
