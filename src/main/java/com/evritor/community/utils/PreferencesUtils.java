/*
 * Persists small app settings and caches in Android SharedPreferences, using a separate preference
 * file for each group of related values. Most methods follow the same pattern: open the named file
 * in private mode, write one key through an Editor and commit it, or read one key back with a
 * fixed default ("", false or -1). Per-account values use the account string as the key. The two
 * address histories use the user id as part of the file name and store each entry as indexed keys
 * plus a SIZE counter. Writes use commit(), which saves synchronously and returns whether the save
 * succeeded; those results are passed back to callers.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.evritor.community.data.RetVisitAddr.VisitAddrInfo;
import com.evritor.community.data.WebViewCacheBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method is static and takes a Context only to open a preference file, so the class keeps no
 * state of its own beyond constant file names and keys.
 */
public class PreferencesUtils {
    /**
     * Private keys for the version-check values, all stored inside the file named by
     * KEY_VERSION_UPDATE.
     */
    private static final String KEY_UPDATE_NOTICE_DIALOG_SHOW = "key_update_notice_dialog_show";
    private static final String KEY_CHECK_VERSION_COMPLETED = "key_check_version_completed";
    private static final String KEY_IS_NEED_UPDATE = "key_is_need_update";
    private static final String KEY_LATEST_VERSION_NUMBER = "key_latest_version_number";
    private static final String KEY_LATEST_UPDATE_INFO = "key_latest_update_info";
    private static final String KEY_LATEST_UPDATE_CODE = "key_latest_update_code";
    /**
     * File name shared by the version-check methods and by the generic putLong, getLong and
     * removeSharedPreferenceByKey, so a caller key passed to those generic methods lives next to
     * the version flags.
     */
    public static final String KEY_VERSION_UPDATE = "VersionUpdate";

    /**
     * Name of the file holding the current project id and picture, keyed by account string.
     */
    public static final String PROJECT_ID = "project_id";
    /**
     * File name used by putProjectIdIsChanged and getProjectIdIsChanged; the keys inside come from
     * the caller.
     */
    private static final String KEY_STATE_PROJECT_CHANGE = "key_satte_project_change";
    public static final String KEY_STATE_HOME_PROJECT_CHANGE = "key_state_home_project_change";
    public static final String KEY_STATE_PROPETY_PROJECT_CHANGE = "key_state_propety_project_change";
    public static final String KEY_STATE_PASSCODE_PROJECT_CHANGE = "key_state_passcode_project_change";
    public static final String KEY_STATE_WELFARE_PROJECT_CHANGE = "key_state_welfare_project_change";

    /**
     * File name for a single certificate flag stored under KEY_SUBMIT_CERTIFICATE; the flag is
     * shared by all accounts.
     */
    public static final String SUBMIT_CERTIFICATE = "submit_certificate";
    private static final String KEY_SUBMIT_CERTIFICATE = "key_submit_certificate";

    /**
     * File name for a single pass-area flag stored under KEY_ADD_PASS_AREA.
     */
    private static final String UPDATE_PASS_AREA = "update_pass_area";
    private static final String KEY_ADD_PASS_AREA = "key_add_pass_area";

    //按业务id保存上次使用的视图类型
    private static final String KEY_VIEW_TYPE_BY_BUSINESS = "key_view_type_by_business";

    /**
     * Serves as both the file name and the key of the single temporary pass-code notice flag.
     */
    private static final String KEY_SHOW_TEMPORARY_NOTICE_DIALOG = "key_show_temporary_pass_code_notice";
    /**
     * These three names are files whose keys are account strings, so each account keeps its own
     * photo, project id and project name.
     */
    public static final String KEY_SAVE_USER_HEAD_PHOTO = "key_save_user_head_photo";
    public static final String KEY_SAVE_USER_PROJECT_ID = "key_save_user_project_id";
    public static final String KEY_SAVE_USER_PROJECT_NAME = "key_save_user_project_name";

