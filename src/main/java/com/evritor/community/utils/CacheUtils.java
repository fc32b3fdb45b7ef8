/*
 * A process-wide static cache of session data: login info, the chosen area nodes, the project id
 * and name, identity audit states, push info, device and language values, and beans passed between
 * screens. Login data is read through LoginCacheUtil on each call, and mLoginInfo is overwritten
 * by several methods as a scratch copy. setLoginInfo feeds the customer identity list into
 * setIdentityState, which fills the IndentityModle read by the checkIdentityStatus overloads.
 * Those overloads choose a toast, a dialog or a listener callback. addStatParams builds the shared
 * request parameters from the same cached values.
 */
package com.evritor.community.utils;

import android.app.Activity;

import com.evritor.community.data.AreaNode;
import com.evritor.community.data.IndentityModle;
import com.evritor.community.data.RetLogin;
import com.evritor.community.dialog.NoticeUIT003Dialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.individuation.ehouse.bean.UserBean;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.push.ParserPushData;
import com.ixdatec.community.office.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CacheUtils {
    private static AreaNode mAreaRoot;
    private static AreaNode mAreaNode;
    private static String loacationCtivty = "";
    private static String trolleyNumber = "";
    private static RetLogin.LoginInfo mLoginInfo;
    private static ParserPushData.PushInfo mPushInfo;
    /**
     * The private STATE_IDENTITY_* codes below reuse the same string values with different
     * meanings. A status string has to be read against the set it came from.
     */
    public final static String STATE_PASS_UIT003 = "1";
    public final static String STATE_PASS_UIT001 = "2";
    public final static String STATE_AUDITING_UIT001 = "3";
    public final static String STATE_NOT_PASS_UIT001 = "4";
    private static String mStatus;
    /**
     * Empty means no project has been chosen yet, which makes getProjectId fall back to the
     * login's first project.
     */
    private static String mProjectId = "";
    private static String mProjectName = "";
    private static boolean isOfflineLogin = false;
    private static IndentityModle indentityModle;
    private static String appVersion = "";
    private static UserBean mUserBean;
    private static String deviceID = "";
    private static String curLanguage = "";

    /**
     * These are compared against the audit statuses that setIdentityState copies from the login's
     * customer identities.
     */
    private static final String STATE_IDENTITY_NOT_PASS = "4";
    private static final String STATE_IDENTITY_PASS = "3";
    private static final String STATE_IDENTITY_AUDITING = "2";

    private static HouseBuildingBean sHouseBuildingBean;
    /**
     * Stores the info locally and in LoginCacheUtil, then rebuilds the identity states from its
     * customer list. If getLoginInfo then returns null, the identity states keep their earlier
     * values.
     */
    public static void setLoginInfo(RetLogin.LoginInfo userInfo) {
        mLoginInfo = userInfo;
        LoginCacheUtil.setLoginInfo(userInfo);
        if (getLoginInfo() != null)
            setIdentityState(getLoginInfo().getCustList());
    }

    public static void setAppVersion(String appVersion) {
        CacheUtils.appVersion = appVersion;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static RetLogin.LoginInfo getLoginInfo() {
        return LoginCacheUtil.getLoginInfo();
    }

    public static boolean isLogin() {
        return getLoginInfo() != null;
    }

    public static void setAreaNode(AreaNode node) {
        mAreaNode = node;
    }

    public static AreaNode getAreaNode() {
        return mAreaNode;
    }

    public static void setAreaRoot(AreaNode node) {
        mAreaRoot = node;
    }

    public static AreaNode getAreaRoot() {
        return mAreaRoot;
    }

    public static String getLoacationCtivty() {
        return loacationCtivty;
    }


    public static void setLoacationCtivty(String loacationCtivty) {
        CacheUtils.loacationCtivty = loacationCtivty;
    }


    public static String getTrolleyNumber() {
        return trolleyNumber;
    }


    /**
     * The value "0" is stored as empty and anything else is stored as given: "0" gives "", and "3"
     * gives "3".
     */
    public static void setTrolleyNumber(String trolleyNumber) {
        if (trolleyNumber.equals("0")) {
            CacheUtils.trolleyNumber = "";
        } else {
            CacheUtils.trolleyNumber = trolleyNumber;
        }
    }


    public static void setStatus(String status) {
        mStatus = status;
    }

    public static String getStatus() {
        // A null or empty status is filled once from the stored login info and kept for later
        // calls.
        if (mStatus == null || mStatus.equals("")) {
            mStatus = LoginCacheUtil.getLoginInfo().getStatus();
        }
        return mStatus;
    }

    public static void setProjectId(String id) {
        mProjectId = id;
        LogUtils.e("PPP", "setProjectId..." + mProjectId);
    }

    public static void setProjectName(String name) {
        mProjectName = name;
    }

    public static String getProjectName() {
        return mProjectName;
    }

    /**
     * When no id is set, the id and name are taken from the first project in the stored login and
     * cached together. If the login has no projects, the id stays empty.
     */
    public static String getProjectId() {
        if (mProjectId == null || mProjectId.equals("")) {
            mLoginInfo = LoginCacheUtil.getLoginInfo();
            if (mLoginInfo != null && mLoginInfo.getProject() != null && mLoginInfo.getProject().size() > 0) {
                mProjectId = mLoginInfo.getProject().get(0).getId();
                mProjectName = mLoginInfo.getProject().get(0).getProjectName();
            }
        }
        LogUtils.e("PPP", "getProjectId..." + mProjectId);
        return mProjectId;
    }

    /**
     * Reads straight from LoginCacheUtil and assumes a login is stored, as isLogin would report.
     */
    public static String getToken() {
        return LoginCacheUtil.getLoginInfo().getToken();
    }

    public static String getUserId() {

        return LoginCacheUtil.getLoginInfo().getId();
    }

    public static void setOfflineLogin(boolean isOfflineLogin) {
        CacheUtils.isOfflineLogin = isOfflineLogin;
        if (CacheUtils.isOfflineLogin) {
        }
    }

    /**
     * The result comes from LoginModel, not from the isOfflineLogin field that setOfflineLogin
     * writes.
     */
    public static boolean getOfflineLogin() {
        return LoginModel.getInstance().isOfflineLogin();
    }

    public static boolean isEnterpriseAccount() {
        mLoginInfo = LoginCacheUtil.getLoginInfo();
        // Compares the account type with the literal "enterp". A missing login gives false.
        return mLoginInfo != null && "enterp".equals(mLoginInfo.getAccType());
    }

    public static boolean isIndividualAccount() {
        mLoginInfo = LoginCacheUtil.getLoginInfo();
        return mLoginInfo != null && "indivi".equals(mLoginInfo.getAccType());
    }

    /**
     * 添加公用的统计参数
     */
    public static void addStatParams(List<NameValuePair> params) {
        // Appends five pairs: sys_source "2", sys_userId (empty without a login), sys_projectId
        // from getProjectId (which may fill the project fallback), sys_language, and info. With
        // release 9, appVersion "1.2" and model "X", info is "Android O+|9|1.2|X".
        if (params != null) {
            mLoginInfo = LoginCacheUtil.getLoginInfo();
            params.add(new BasicNameValuePair("sys_source", "2"));
            params.add(new BasicNameValuePair("sys_userId", mLoginInfo != null ? mLoginInfo.getId() : ""));
            params.add(new BasicNameValuePair("sys_projectId", CacheUtils.getProjectId()));
            params.add(new BasicNameValuePair("sys_language", getCurLanguage()));
            StringBuilder sb = new StringBuilder();
            sb.append("Android O+").append("|");
            sb.append(android.os.Build.VERSION.RELEASE).append("|");
            sb.append(appVersion).append("|") ;
            sb.append(android.os.Build.MODEL);
            params.add(new BasicNameValuePair("info", sb.toString()));
        }
    }

    /**
     * 添加公用的统计参数
     */
    public static void addStatParams1(List<NameValuePair> params) {
        // Same pairs as addStatParams, except sys_projectId is always empty and getProjectId is
        // not called.
        if (params != null) {
            mLoginInfo = LoginCacheUtil.getLoginInfo();
            params.add(new BasicNameValuePair("sys_source", "2"));
            params.add(new BasicNameValuePair("sys_userId", mLoginInfo != null ? mLoginInfo.getId() : ""));
            params.add(new BasicNameValuePair("sys_projectId", ""));
            params.add(new BasicNameValuePair("sys_language", getCurLanguage()));
            StringBuilder sb = new StringBuilder();
            sb.append("Android O+").append("|");
            sb.append(android.os.Build.VERSION.RELEASE).append("|");
            sb.append(appVersion).append("|").append(android.os.Build.MODEL);
            params.add(new BasicNameValuePair("info", sb.toString()));
        }
    }

    /**
     * 更新登录信息中的用户名
     */
    public static void setLoginInfoName(String name) {
        // Changes the name on the object LoginCacheUtil returns. Nothing is passed back through
        // setLoginInfo.
        mLoginInfo = LoginCacheUtil.getLoginInfo();
        if (mLoginInfo != null) {
            mLoginInfo.setUserName(name);
        }
    }

    public static IndentityModle getIndentityModle() {
        // Created lazily so that setIdentityState always has a model to write into.
        if (indentityModle == null)
            indentityModle = new IndentityModle();
        return indentityModle;
    }

    public static void setIndentityModle(IndentityModle modle) {
        CacheUtils.indentityModle = modle;
    }

    /**
     * 检查认证状态
     *
     * @return
     */
    public static String checkIdentityStatus() {
        String status;
        // Reads the field directly, so a model must already exist. Checks run in order, the first
        // match wins, and the other branches compare against STATE_AUDITING_UIT001 and
        // STATE_NOT_PASS_UIT001. States ("4", "4", "1") fall through to the third branch and give
        // STATE_IDENTITY_NOT_PASS.
        if (indentityModle.getStateUIT003().equals(STATE_AUDITING_UIT001)) {
            status = STATE_PASS_UIT003;
        } else if (indentityModle.getStateUIT001().equals(STATE_AUDITING_UIT001) || indentityModle.getStateUIT002().equals(STATE_AUDITING_UIT001)) {
            status = STATE_PASS_UIT001;
        } else if (indentityModle.getStateUIT001().equals(STATE_NOT_PASS_UIT001) && indentityModle.getStateUIT002().equals(STATE_NOT_PASS_UIT001)) {
            status = STATE_IDENTITY_NOT_PASS;
        } else {
            status = STATE_IDENTITY_PASS;
        }
        LogUtils.i("CacheUtils", "当前账号状态:" + status);
        return status;
    }

    /**
     * 检查认证状态
     */
    public static void checkIdentityStatus(Activity context, PromptDialog propmtDialog, NoticeUIT003Dialog noticeUIT003Dialog,IPassListener listener) {
        // Checked in this order: offline login gives an error toast. A missing model gives the
        // enterprise toast or the prompt. A pass on UIT001 or UIT002 calls onIdentityPass, and any
        // auditing state calls onIdentyAuditting. If UIT001 and UIT002 both did not pass, a UIT003
        // pass shows the notice dialog. Every remaining case gives enterprise accounts a toast and
        // everyone else the prompt dialog.
        if (getOfflineLogin()) {
            ToastUtil.shwoBottomToast(context, R.string.error_failed);
        } else if (indentityModle == null) {
            if (isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(context, R.string.error_enterprise_account);
            } else {
                propmtDialog.show();
            }
        } else if (indentityModle.getStateUIT001().equals(STATE_IDENTITY_PASS) || indentityModle.getStateUIT002().equals(STATE_IDENTITY_PASS)) {
            listener.onIdentityPass();
        } else if (indentityModle.getStateUIT001().equals(STATE_IDENTITY_AUDITING) || indentityModle.getStateUIT002().equals(STATE_IDENTITY_AUDITING) || indentityModle.getStateUIT003().equals(STATE_IDENTITY_AUDITING)) {
            listener.onIdentyAuditting();
        } else if (indentityModle.getStateUIT001().equals(STATE_IDENTITY_NOT_PASS) && indentityModle.getStateUIT002().equals(STATE_IDENTITY_NOT_PASS)){
            if(indentityModle.getStateUIT003().equals(STATE_IDENTITY_PASS)){
                noticeUIT003Dialog.show();
            }else if(isEnterpriseAccount()){
                ToastUtil.shwoBottomToast(context, R.string.error_enterprise_account);
            }else{
                propmtDialog.show();
            }
        } else if(isEnterpriseAccount()){
            ToastUtil.shwoBottomToast(context, R.string.error_enterprise_account);
        }else{
            propmtDialog.show();
        }
    }


    public static void checkIdentityStatus(IPassListener listener) {
        // Calls back only when some identity is auditing or all three did not pass, and both cases
        // call onIdentyAuditting. Otherwise nothing happens.
        if (indentityModle != null) {
            if (indentityModle.getStateUIT001().equals(STATE_IDENTITY_AUDITING) || indentityModle.getStateUIT002().equals(STATE_IDENTITY_AUDITING) || indentityModle.getStateUIT003().equals(STATE_IDENTITY_AUDITING)) {
                listener.onIdentyAuditting();
            } else if (indentityModle.getStateUIT001().equals(STATE_IDENTITY_NOT_PASS) && indentityModle.getStateUIT002().equals(STATE_IDENTITY_NOT_PASS) && indentityModle.getStateUIT003().equals(STATE_IDENTITY_NOT_PASS)) {
                listener.onIdentyAuditting();
            }
        }
    }

    public static void setIdentityState(List<RetLogin.CustIdentity> list) {
        // A null or empty list marks all three identities as not passed.
        if (list == null || list.isEmpty()) {
            getIndentityModle().setStateUIT001(CacheUtils.STATE_NOT_PASS_UIT001);
            getIndentityModle().setStateUIT002(CacheUtils.STATE_NOT_PASS_UIT001);
            getIndentityModle().setStateUIT003(CacheUtils.STATE_NOT_PASS_UIT001);
            return;
        }
        // Only identities found in the list are updated, and the others keep their earlier values.
        // If an identity appears more than once, the last entry wins.
        for (int i = 0; i < list.size(); i++) {
            RetLogin.CustIdentity custIdnetity = list.get(i);
            if (custIdnetity.getCustIdentity().equals("UIT001")) {
                getIndentityModle().setStateUIT001(custIdnetity.getAuditStatus());
            } else if (custIdnetity.getCustIdentity().equals("UIT002")) {
                getIndentityModle().setStateUIT002(custIdnetity.getAuditStatus());
            } else if (custIdnetity.getCustIdentity().equals("UIT003")) {
                getIndentityModle().setStateUIT003(custIdnetity.getAuditStatus());
            }
        }
    }

    public static void setPushInfo(ParserPushData.PushInfo info) {
        mPushInfo = info;
    }

    public static ParserPushData.PushInfo getPushInfo() {
        return mPushInfo;
    }

    public static String getDeviceID() {
        return deviceID;
    }


    public static void setDeviceID(String deviceID) {
        CacheUtils.deviceID = deviceID;
    }

    public static String getCurLanguage() {
        return curLanguage;
    }


    public static void setCurLanguage(String curLanguage) {
        CacheUtils.curLanguage = curLanguage;
    }

    public static UserBean getUserBean() {
        return mUserBean;
    }


    public static void setUserBean(UserBean userBean) {
        CacheUtils.mUserBean = userBean;
    }

    public static HouseBuildingBean getHouseBuildingBean() {
        return sHouseBuildingBean;
    }


    public static void setHouseBuildingBean(HouseBuildingBean houseBuildingBean) {
        CacheUtils.sHouseBuildingBean = houseBuildingBean;
    }

}
