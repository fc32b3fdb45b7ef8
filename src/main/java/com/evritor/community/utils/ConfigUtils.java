/*
 * Holds the server addresses as mutable static strings that initUrl rewrites all at once from one
 * base URL. That base is the system property named by the chosen SUPPORT_ENV entry, with a
 * built-in fallback. The static block runs initUrl(0) at class load, so every field is filled
 * before any caller first reads it. A later initUrl call reassigns all of them, but strings a
 * caller copied earlier keep the old base.
 */
package com.evritor.community.utils;

import android.os.Environment;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Server addresses and app settings. Every SERVER_* address is built from one base URL, the
 * environment that initUrl picks; the "office.server" setting (a system property) points it at a
 * server, by default the one on this machine.
 */
public class ConfigUtils {

    private static final String TAG = "ConfigUtils";

    /** The environments ChangeConfigUtil offers; initUrl takes an index into this. */
    public static final String[] SUPPORT_ENV = {"office.server"};

    private static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

    public static String SERVER_LOGIN;
    public static String SERVER_HOME;
    public static String SERVER_PERSONAL;
    public static String SERVER_IDENTITY;
    public static String SERVER_NOTICE;
    public static String SERVER_ADV;
    public static String SERVER_CHECK_UPDATE;
    public static String SERVER_CRM;
    public static String SERVER_EWORK;
    public static String SERVER_FLAT;
    public static String SERVER_FOOD;
    public static String SERVER_HOUSE;
    public static String SERVER_HTML;
    public static String SERVER_PARKING;
    public static String SERVER_PUSH;
    public static String SERVER_RENTCAR;
    public static String SERVER_REPAIR;
    public static String SERVER_SHARE;
    public static String SERVER_SUBSCRIBE;
    public static String SERVER_WELFARE;
    public static String SERVER_ALIPAY;
    /** The pass-code web socket. */
    public static String SERVER_PASS_CODE_PUSH;
    /** The "more" icon of the service menu. */
    public static String more;

    public static final String YUN_WANG_APP_KEY = "office";

    /**
     * Evaluated once at class load, from the external storage path at that moment.
     */
    public static final String FILE_APK_CUSTOMER_DOWNLOAD =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/Community/download";

    static {
        initUrl(0);
    }

    /**
     * Builds every address from the base URL of the chosen environment.
     */
    public static void initUrl(int which) {
        // which must index SUPPORT_ENV; any other value throws ArrayIndexOutOfBoundsException
        // before any field changes.
        String base = System.getProperty(SUPPORT_ENV[which], DEFAULT_SERVER);
        SERVER_LOGIN = base + "/login";
        SERVER_HOME = base + "/home";
        SERVER_PERSONAL = base + "/personal";
        SERVER_IDENTITY = base + "/identity";
        SERVER_NOTICE = base + "/notice";
        SERVER_ADV = base + "/adv";
        SERVER_CHECK_UPDATE = base + "/update";
        SERVER_CRM = base + "/crm";
        SERVER_EWORK = base + "/ework";
        SERVER_FLAT = base + "/flat";
        SERVER_FOOD = base + "/food";
        SERVER_HOUSE = base + "/house";
        SERVER_HTML = base + "/html";
        SERVER_PARKING = base + "/parking";
        SERVER_PUSH = base + "/push";
        SERVER_RENTCAR = base + "/rentcar";
        SERVER_REPAIR = base + "/repair";
        SERVER_SHARE = base + "/share";
        SERVER_SUBSCRIBE = base + "/subscribe";
        SERVER_WELFARE = base + "/welfare";
        SERVER_ALIPAY = base + "/alipay";
        SERVER_PASS_CODE_PUSH = base.replaceFirst("^http", "ws") + "/passcode";
        // Unlike the other fields, this is a full image address under the html path.
        more = base + "/html/images/more.png";
        LogUtils.d(TAG, "server:" + base);
    }

    /** The platforms on the share board. */
    public static SHARE_MEDIA[] initShareBoard() {
        return new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
    }

    /** Whether the search box searches buildings as well as companies. */
    public static boolean isBuildingSearchEnabled() {
        // Fixed at true, so every caller gets the building search.
        return true;
    }
}