    //订单记录的历史地址
    private static final String ORDER_HISTORY_ADDRESS = "history_order";
    //维修投诉路径的历史地址
    private static final String REPAIR_AND_COMPLAIN_HISTORY_ADDRESS = "history_repair_and_complain";
    /**
     * Entry i of a history is stored under i followed by a suffix, so entry 0 uses "0_ID",
     * "0_ID_AREA", "0_NAME" and so on, while SIZE holds the entry count.
     */
    private static final String KEY_SIZE_HISTORY_ADRESS = "SIZE";
    private static final String KEY_ID_HISTORY_ADRESS = "_ID";
    private static final String KEY_AREA_ID_HISTORY_ADRESS = "_ID_AREA";
    private static final String KEY_BUILDING_ID_HISTORY_ADRESS = "_ID_BUILDING";
    private static final String KEY_PROJECT_ID_HISTORY_ADRESS = "_ID_PROJECT";
    private static final String KEY_NAME_HISTORY_ADRESS = "_NAME";
    private static final String KEY_TYPE_HISTORY_ADRESS = "_TYPE";

    /**
     * Used as both the file name and the key for the single home URL value.
     */
    public static final String KEY_HOME_URL = "key_home_url";
    /**
     * The three WebView cache files are emptied together by clearWebCache; their keys come from
     * WebViewCacheBean.getKey() or from the caller.
     */
    public static final String KEY_HOME_WEBVIEW_JSON_CACHE = "key_home_webview_json_cache";
    public static final String KEY_HOME_WEBVIEW_STRING_CACHE = "key_home_webview_string_cache";
    public static final String KEY_HOME_WEBVIEW_IMAGE_CACHE = "key_home_webview_image_cache";

    //Have cache url
    public static final String KEY_CACHE_URL = "key_cache_url";

    //Save whether clear H5 LocalStorage
    private static final String NAME_CLEAR_H5 = "name_clear_h5";
    /**
     * The clear-H5 flag is the only key in the NAME_CLEAR_H5 file.
     */
    private static final String KEY_IS_CLEAR_H5 = "key_is_clear_h5";

    // Save recent search histories.
    private static final String NAME_RECENT_SEARCH = "name_recent_search";
    /**
     * Recent searches are kept as one string under this key; any splitting into separate entries
     * is left to the caller.
     */
    private static final String KEY_RECENT_SEARCH = "key_recent_search";

    //language
    private static final String NAME_LANGUAGE = "name_language";
    /**
     * The language value is the only key in the NAME_LANGUAGE file.
     */
    private static final String KEY_LANGUAGE = "key_language";

    /**
     * 根据key保存值（long类型）
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean putLong(Context context,String key,long value){
        // Writes into the version-update file, so a caller key equal to one of the version
        // constants would replace that version value.
        SharedPreferences settings = context.getSharedPreferences(
                KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * 根据key读取值（long类型）
     * @param context
     * @param key
     * @return
     */
    public static long getLong(Context context,String key){
        // Absent keys read as -1, so a stored -1 cannot be told apart from no value.
        return getLong(context, key,-1);
    }

