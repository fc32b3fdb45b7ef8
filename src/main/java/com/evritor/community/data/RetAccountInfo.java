/*
 * Wraps an account record in a response object built on RetBase, passing the tag "AccountInfo" to
 * the base constructor. print runs the base print first, then logs either "data:null" or each
 * field of the record through LogUtils.d. clear drops the record by nulling it. The nested
 * AccountInfo holds a user id, system account, phone number and two e-mail addresses. Its getters
 * return "" for any empty value, except getUserId, which returns userId as stored.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * @deprecated 废弃RetAccountInfo
 */

@Deprecated
public class RetAccountInfo extends RetBase {
    private static final String TAG = "AccountInfo";
    private AccountInfo mInfo;

    public RetAccountInfo() {
        super(TAG);
    }

    /**
     * 设置数据体
     *
     * @param info:数据体
     */
    public void setAccountInfo(AccountInfo info) {
        mInfo = info;
    }

    /**
     * 获取帐号数据
     *
     * @return AccountInfo
     */
    public AccountInfo getAccountInfo() {
        return mInfo;
    }

    @Override
    public void print() {
        super.print();
        // The null check lets print run before setAccountInfo is called or after clear.
        if (mInfo == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            mInfo.print();
        }
    }

    @Override
    public void clear() {
        // super.clear() is not called here, so only the wrapped record is dropped.
        mInfo = null;
    }

    /**
     * @deprecated 废弃AccountInfo
     */
    @Deprecated
    public static class AccountInfo implements Serializable {
        private static final long serialVersionUID = -5001847912026489859L;
        /**
         * An instance field, not static, so every AccountInfo holds its own copy of the same
         * "AccountInfo" tag.
         */
        private final String TAG = "AccountInfo";
        /**
         * 用户ID
         */
        private String userId;
        /**
         * 系统账号
         */
        private String sysAccount;
        /**
         * 电话
         */
        private String tel;
        /**
         * 个人邮箱
         */
        private String pEmail;
        /**
         * 商务邮箱
         */
        private String cEmail;

        public AccountInfo() {
            super();
        }

        /**
         * 设置用户ID
         *
         * @param userId:用户ID
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * 获取用户ID
         *
         * @return 用户ID
         */
        public String getUserId() {
            return userId;
        }

        /**
         * 设置系统账号
         *
         * @param sysAccount:系统账号
         */
        public void setSysAccount(String sysAccount) {
            this.sysAccount = sysAccount;
        }

        /**
         * 获取系统账号
         *
         * @return 系统账号
         */
        public String getSysAccount() {
            return TextUtils.isEmpty(sysAccount) ? "" : sysAccount;
        }

        /**
         * 设置手机号
         *
         * @param tel:手机号
         */
        public void setTel(String tel) {

            this.tel = tel;
        }

        /**
         * 获取手机号
         *
         * @return 手机号
         */
        public String getTel() {
            return TextUtils.isEmpty(tel) ? "" : tel;
        }

        /**
         * 设置个人邮箱
         *
         * @param pEmail:个人邮箱
         */
        public void setPEmail(String pEmail) {
            this.pEmail = pEmail;
        }

        /**
         * 获取个人邮箱
         *
         * @return 邮箱
         */
        public String getPEmail() {
            return TextUtils.isEmpty(pEmail) ? "" : pEmail;
        }

        /**
         * 设置商务邮箱
         *
         * @param cEmail:商务邮箱
         */
        public void setCEmail(String cEmail) {
            this.cEmail = cEmail;
        }

        /**
         * 获取商务邮箱
         *
         * @return String 商务邮箱
         */
        public String getCEmail() {
            return TextUtils.isEmpty(cEmail) ? "" : cEmail;
        }

        /**
         * 打印调试
         */
        public void print() {
            // Logs the raw fields, so unset values appear as null here, while the getters turn
            // them into "".
            LogUtils.d(TAG, "info:userId=" + userId);
            LogUtils.d(TAG, "    :sysAccount=" + sysAccount);
            LogUtils.d(TAG, "    :tel=" + tel);
            LogUtils.d(TAG, "    :pEmail=" + pEmail);
            LogUtils.d(TAG, "    :cEmail=" + cEmail);
        }
    }
}
