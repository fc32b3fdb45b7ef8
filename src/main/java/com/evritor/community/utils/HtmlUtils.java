/*
 * Every method ends in getTokenUrl. The fixed pages join ConfigUtils.SERVER_HTML at call time, so
 * they follow the base set by the last initUrl.
 */
package com.evritor.community.utils;

import android.text.TextUtils;

/**
 * Builds the addresses of the web pages the app opens: the pages of the html server, and any
 * page address with the signed-in user's token and project added.
 */
public class HtmlUtils {

    /** Adds the token and project id to a page address (after "?" or "&" as it needs). */
    public static String getTokenUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            // A null or empty address is returned unchanged, with no token added.
            return url;
        }
        // "page.html" gets "?token=", while "detail.html?id=5" gets "&token=", so the address
        // keeps a single "?".
        String separator = url.contains("?") ? "&" : "?";
        // Token and project id are read from CacheUtils on every call, so a new sign-in shows in
        // the next address built.
        return url + separator + "token=" + CacheUtils.getToken() + "&projectId=" + CacheUtils.getProjectId();
    }

    /** A news page. */
    public static String getHomeDetailUrl(String url) {
        return getTokenUrl(url);
    }

    /** An activity's page by its id. */
    public static String getActUrl(String id) {
        return getTokenUrl(ConfigUtils.SERVER_HTML + "/activity/detail.html?id=" + id);
    }

    /** A module's activity page. */
    public static String getActivityUrl(String url) {
        return getTokenUrl(url);
    }

    /** A firm feature's page by its id. */
    public static String getFeatureDetailUrl(String id) {
        return getTokenUrl(ConfigUtils.SERVER_HTML + "/feature/detail.html?id=" + id);
    }

    /** A work table's detail page by its id. */
    public static String getFoodDetail(String id) {
        return getTokenUrl(ConfigUtils.SERVER_HTML + "/table/detail.html?id=" + id);
    }

    /** The page of the services the user applied for. */
    public static String getMyApplyServiceUrl(String url) {
        return getTokenUrl(url);
    }

    /** The page of the user's services. */
    public static String getMyServiceUrl(String url) {
        return getTokenUrl(url);
    }

    /** The page to send a red flower to a user. */
    public static String getSendRedFlower(String userId, String type) {
        // userId and type become two query parameters, and token and projectId then follow after
        // "&".
        return getTokenUrl(ConfigUtils.SERVER_HTML + "/redflower/send.html?userId=" + userId + "&type=" + type);
    }
}