    /**
     * 根据key读取值（long类型）
     * @param context
     * @param key
     * @param defaultValue defaultValue
     * @return
     */
    public static long getLong(Context context,String key,long defaultValue){
        SharedPreferences settings = context.getSharedPreferences(
                KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        return settings.getLong(key, defaultValue);
    }

    /**
     * 根据key移除值
     * @param context
     * @param key
     * @return
     */
    public static boolean removeSharedPreferenceByKey(Context context,String key){
        // Removes the key from the version-update file only; keys with the same name in other
        // preference files are not touched.
        SharedPreferences settings = context.getSharedPreferences(
                KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * 保存版本检测信息完成标志
     * @param context
     * @param checkUpdateCompleted 是否否已经完成版本检测
     * @return
     */
    public static boolean putCheckUpdateCompleted(Context context,boolean checkUpdateCompleted){
        // Records whether version checking has finished; getCheckUpdateCompleted reads it back as
        // false until this is first called.
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putBoolean(KEY_CHECK_VERSION_COMPLETED, checkUpdateCompleted);
        return editor.commit();
    }

    /**
     * 获取版本检测信息完成标志
     * @param context
     * @return 是否已经完成版本检查，默认false
     */
    public static boolean getCheckUpdateCompleted(Context context){
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        return settings.getBoolean(KEY_CHECK_VERSION_COMPLETED, false);
    }

    /**
     * 保存是否需要更新标识
     * @param context
     * @param isNeedUpdate 是否需要更新
     * @return
     */
    public static boolean putIsNeedUpdate(Context context,boolean isNeedUpdate){
        // The need-update flag is independent of the completed flag; both must be set by the
        // caller, and neither method here changes the other.
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putBoolean(KEY_IS_NEED_UPDATE, isNeedUpdate);
        return editor.commit();
    }

    /**
     * 获取是否需要更新标识
     * @param context
     * @return 是否需要更新，默认false
     */
    public static boolean getIsNeedUpdate(Context context){
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        return settings.getBoolean(KEY_IS_NEED_UPDATE, false);
    }

    /**
     * 保存最新版本号
     * @param context
     * @param versionInof 版本信息
     * @return
     */
    public static boolean putLatestVersionNumber(Context context,String versionInof){
        // The version number is kept as text, with no parsing or comparison here.
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(KEY_LATEST_VERSION_NUMBER, versionInof);
        return editor.commit();
    }


    /**
     * 获取最新版本号
     * @param context
     * @return
     */
    public static String getLatestVersionnumber(Context context){
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        // Returns "" when no version number has been saved yet.
        return settings.getString(KEY_LATEST_VERSION_NUMBER, "");
    }

    /**
     * 保存最新版本信息
     * @param context
     * @param versionInof 版本信息
     * @return
     */
    public static boolean putLatestUpdateInfo(Context context,String versionInof){
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        // Overwrites any earlier update info; only the latest text is kept.
        editor.putString(KEY_LATEST_UPDATE_INFO, versionInof);
        return editor.commit();
    }

    /**
     * 获取最新版本信息
     * @param context
     * @return
     */
    public static String getLatestUpdateInfo(Context context){
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        return settings.getString(KEY_LATEST_UPDATE_INFO, "");
    }

    /**
     * 保存最新版本Code
     * @param context
     * @param code 版本code信息
     * @return
     */
    public static boolean putLatestUpdateCode(Context context,String code){
        // The code is stored as a String, so any numeric comparison must parse it after reading.
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(KEY_LATEST_UPDATE_CODE, code);
        return editor.commit();
    }

    /**
     * 获取最新版本Code
     * @param context
     * @return 版本code信息
     */
    public static String getLatestUpdateCode(Context context){
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        // Returns "" when no code has been saved.
        return settings.getString(KEY_LATEST_UPDATE_CODE, "");
    }

    /**是否已展示过有版本更新对话框
     * @param isShowed
     */
    @Deprecated
    public static boolean putUpdateDialogShow(Context context,boolean isShowed){
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        Editor editor = settings.edit();

        // Still writes the flag even though the method is deprecated; getUpdateDialogShow reads
        // the same key.
        editor.putBoolean(KEY_UPDATE_NOTICE_DIALOG_SHOW, isShowed);
        boolean saveSuccess = editor.commit();
        return saveSuccess;
    }

    /**
     * 获取是否已展示过有版本更新对话框
     */
    @Deprecated
    public static boolean getUpdateDialogShow(Context context){
        SharedPreferences settings = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        // Defaults to false, meaning the dialog counts as not yet shown until this flag is
        // written.
        boolean isShow = settings.getBoolean(KEY_UPDATE_NOTICE_DIALOG_SHOW, false);
        return isShow;
    }
    /**
     * Stores projectId under the account key in the PROJECT_ID file, so each account remembers its
     * own current project.
     */
    public static boolean putCurrentProjectId(Context context,String account,String projectId){
        SharedPreferences settings = context.getSharedPreferences(PreferencesUtils.PROJECT_ID, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(account, projectId);
        return editor.commit();
    }

    /**
     * 根据key获取所在项目的Id
     * @param context
     * @return
     */
    public static String getCurrentProjectId(Context context,String account){
        SharedPreferences settings = context.getSharedPreferences(PreferencesUtils.PROJECT_ID, Context.MODE_PRIVATE);
        // Returns "" when the account has no stored project.
        return settings.getString(account, "");

    }


    /**
     * Writes to the same file and the same account key as putCurrentProjectId, so for one account
     * the value read back by either getter is whichever of the two was written last.
     */
    public static boolean putCurrentProjectPicture(Context context,String account,String projectPicture){
        SharedPreferences settings = context.getSharedPreferences(PreferencesUtils.PROJECT_ID, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(account, projectPicture);
        return editor.commit();
    }

    /**
     * 根据key获取所在项目的图片
     * @param context
     * @return
     */
    public static String getCurrentProjectPicture(Context context,String account){
        SharedPreferences settings = context.getSharedPreferences(PreferencesUtils.PROJECT_ID, Context.MODE_PRIVATE);
        return settings.getString(account, "");

    }


    /**
     * The caller-chosen key lets several independent project-changed flags share one file; each
     * reads as false until set.
     */
    public static boolean putProjectIdIsChanged(Context context, String key, boolean projectIdIsChanged){
        SharedPreferences settings = context.getSharedPreferences(KEY_STATE_PROJECT_CHANGE, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putBoolean(key, projectIdIsChanged);
        return editor.commit();
    }

    /**
     * 根据key获取所在项目的Id是否被改变过
     * @param context
     * @return
     */
    public static boolean getProjectIdIsChanged(Context context, String key){
        SharedPreferences settings = context.getSharedPreferences(KEY_STATE_PROJECT_CHANGE, Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }

    /**
     * The flag is written without any account in the key, so it applies to whoever is logged in.
     */
    public static boolean putCertificateChanged(Context context,boolean isCertificateChanged){
        SharedPreferences settings = context.getSharedPreferences(SUBMIT_CERTIFICATE, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putBoolean(KEY_SUBMIT_CERTIFICATE, isCertificateChanged);
        return editor.commit();
    }

    public static boolean getCertificateChanged(Context context){
        SharedPreferences settings = context.getSharedPreferences(SUBMIT_CERTIFICATE, Context.MODE_PRIVATE);
        boolean bool = settings.getBoolean(KEY_SUBMIT_CERTIFICATE, false);
        return bool;
    }

    /**
     * Stores one pass-area flag; getAddPassArea returns false until it is set to true.
     */
    public static boolean putAddPassArea(Context context,boolean isPassAreaChanged){
        SharedPreferences settings = context.getSharedPreferences(UPDATE_PASS_AREA, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putBoolean(KEY_ADD_PASS_AREA, isPassAreaChanged);
        return editor.commit();
    }

    public static boolean getAddPassArea(Context context){
        SharedPreferences settings = context.getSharedPreferences(UPDATE_PASS_AREA, Context.MODE_PRIVATE);
        boolean bool = settings.getBoolean(KEY_ADD_PASS_AREA, false);
        return bool;
    }

    /**
     * 保存订单的历史地址
     * @param context
     * @param bean
     * @return
     */
    public static boolean saveOrderHistoryAddr(Context context, VisitAddrInfo bean){
        // The value of CacheUtils.getUserId() is appended to the file name, so different returned
        // ids keep separate order histories.
        SharedPreferences sp = context.getSharedPreferences(ORDER_HISTORY_ADDRESS + CacheUtils.getUserId(), Context.MODE_PRIVATE);
        // A null bean returns false and writes nothing.
        if (null != bean){

            // Scans existing entries by unit name; an entry counts as a duplicate if its stored
            // name equals the bean's unit name.
            int size = sp.getInt(KEY_SIZE_HISTORY_ADRESS, 0);
            for (int i = 0; i < size; i++){
                String name = sp.getString(i + KEY_NAME_HISTORY_ADRESS, "");
                if (name.equals(bean.getUnitName())){

                    // A duplicate name returns true without writing, so callers see success even
                    // though no new entry is added.
                    return true;
                }
            }
            //提交保存
            SharedPreferences.Editor editor = sp.edit();
            // The new count and all six fields go into one Editor, so a single commit saves them
            // together. For example, with SIZE 2 the bean becomes entry 2 under keys "2_ID"
            // through "2_TYPE", and SIZE becomes 3.
            editor.putInt(KEY_SIZE_HISTORY_ADRESS, size + 1);
            editor.putString(size + KEY_ID_HISTORY_ADRESS, bean.getId());
            editor.putString(size + KEY_AREA_ID_HISTORY_ADRESS, bean.getUnitId());
            editor.putString(size + KEY_BUILDING_ID_HISTORY_ADRESS, bean.getBuildId());
            editor.putString(size + KEY_PROJECT_ID_HISTORY_ADRESS, bean.getProjectId());
            editor.putString(size + KEY_NAME_HISTORY_ADRESS,  bean.getUnitName());
            editor.putString(size + KEY_TYPE_HISTORY_ADRESS,  bean.getTypeAddress());
            return editor.commit();
        }
        // Reached only when bean is null.
        return false;
    }

    /**
     * 获取订单的历史地址
     * @param context
     * @return
     */
    public static List<VisitAddrInfo> getOrderHistoryAddr(Context context){
        SharedPreferences sp = context.getSharedPreferences(ORDER_HISTORY_ADDRESS + CacheUtils.getUserId(), Context.MODE_PRIVATE);
        // SIZE defaults to 0, which covers both a new user and a file emptied by
        // clearOrderHistoryAddr.
        int size = sp.getInt(KEY_SIZE_HISTORY_ADRESS, 0);
        List<VisitAddrInfo> list = null;
        // An empty history returns null, not an empty list, so callers must check for null.
        if (size < 1){
            return list;
        }else {
            list = new ArrayList<VisitAddrInfo>();
            // Rebuilds the entries in insertion order, oldest first; any field missing from an
            // index is read back as "".
            for (int i = 0; i < size; i++){
                VisitAddrInfo info = new VisitAddrInfo();
                info.setId(sp.getString(i + KEY_ID_HISTORY_ADRESS, ""));
                info.setUnitId(sp.getString(i + KEY_AREA_ID_HISTORY_ADRESS, ""));
                info.setBuildId(sp.getString(i + KEY_BUILDING_ID_HISTORY_ADRESS, ""));
                info.setProjectId(sp.getString(i + KEY_PROJECT_ID_HISTORY_ADRESS, ""));
                info.setUnitName(sp.getString(i + KEY_NAME_HISTORY_ADRESS, ""));
                info.setTypeAddress(sp.getString(i + KEY_TYPE_HISTORY_ADRESS, ""));
                list.add(info);
            }
        }

        return list;
    }

    /**
     * 清除订单的历史地址
     * @param context
     */
    public static void clearOrderHistoryAddr(Context context){
        // Clears every key in this user's order-history file, including SIZE, so the next save
        // starts again at index 0.
        SharedPreferences sp = context.getSharedPreferences(ORDER_HISTORY_ADDRESS + CacheUtils.getUserId(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        // The commit result is discarded, so the caller cannot tell whether clearing succeeded.
        editor.commit();
    }


    /**
     * 保存报修和申诉的历史记录
     * @param context
     * @param bean
     * @return
     */
    public static boolean saveRepairHistoryAddr(Context context, VisitAddrInfo bean){
        // Uses the same indexed key layout as the order history, but in a separate per-user file.
        SharedPreferences sp = context.getSharedPreferences(REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId(), Context.MODE_PRIVATE);
        if (null != bean){
            int size = sp.getInt(KEY_SIZE_HISTORY_ADRESS, 0);
            for (int i = 0; i < size; i++){
                String name = sp.getString(i + KEY_NAME_HISTORY_ADRESS, "");
                String projectId = sp.getString(i + KEY_PROJECT_ID_HISTORY_ADRESS, "");
                // Unlike the order history, a duplicate here needs both unit name and project id
                // to match, so the same unit name under two projects is stored twice. For example,
                // an entry with name "A" and project "p1" does not block a new entry with name "A"
                // and project "p2".
                if (name.equals(bean.getUnitName()) && projectId.equals(bean.getProjectId())){

                    return true;
                }
            }
            //提交保存
            SharedPreferences.Editor editor = sp.edit();
            // Appends at index size and raises the count in the same commit, as in
            // saveOrderHistoryAddr.
            editor.putInt(KEY_SIZE_HISTORY_ADRESS, size + 1);
            editor.putString(size + KEY_ID_HISTORY_ADRESS, bean.getId());
            editor.putString(size + KEY_AREA_ID_HISTORY_ADRESS, bean.getUnitId());
            editor.putString(size + KEY_BUILDING_ID_HISTORY_ADRESS, bean.getBuildId());
            editor.putString(size + KEY_PROJECT_ID_HISTORY_ADRESS, bean.getProjectId());
            editor.putString(size + KEY_NAME_HISTORY_ADRESS,  bean.getUnitName());
            editor.putString(size + KEY_TYPE_HISTORY_ADRESS,  bean.getTypeAddress());
            return editor.commit();
        }
        // Reached only when bean is null.
        return false;
    }
    /**
     * 获取报事报修的历史记录
     * @param context
     * @return
     */
    public static List<VisitAddrInfo> getRepairHistoryAddr(Context context){
        SharedPreferences sp = context.getSharedPreferences(REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId(), Context.MODE_PRIVATE);
        int size = sp.getInt(KEY_SIZE_HISTORY_ADRESS, 0);
        List<VisitAddrInfo> list = null;
        // As with the order history, an empty history returns null rather than an empty list.
        if (size < 1){
            return list;
        }else {
            list = new ArrayList<VisitAddrInfo>();
            // Each index is read back into a new VisitAddrInfo, with "" for any missing field.
            for (int i = 0; i < size; i++){
                VisitAddrInfo info = new VisitAddrInfo();
                info.setId(sp.getString(i + KEY_ID_HISTORY_ADRESS, ""));
                info.setUnitId(sp.getString(i + KEY_AREA_ID_HISTORY_ADRESS, ""));
                info.setBuildId(sp.getString(i + KEY_BUILDING_ID_HISTORY_ADRESS, ""));
                info.setProjectId(sp.getString(i + KEY_PROJECT_ID_HISTORY_ADRESS, ""));
                info.setUnitName(sp.getString(i + KEY_NAME_HISTORY_ADRESS, ""));
                info.setTypeAddress(sp.getString(i + KEY_TYPE_HISTORY_ADRESS, ""));
                list.add(info);
            }
        }

        return list;
    }

    /**
     * 是否展示过临时访客通行码通知对话框
     * @param context
     * @param isShowNoiceDialog
     * @return
     */
    public static boolean putTemporaryPassCodeNotice(Context context,boolean isShowNoiceDialog){
        // The same string serves as both file name and key; getTemporaryPassCodeNotice reads it
        // back with a default of false.
        SharedPreferences settings = context.getSharedPreferences(KEY_SHOW_TEMPORARY_NOTICE_DIALOG, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putBoolean(KEY_SHOW_TEMPORARY_NOTICE_DIALOG, isShowNoiceDialog);
        return editor.commit();
    }

    /**
     * 是否展示过临时访客通行码通知对话框
     * @param context
     * @return
     */
    public static boolean getTemporaryPassCodeNotice(Context context){
        boolean bool = context.getSharedPreferences(KEY_SHOW_TEMPORARY_NOTICE_DIALOG, Context.MODE_PRIVATE).getBoolean(KEY_SHOW_TEMPORARY_NOTICE_DIALOG, false);
        return bool;
    }

    /**
     * 保存当前登录用的头像
     * @param context
     * @param account
     * @param headPhotUrl
     * @return 是否保存成功
     */
    public static boolean putHeadPhotUrl(Context context,String account,String headPhotUrl){
        // Stores the photo URL under the account key, so each account keeps its own photo.
        SharedPreferences settings = context.getSharedPreferences(KEY_SAVE_USER_HEAD_PHOTO, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(account, headPhotUrl);
        return editor.commit();

    }

    /**
     * 根据ID获取之前保存过的头像
     * @param context
     * @param account
     * @return
     */
    public static String getHeadPhotUrl(Context context,String account) {
        // Returns "" when the account has no saved photo.
        String headUrl = context.getSharedPreferences(KEY_SAVE_USER_HEAD_PHOTO, Context.MODE_PRIVATE).getString(account, "");
        return headUrl;
    }

    /**
     * 保存当前ID在哪个项目
     * @param context
     * @param projectId
     * @return
     */
    public static boolean putUserProjectId(Context context,String projectId){
        // The key is the first element of the array from Utils.getAccountInfo, so that array must
        // have at least one element or indexing it throws.
        String account = Utils.getAccountInfo(context)[0];
        SharedPreferences settings = context.getSharedPreferences(KEY_SAVE_USER_PROJECT_ID, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(account, projectId);
        return editor.commit();
    }
    /**
     * Reads the key written by putUserProjectId, for the same account, and returns "" when nothing
     * is stored.
     */
    public static String getUserProjectId(Context context){
        String account = Utils.getAccountInfo(context)[0];
        String projectId = context.getSharedPreferences(KEY_SAVE_USER_PROJECT_ID, Context.MODE_PRIVATE).getString(account, "");
        return projectId;
    }
    /**
     * 保存当前ID在哪个项目
     * @param context
     * @param projectName
     * @return
     */
    public static boolean putUserProjectName(Context context,String projectName){
        // Uses the same account lookup as putUserProjectId but a separate file, so the project id
        // and name are saved by two independent commits.
        String account = Utils.getAccountInfo(context)[0];
        SharedPreferences settings = context.getSharedPreferences(KEY_SAVE_USER_PROJECT_NAME, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(account, projectName);
        return editor.commit();
    }

    /**
     * Returns "" when no project name is stored for the current account.
     */
    public static String getUserProjectName(Context context){
        String account = Utils.getAccountInfo(context)[0];
        String projectName = context.getSharedPreferences(KEY_SAVE_USER_PROJECT_NAME, Context.MODE_PRIVATE).getString(account, "");
        return projectName;
    }
    /**
     * 保存按业务显示Html内容时上一次保存的是哪个item
     * @param context
     * @param businessId
     * @param itemNums
     * @return
     */
    public static boolean putCurrentBusinessViewType(Context context,String businessId,String itemNums){
        // Stores the last view type for each business id, so each business keeps its own value.
        SharedPreferences settings = context.getSharedPreferences(KEY_VIEW_TYPE_BY_BUSINESS, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(businessId, itemNums);
        return editor.commit();

    }

    public static String getCurrentBusinessViewType(Context context,String businessId) {
        // Returns "01" for a business id that has no stored value.
        String viewType = context.getSharedPreferences(KEY_VIEW_TYPE_BY_BUSINESS, Context.MODE_PRIVATE).getString(businessId, "01");
        return viewType;
    }


    /**
     * Only one home URL is kept; each call replaces the previous one.
     */
    public static boolean putHomeUrl(Context context,String homeUrl){
        SharedPreferences settings = context.getSharedPreferences(KEY_HOME_URL,Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(KEY_HOME_URL, homeUrl);
        return editor.commit();

    }

    public static String getHomeUrl(Context context) {
        String headUrl = context.getSharedPreferences(KEY_HOME_URL, Context.MODE_PRIVATE).getString(KEY_HOME_URL, "");
        return headUrl;
    }

    /**
     * Stores the bean's value under the bean's key, so webViewCacheBean must be non-null.
     */
    public static boolean putWebViewJson(Context context,WebViewCacheBean webViewCacheBean){
        SharedPreferences settings = context.getSharedPreferences(KEY_HOME_WEBVIEW_JSON_CACHE,Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(webViewCacheBean.getKey(), webViewCacheBean.getValue());
        return editor.commit();

    }

    /**
     * Uses only the bean's key for the lookup; its value field is ignored, and a missing entry
     * returns "".
     */
    public static String getWebViewJson(Context context,WebViewCacheBean webViewCacheBean) {
        SharedPreferences settings = context.getSharedPreferences(KEY_HOME_WEBVIEW_JSON_CACHE,Context.MODE_PRIVATE);
        String webviewJson = settings.getString(webViewCacheBean.getKey(), "");
        return webviewJson;
    }

    /**
     * Same pattern as putWebViewJson but in the string cache file, so the same key can hold
     * different values in the two files.
     */
    public static boolean putWebViewString(Context context,WebViewCacheBean webViewCacheBean){
        SharedPreferences settings = context.getSharedPreferences(KEY_HOME_WEBVIEW_STRING_CACHE,Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(webViewCacheBean.getKey(), webViewCacheBean.getValue());
        return editor.commit();

    }

    public static String getWebViewString(Context context,WebViewCacheBean webViewCacheBean) {
        SharedPreferences settings = context.getSharedPreferences(KEY_HOME_WEBVIEW_STRING_CACHE,Context.MODE_PRIVATE);
        String webviewString = settings.getString(webViewCacheBean.getKey(), "");
        return webviewString;
    }

    /**
     * Saves only the file's absolute path, not its contents, so the file must be non-null and the
     * image must stay on disk for the path to remain useful.
     */
    public static boolean putWebViewImage(Context context,String key, File file){
        SharedPreferences settings = context.getSharedPreferences(KEY_HOME_WEBVIEW_IMAGE_CACHE,Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(key, file.getAbsolutePath());
        return editor.commit();

    }

    /**
     * Returns the stored path, or "" when none exists for this key.
     */
    public static String getWebViewImage(Context context,String key) {
        String webviewString = context.getSharedPreferences(KEY_HOME_WEBVIEW_IMAGE_CACHE,Context.MODE_PRIVATE).getString(key, "");
        return webviewString;
    }

    /**
     * Empties the JSON, string and image cache files with three separate commits whose results are
     * ignored; the home URL and cached-URL marker files are left unchanged.
     */
    public static void clearWebCache(Context context){
        SharedPreferences jsonPreferences = context.getSharedPreferences(KEY_HOME_WEBVIEW_JSON_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor jsonEditor = jsonPreferences.edit();
        jsonEditor.clear();
        jsonEditor.commit();

        SharedPreferences stringPreferences = context.getSharedPreferences(KEY_HOME_WEBVIEW_STRING_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor stringEditor = stringPreferences.edit();
        stringEditor.clear();
        stringEditor.commit();

        SharedPreferences imagePreferences = context.getSharedPreferences(KEY_HOME_WEBVIEW_IMAGE_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor imageEditor = imagePreferences.edit();
        imageEditor.clear();
        imageEditor.commit();
    }

    /**
     * The URL itself is the key, and the stored value is always true, so this method can only mark
     * a URL, not unmark it.
     */
    public static boolean putCacheUrl(Context context,String url){
        SharedPreferences settings = context.getSharedPreferences(KEY_CACHE_URL,Context.MODE_PRIVATE);

        Editor editor = settings.edit();
        editor.putBoolean(url, true);

        return editor.commit();

    }

    /**
     * Any URL never passed to putCacheUrl reads as false.
     */
    public static boolean getCacheUrl(Context context,String url){
        SharedPreferences settings = context.getSharedPreferences(KEY_CACHE_URL, Context.MODE_PRIVATE);
        boolean isCached = settings.getBoolean(url, false);
        return isCached;
    }

    /**
     * Save whether clear H5 LocalStorage
     * @param context
     * @param isClearH5
     * @return
     */
    public static boolean putClearH5LocalStorage(Context context,boolean isClearH5) {
        // Stores one flag for whether H5 LocalStorage should be cleared.
        SharedPreferences settings = context.getSharedPreferences(NAME_CLEAR_H5, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putBoolean(KEY_IS_CLEAR_H5, isClearH5);
        return editor.commit();
    }

    /**
     * Returns false until putClearH5LocalStorage has stored true.
     */
    public static boolean getClearH5LocalStorage(Context context){
        SharedPreferences settings = context.getSharedPreferences(NAME_CLEAR_H5, Context.MODE_PRIVATE);
        return settings.getBoolean(KEY_IS_CLEAR_H5, false);
    }



    /**
     * 保存最近搜索记录
     * @param context 上下文
     * @param history 历史记录
     * @return
     */
    public static boolean putRecentSearch(Context context, String history) {
        // Replaces the whole stored search string; earlier values are not merged here.
        SharedPreferences settings = context.getSharedPreferences(NAME_RECENT_SEARCH, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(KEY_RECENT_SEARCH, history);
        return editor.commit();
    }


    /**
     * 获取最近搜索记录
     * @param context
     * @return
     */
    public static String getRecentSearch(Context context){
        // Returns "" when no search history has been saved.
        return context.getSharedPreferences(NAME_RECENT_SEARCH, Context.MODE_PRIVATE).getString(KEY_RECENT_SEARCH, "");
    }

    /**
     * Save language
     * @param context
     * @param language
     * @return
     */
    public static boolean putLanguage(Context context,String language) {
        // Stores the language text exactly as given; getLanguage returns it unchanged.
        SharedPreferences settings = context.getSharedPreferences(NAME_LANGUAGE, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(KEY_LANGUAGE, language);
        return editor.commit();
    }

    public static String getLanguage(Context context){
        // Returns "" when no language has been saved.
        return context.getSharedPreferences(NAME_LANGUAGE, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, "");
    }
}
