/*
 * Static helpers used across the app, grouped by concern: resource strings and dp conversion, an
 * app-wide double-click guard, and formatting of server times given as millisecond strings. It
 * also holds small text checks, device queries, a private preference file for account, first-run
 * and push settings, and intents that name activities by class name. The only shared mutable state
 * is the last accepted click time, which every caller of isFastDoubleClick reads and updates. Most
 * methods return an empty string or false on bad input instead of throwing. loginTimeout is the
 * one that clears login state and restarts the task.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;

import com.evritor.community.app.MyApplication;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.passphrase.GenerateCodeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;

/**
 * 公用工具：资源字符串、防重复点击、尺寸换算、时间格式化（服务器时间为毫秒数字符串）、
 * 账号与开关的本地保存、登录/引导/注册/通行码页面的跳转意图。
 */
public class Utils {

    private static final String TAG = "Utils";

    /** 账号、首次进入、推送开关所在的 SharedPreferences 文件 */
    private static final String PREFS_NAME = "community_user";
    /**
     * These are the keys in the community_user file. It is a different file from the one SPUtils
     * uses, so the two never share values.
     */
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_FIRST_IN = "first_in";
    private static final String KEY_PUSH_SWITCH = "push_switch";

    /** 页面类：引导页、登录页、注册页、通行码页 */
    private static final String GUIDE_ACTIVITY = "com.evritor.community.guide.GuideActivity1";
    private static final String LOGIN_ACTIVITY = "com.evritor.community.individuation.ur.LoginActivityUR";
    private static final String REGISTER_ACTIVITY = "com.evritor.community.individuation.ur.RegisterActivityUR";
    private static final String PASS_ACTIVITY = "com.evritor.community.home.ShowPassCodeActivity";

    /** 两次点击的最短间隔 */
    private static final long CLICK_INTERVAL = 500;
    /**
     * Static, so one timestamp guards clicks across all screens. It starts at 0, so the first
     * click is always accepted.
     */
    private static long lastClickTime;

    public static String getString(int resId) {
        return MyApplication.getInstance().getString(resId);
    }

    /**
     * 距上次有效点击不足 500ms 时返回 true（本次点击应忽略），否则记下本次时间返回 false。
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A rejected click leaves lastClickTime alone. With the last accepted click at 1000 ms,
        // taps at 1300 and 1450 are both rejected and one at 1600 is accepted. A zero or negative
        // gap, as when the clock moves back, counts as accepted.
        if (0 < timeD && timeD < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static int dp2px(Context context, float dp) {
        // The result is cut to an int, not rounded: 3 dp at density 1.5 gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Same as dp2px with the arguments in the other order and an int dp.
     */
    public static int getDip(int dp, Context context) {
        return dp2px(context, dp);
    }

    // ---------------- 时间 ----------------

    /** 毫秒数字符串按格式输出；空或非数字返回 "" */
    private static String format(String millis, String pattern) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            // A new formatter per call means no formatter is shared between threads. Surrounding
            // spaces are trimmed before parsing, and a non-number returns an empty string.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** yyyy-MM-dd HH:mm */
    public static String formatTime(String millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /** yyyy-MM-dd */
    public static String formatTime2Date(String millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** MM-dd HH:mm */
    public static String formatMDHMTime(String millis) {
        return format(millis, "MM-dd HH:mm");
    }

    /** MM-dd */
    public static String formatMDTime(String millis) {
        return format(millis, "MM-dd");
    }

    /** HH:mm */
    public static String formatHMTime(String millis) {
        return format(millis, "HH:mm");
    }

    /**
     * 发布时间显示为：刚刚、N分钟前、N小时前、N天前（一周内），更早的显示日期。
     */
    public static String convertTime(String millis) {
        long time;
        try {
            // Null input fails here too, because trim() throws and the catch takes any exception.
            time = Long.parseLong(millis.trim());
        } catch (Exception e) {
            return "";
        }
        // A time in the future gives a negative diff, which falls into the first branch.
        long diff = System.currentTimeMillis() - time;
        long minute = 60 * 1000;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            // Counts are whole units rounded down: a diff of 150,000 ms gives 2 minutes, and one
            // of 36 hours gives 1 day.
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 7 * day) {
            return diff / day + "天前";
        }
        // At seven days or more, exactly 7 * day included, the date is shown through
        // formatTime2Date.
        return formatTime2Date(millis);
    }

    // ---------------- 文本 ----------------

    /** 按分隔符拆成列表，空串得到空列表 */
    public static List<String> getList(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<String>();
        }
        // String.split takes a regular expression, so separators such as | or . need escaping.
        // Trailing empty pieces are dropped, so "a,b,," with "," gives [a, b]. The list is a fresh
        // ArrayList that the caller can change.
        return new ArrayList<String>(Arrays.asList(text.split(separator)));
    }

    /** 通知的重要程度："1" 为重要 */
    public static String getDegreeStr(String degree) {
        return "1".equals(degree) ? "重要" : "";
    }

