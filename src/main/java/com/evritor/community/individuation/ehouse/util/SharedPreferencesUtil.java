/*
 * Reads and writes app settings through Android SharedPreferences and commits every change
 * synchronously. Most values live in the private file ROOT_SHAREDPREFERENCES, while download IDs
 * and removeSharedPreferenceByKey use a separate file named by KEY_VERSION_UPDATE. Avatar,
 * unverified-project and KEY_OPEN_GETUI values prefix their keys with an account name, and the
 * avatar and project methods read that account from putUserAccountInfo's stored value. The two
 * visit-address histories are kept as flat indexed keys, with a count plus one key per field per
 * entry, all suffixed with CacheUtils.getUserId(). The current user id must therefore be set
 * before saving or reading history, or entries land under another user's keys.
 */
package com.evritor.community.individuation.ehouse.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evritor.community.data.RetArea;
import com.evritor.community.individuation.ehouse.bean.VisitAddrInfo;
import com.evritor.community.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class SharedPreferencesUtil {

    /**
     * Main preferences file name, used through getSharedPreferences by every method except the
     * download-id pair and removeSharedPreferenceByKey.
     */
    private static final String ROOT_SHAREDPREFERENCES = "zlhd.ehouse";

    private static final String KEY_USER_ACCOUNT = "key_user_account";//用户账号
    private static final String KEY_USE_HEAD = "key_user_head";//用户头像
    private static final String KEY_OPEN_GETUI = "key_open_getui";//是否开启个推服务
    private static final String KEY_NOT_CERTIFICAT_PROJECT_ID = "key_not_certificat_project_id";//未认证用户保存的项目ID
    private static final String KEY_NOT_CERTIFICAT_PROJECT_NAME = "key_not_certificat_project_name";//未认证用户保存的项目名称
    private static final String KEY_USER_PASSWORD = "key_user_password";//登录密码
    private static final String KEY_PASS_CODE = "key_pass_code";

    /**
     * Although public, putIsUpdating and getIsUpdating store this key in the main file, not in the
     * KEY_VERSION_UPDATE file.
     */
    public static final String KEY_UPDATE_STATUE = "key_update_status";//存储更新状态：是否正在下载
    /**
     * Used as a file name, not a key, by putDownloadId, getDownloadId and
     * removeSharedPreferenceByKey.
     */
    public static final String KEY_VERSION_UPDATE = "VersionUpdate";

    private static final String KEY_LATEST_VERSION_NUMBER = "key_latest_version_number";
    private static final String KEY_LATEST_APP_UPDARE_INFO = "key_latest_app_update_info";

    private static final String KEY_OLD_PASS_CODE = "key_old_pass_code";

    /*访问地址 开始*/
    private static final String REPAIR_AND_COMPLAIN_HISTORY_ADDRESS = "history_repair_and_complain";//报修和投诉历史
    private static final String ORDER_HISTORY_ADDRESS = "history_order";//预订历史
    /**
     * These suffixes are joined into history keys as index + field + list name + user id. With
     * user id "42", the order list's count key is "SIZEhistory_order42" and its first name key is
     * "0_NAMEhistory_order42".
     */
    private static final String KEY_SIZE_HISTORY_ADRESS = "SIZE";//存储历史地址的个数
    private static final String KEY_ID_HISTORY_ADRESS = "_ID";//地址ID的标志
    private static final String KEY_AREA_ID_HISTORY_ADRESS = "_ID_AREA";//地址小区ID的标志
    private static final String KEY_BUILDING_ID_HISTORY_ADRESS = "_ID_BUILDING";//地址栋座ID的标志
    private static final String KEY_PROJECT_ID_HISTORY_ADRESS = "_ID_PROJECT";//地址项目ID的标志
    private static final String KEY_NAME_HISTORY_ADRESS = "_NAME";//地址项目名称的标志
    private static final String KEY_TYPE_HISTORY_ADRESS = "_TYPE";//地址地址类型的标志

    /*访问地址 结束*/

    /**
     * 获取SharedPreferences实例
     *
     * @param context
     * @return
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        SharedPreferences settings = context.getSharedPreferences(ROOT_SHAREDPREFERENCES, Context.MODE_PRIVATE);
        return settings;
    }

    /*用户账号信息*/

    /**
     * put SharedPreferences
     *
     * @param context
     * @return
     */
    public static boolean putUserAccountInfo(Context context, String name, String password) {
        // Account and password go into one editor, so a single commit writes both or neither.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(KEY_USER_ACCOUNT, name);
        editor.putString(KEY_USER_PASSWORD, password);
        // commit() writes to disk on the calling thread and returns whether the write succeeded.
        return editor.commit();
    }

    /**
     * get SharedPreferences
     *
     * @param context
     * @return
     */
    public static String getUserAccount(Context context) {
        // Returns "" when no account was saved. Per-account keys built from it then fall back to
        // the bare suffix.
        return getSharedPreferences(context).getString(KEY_USER_ACCOUNT, "");
    }

    /**
     * get SharedPreferences
     *
     * @param context
     * @return
     */
    public static String getUserPassword(Context context) {
        return getSharedPreferences(context).getString(KEY_USER_PASSWORD, "");
    }

    /**
     * 清除密码
     *
     * @param context
     * @return
     */
    public static boolean clearPassword(Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.remove(KEY_USER_PASSWORD);
        return editor.commit();
    }


    /*用户头像信息*/

    /**
     * put SharedPreferences
     *
     * @param context
     * @return
     */
    public static boolean putUserHead(Context context, String userHead) {
        // The key prefix is the stored account at the time of the call. getUserHead takes the
        // account as a parameter, so callers must pass the same account to read the value back.
        String userAccount = getUserAccount(context);
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(userAccount + KEY_USE_HEAD, userHead);
        return editor.commit();
    }

    /**
     * get SharedPreferences
     *
     * @param context
     * @return
     */
    public static String getUserHead(Context context, String key_user) {
        return getSharedPreferences(context).getString(key_user + KEY_USE_HEAD, "");

    }

    /*是否开启个推服务*/

    /**
     * put SharedPreferences
     *
     * @param context
     * @return
     */
    public static boolean putOpenGetTuiService(Context context, String userAccount, boolean opengetuiService) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(userAccount + KEY_OPEN_GETUI, opengetuiService);
        return editor.commit();
    }

    /**
     * get SharedPreferences
     *
     * @param context
     * @return
     */
    public static boolean getOpenGeTuiService(Context context, String userAccount) {
        // Defaults to true when the flag was never saved for this account.
        return getSharedPreferences(context).getBoolean(userAccount + KEY_OPEN_GETUI, true);
    }

    /**
     * put SharedPreferences
     *
     * @param context
     * @return
     */
    public static boolean putDownloadId(Context context, String key, long downloadid) {
        // Writes to the KEY_VERSION_UPDATE file, and the caller chooses the key.
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, downloadid);
        return editor.commit();
    }

    /**
     * get SharedPreferences
     * If not found, return -1
     *
     * @param context
     * @return
     */
    public static long getDownloadId(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        // Returns -1 when the key is absent from the KEY_VERSION_UPDATE file.
        return settings.getLong(key, -1);
    }

    /**
     * put SharedPreferences
     *
     * @param context
     * @return
     */
    public static boolean putIsUpdating(Context context, boolean isUpdating) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(KEY_UPDATE_STATUE, isUpdating);
        return editor.commit();
    }


    /**
     * get SharedPreferences
     * If not found, return false
     *
     * @param context
     * @return
     */
    public static boolean getIsUpdating(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_UPDATE_STATUE, false);
    }

    /**
     * 清除，清除指定键的Sharedprefrenc
     *
     * @param context
     * @return
     */
    public static boolean removeSharedPreferenceByKey(Context context, String key) {
        // Removes the key only from the KEY_VERSION_UPDATE file. Keys in the main file, such as
        // KEY_UPDATE_STATUE, are not touched.
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        return editor.commit();
    }


    /*访问地址 START*/

    /**
     * 保存报修历史
     *
     * @param context
     * @param info
     * @return
     */
    public static boolean saveRepairHistoryAddr(Context context, VisitAddrInfo info) {

        SharedPreferences settings = getSharedPreferences(context);
        boolean success = false;
        // A null info writes nothing and returns false.
        if (info != null) {
            String key_size = getKeyRepirHistorySize();
            String key_id = getKeyRepirHistoryId();
            String key_area_id = getKeyRepirHistoryArea();
            String key_building_id = getKeyRepirHistoryBuild();
            String key_project_id = getKeyRepirHistoryProject();
            String key_name = getKeyRepirHistoryName();
            String key_type = getKeyRepirHistoryType();
            int historySize = settings.getInt(key_size, 0);
            // Skips the write and reports true when an entry with the same unit name and project
            // id already exists. For example, saving ("A", "p1") again after it is stored at index
            // 0 leaves the count unchanged.
            for (int i = 0; i < historySize; i++) {
                String name = settings.getString(i + key_name, "");
                String project_id = settings.getString(i + key_project_id, "");
                if (name.equals(info.getUnitName()) && project_id.equals(info.getProjectId())) {
                    /*相同数据不再重新添加*/
                    return true;
                }
            }
            SharedPreferences.Editor editor = settings.edit();
            // The count is stored as n+1, and the pre-decrement brings historySize back to n for
            // the field keys. With 2 stored entries, SIZE becomes 3 and the new fields go to index
            // 2. The list only grows; nothing here trims it.
            editor.putInt(key_size, ++historySize);
            editor.putString(--historySize + key_id, info.getId());
            editor.putString(historySize + key_area_id, info.getUnitId());
            editor.putString(historySize + key_building_id, info.getBuildId());
            editor.putString(historySize + key_project_id, info.getProjectId());
            editor.putString(historySize + key_name, info.getUnitName());
            editor.putString(historySize + key_type, info.getTypeAddress());
            // Count and fields share one commit, so a failed write does not leave a count that
            // points at a missing entry.
            success = editor.commit();
            return success;
        }
        return success;
    }

    /**
     * 取出报修历史
     *
     * @param activity
     * @return
     */
    public static List<VisitAddrInfo> getRepairHistoryAddr(Context activity) {
        SharedPreferences settings = getSharedPreferences(activity);
        String key_size = getKeyRepirHistorySize();
        String key_id = getKeyRepirHistoryId();
        String key_area_id = getKeyRepirHistoryArea();
        String key_building_id = getKeyRepirHistoryBuild();
        String key_project_id = getKeyRepirHistoryProject();
        String key_name = getKeyRepirHistoryName();
        String key_type = getKeyRepirHistoryType();
        int historySize = settings.getInt(key_size, 0);
        //list 解析
        List<VisitAddrInfo> infoList = null;
        // No history returns null, not an empty list, so callers must check for null.
        if (historySize < 1) {
            return infoList;
        }
        infoList = new ArrayList<>();
        for (int i = 0; i < historySize; i++) {
            VisitAddrInfo historyInfo = new VisitAddrInfo();
            // Each field reads "" when its indexed key is missing.
            historyInfo.setId(settings.getString(i + key_id, ""));
            historyInfo.setUnitId(settings.getString(i + key_area_id, ""));
            historyInfo.setBuildId(settings.getString(i + key_building_id, ""));
            historyInfo.setProjectId(settings.getString(i + key_project_id, ""));
            historyInfo.setUnitName(settings.getString(i + key_name, ""));
            historyInfo.setTypeAddress(settings.getString(i + key_type, ""));
            infoList.add(historyInfo);
        }
        return infoList;
    }

    /**
     * Same layout as saveRepairHistoryAddr but on the order-history keys. The duplicate check
     * compares only the unit name, so the same name under another project is not saved again.
     */
    public static boolean saveOrderHistoryAddr(Context context, VisitAddrInfo info) {

        SharedPreferences settings = getSharedPreferences(context);
        boolean success = false;
        String key_size = getKeyOrderHistorySize();
        String key_id = getKeyOrderHistoryId();
        String key_area_id = getKeyOrderHistoryArea();
        String key_building_id = getKeyOrderHistoryBuild();
        String key_project_id = getKeyOrderHistoryProject();
        String key_name = getKeyOrderHistoryName();
        String key_type = getKeyOrderHistoryType();
        if (info != null) {
            int historySize = settings.getInt(key_size, 0);
            for (int i = 0; i < historySize; i++) {
                String name = settings.getString(i + key_name, "");
                // The unit name is the only duplicate test.
                if (name.equals(info.getUnitName())) {
                    /*相同数据不再重新添加*/
                    return true;
                }
            }
            SharedPreferences.Editor editor = settings.edit();
            // Same increment-then-decrement indexing as the repair history: the count becomes n+1
            // and the fields are written at index n.
            editor.putInt(key_size, ++historySize);
            editor.putString(--historySize + key_id, info.getId());
            editor.putString(historySize + key_area_id, info.getUnitId());
            editor.putString(historySize + key_building_id, info.getBuildId());
            editor.putString(historySize + key_project_id, info.getProjectId());
            editor.putString(historySize + key_name, info.getUnitName());
            editor.putString(historySize + key_type, info.getTypeAddress());
            success = editor.commit();
            return success;
        }
        return success;
    }

    /**
     * Rebuilds the order history in insertion order from index 0 up to the stored count. It
     * returns null when the count is below 1.
     */
    public static List<VisitAddrInfo> getOrderHistoryAddr(Context activity) {
        SharedPreferences settings = getSharedPreferences(activity);
        String key_size = getKeyOrderHistorySize();
        String key_id = getKeyOrderHistoryId();
        String key_area_id = getKeyOrderHistoryArea();
        String key_building_id = getKeyOrderHistoryBuild();
        String key_project_id = getKeyOrderHistoryProject();
        String key_name = getKeyOrderHistoryName();
        String key_type = getKeyOrderHistoryType();
        int historySize = settings.getInt(key_size, 0);
        //list 解析
        List<VisitAddrInfo> infoList = null;
        if (historySize < 1) {
            return infoList;
        }
        infoList = new ArrayList<>();
        for (int i = 0; i < historySize; i++) {
            VisitAddrInfo historyInfo = new VisitAddrInfo();
            historyInfo.setId(settings.getString(i + key_id, ""));
            historyInfo.setUnitId(settings.getString(i + key_area_id, ""));
            historyInfo.setBuildId(settings.getString(i + key_building_id, ""));
            historyInfo.setProjectId(settings.getString(i + key_project_id, ""));
            historyInfo.setUnitName(settings.getString(i + key_name, ""));
            historyInfo.setTypeAddress(settings.getString(i + key_type, ""));
            infoList.add(historyInfo);
        }
        return infoList;
    }

    private static String getKeyRepirHistorySize() {
        // CacheUtils.getUserId() is read on every call, so the save and get paths see separate
        // history lists whenever the user id changes between calls.
        return KEY_SIZE_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyRepirHistoryId() {
        return KEY_ID_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyRepirHistoryArea() {
        return KEY_AREA_ID_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyRepirHistoryBuild() {
        return KEY_BUILDING_ID_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyRepirHistoryProject() {
        return KEY_PROJECT_ID_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyRepirHistoryName() {
        return KEY_NAME_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyRepirHistoryType() {
        return KEY_TYPE_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyOrderHistorySize() {
        // The order-history key builders differ from the repair ones only in the list-name
        // segment, so the two histories never share keys.
        return KEY_SIZE_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyOrderHistoryId() {
        return KEY_ID_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyOrderHistoryArea() {
        return KEY_AREA_ID_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyOrderHistoryBuild() {
        return KEY_BUILDING_ID_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyOrderHistoryProject() {
        return KEY_PROJECT_ID_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyOrderHistoryName() {
        return KEY_NAME_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyOrderHistoryType() {
        return KEY_TYPE_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }
    /*访问地址 END*/

    /**
     * 获取最新版本号
     */
    @Deprecated
    public static String getLatestVersionnumber(Context context) {
        // Returns "" when nothing was saved.
        return getSharedPreferences(context).getString(KEY_LATEST_VERSION_NUMBER, "");
    }

    /**
     * put SharedPreferences
     *
     * @param context
     */
    @Deprecated
    public static void putLatestVersionNumber(Context context, String versionNumber) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(KEY_LATEST_VERSION_NUMBER, versionNumber);
        // The commit result is discarded, so the caller cannot tell whether the write succeeded.
        editor.commit();
    }

    /**
     * 获取最新版本信息
     */
    public static String getLatestVersionInfo(Context context) {
        // Returns whatever string putLatestVersionInfo stored, or "" if nothing was stored. No
        // parsing is done here.
        return getSharedPreferences(context).getString(KEY_LATEST_APP_UPDARE_INFO, "");
    }

    /**
     * put SharedPreferences
     *
     * @param context
     */
    public static void putLatestVersionInfo(Context context, String jsonInfo) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(KEY_LATEST_APP_UPDARE_INFO, jsonInfo);
        // The commit result is discarded, as in putLatestVersionNumber.
        editor.commit();
    }

    /**
     * 保存旧版本的密码
     *
     * @param context
     * @param passcode 密码
     * @return
     */
    public static boolean putOldPassCode(Context context, long passcode) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Stored under one global key with no account or user prefix.
        editor.putLong(KEY_OLD_PASS_CODE, passcode);
        return editor.commit();
    }

    /**
     * 获取旧版本的密码
     *
     * @param context
     * @return
     */
    public static long getOldPassCode(Context context) {
        // Returns 0 when nothing was saved.
        return getSharedPreferences(context).getLong(KEY_OLD_PASS_CODE, 0);
    }

    /**
     * 保存密码方式
     *
     * @param context
     * @param userId
     * @param passcode
     * @return
     */
    public static boolean putPassCode(Context context, String userId, long passcode) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // The key is prefixed with the userId argument, not the stored account used by the avatar
        // and project methods.
        editor.putLong(userId + KEY_PASS_CODE, passcode);
        return editor.commit();
    }

    /**
     * 获取密码方式
     *
     * @param context
     * @param userId
     * @return
     */
    public static long getPassCode(Context context, String userId) {
        // Returns 0 when no value exists for this userId.
        return getSharedPreferences(context).getLong(userId + KEY_PASS_CODE, 0);
    }

    /*未认证用户，保存项目信息*/

    /**
     * put SharedPreferences
     *
     * @param context
     * @return
     */
    public static boolean putNotCertificatUserProject(Context context, RetArea.AreaInfo area) {
        // The area must be non-null, because its getters are called directly. The values go under
        // the currently stored account.
        String userAccount = getUserAccount(context);
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(userAccount + KEY_NOT_CERTIFICAT_PROJECT_ID, area.getId());
        editor.putString(userAccount + KEY_NOT_CERTIFICAT_PROJECT_NAME, area.getBuildName());
        return editor.commit();
    }

    /**
     * get SharedPreferences
     *
     * @param context
     * @return
     */
    public static RetArea.AreaInfo getNotCertificatUserProject(Context context) {
        // Always returns a new AreaInfo, never null. When nothing was saved for the current
        // account, its id and name are "".
        String userAccount = getUserAccount(context);
        String projectId = getSharedPreferences(context).getString(userAccount + KEY_NOT_CERTIFICAT_PROJECT_ID, "");
        String projectname = getSharedPreferences(context).getString(userAccount + KEY_NOT_CERTIFICAT_PROJECT_NAME, "");
        RetArea.AreaInfo info = new RetArea.AreaInfo();
        info.setId(projectId);
        info.setBuildName(projectname);
        return info;
    }

}