    /** 户型编码转为显示文字 */
    public static String getRoomType(String roomType) {
        if ("1".equals(roomType)) {
            return "一室";
        } else if ("2".equals(roomType)) {
            return "两室";
        } else if ("3".equals(roomType)) {
            return "三室";
        }
        // Unknown codes are shown as given.
        return roomType == null ? "" : roomType;
    }

    public static boolean isMobileNO(String mobile) {
        // Eleven digits: a 1, a second digit from 3 to 9, then nine more.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** 15 位或 18 位身份证号（末位可为 X） */
    public static boolean isIDNo(String idNo) {
        // Only the length and the characters are checked, not a check digit.
        return idNo != null && idNo.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }

    /** 请求地址与参数拼成 GET 形式，只用于日志 */
    public static String getRequest(String url, List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                // Names and values are appended as they are, with no URL encoding: url "a" with
                // k=1 and m=2 gives "a?k=1&m=2".
                sb.append(i == 0 ? "?" : "&").append(params.get(i).getName()).append("=").append(params.get(i).getValue());
            }
        }
        return sb.toString();
    }

    // ---------------- 设备 ----------------

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both read as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 机型|系统版本|应用版本 */
    public static String getDeviceInfo(Context context) {
        return Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + getVersionName(context);
    }

    /** 拨打电话：打开拨号界面 */
    public static void callUp(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    public static void copyToClipBoard(Activity activity, String text) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** 埋点：记录事件编号与说明 */
    public static void buryingPoint(String eventId, String label) {
        LogUtils.i("buryingPoint", eventId + ":" + label);
    }

    // ---------------- 本地保存 ----------------

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** [账号, 密码]，未保存时为 "" */
    public static String[] getAccountInfo(Context context) {
        SharedPreferences sp = getPrefs(context);
        return new String[]{sp.getString(KEY_ACCOUNT, ""), sp.getString(KEY_PASSWORD, "")};
    }

    public static void saveAccountInfo(Context context, String account, String password) {
        getPrefs(context).edit().putString(KEY_ACCOUNT, account).putString(KEY_PASSWORD, password).apply();
    }

    /** 是否首次进入（未设置时为 true） */
    public static boolean getFirstIn(Context context) {
        // Defaults to true, so a fresh install counts as a first entry until setFirstIn(false) is
        // called.
        return getPrefs(context).getBoolean(KEY_FIRST_IN, true);
    }

    public static void setFirstIn(Context context, boolean firstIn) {
        getPrefs(context).edit().putBoolean(KEY_FIRST_IN, firstIn).apply();
    }

    /** 推送开关：1 开，0 关，-1 从未设置 */
    public static int getPushSwitch(Context context) {
        // An int rather than a boolean, so the never-set case, -1, can be told apart from off.
        return getPrefs(context).getInt(KEY_PUSH_SWITCH, -1);
    }

    public static void setPushSwitch(Context context, int onOff) {
        getPrefs(context).edit().putInt(KEY_PUSH_SWITCH, onOff).apply();
    }

    /**
     * 保存登录返回的通行码私密值（通行码计数的起点）与私密值混淆号，存在当前用户的通行码文件里。
     */
    public static void savePassCode(Context context, String privateVal, String privateNum) {
        try {
            // A non-numeric private value is logged and not saved, but the private number below is
            // still written.
            GenerateCodeUtil.savePassCode(context, Long.parseLong(privateVal));
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "privateVal:" + privateVal);
        }
        // The file is named by the current login user, so each user keeps their own value.
        context.getSharedPreferences(LoginCacheUtil.getLoginUser(), Context.MODE_PRIVATE).edit()
                .putString("PRIVATE_NUM", privateNum).apply();
    }

    // ---------------- 页面跳转 ----------------

    private static Intent intentFor(Context context, String className) {
        // Activities are named by string, so the class is resolved only when the intent is
        // started.
        return new Intent().setClassName(context, className);
    }

    /**
     * 首次进入时打开引导页，否则打开登录页；showUpdateDialog 告诉下一页是否还要弹升级对话框。
     */
    public static Intent getLoginOrGuideIntent(Context context, boolean firstIn, boolean showUpdateDialog) {
        Intent intent = intentFor(context, firstIn ? GUIDE_ACTIVITY : LOGIN_ACTIVITY);
        intent.putExtra("key_show_update_dialog", showUpdateDialog);
        return intent;
    }

    public static Intent getRegisterIntent(Context context) {
        return intentFor(context, REGISTER_ACTIVITY);
    }

    /** 通行码页面 */
    public static Intent getPassIntent(Context context) {
        return intentFor(context, PASS_ACTIVITY);
    }

    /**
     * 登录超时：清掉本地登录信息，关闭当前页面栈，回到登录页并提示重新登录。
     */
    public static void loginTimeout(Activity activity) {
        if (activity == null) {
            return;
        }
        LoginCacheUtil.clearLoginInfo();
        CacheUtils.setStatus("");
        // Always opens the login page, never the guide, and with no update dialog. The extra marks
        // this launch as a timeout.
        Intent intent = getLoginOrGuideIntent(activity, false, false);
        intent.putExtra("error_login_time_out", true);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so back cannot return to a
        // screen from the expired session. finish() also ends the calling activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
