/*
 * Builds base addresses from the house and CRM settings in ConfigUtils, each with a trailing slash
 * so Retrofit can resolve relative paths like "ehome/myHouse".
 */
package com.evritor.community.individuation.ehouse.http;

import com.evritor.community.utils.ConfigUtils;

/**
 * The base addresses of the house server, from the one server setting (ConfigUtils).
 */
public class EHouseApiAdapter {

    public static String getDbCenterHost() {
        return ConfigUtils.SERVER_HOUSE + "/";
    }

    /** The sign-in address of the house server. */
    public static String getHttpsDbCenterHost() {
        // Returns the same string as getDbCenterHost.
        return ConfigUtils.SERVER_HOUSE + "/";
    }

    public static String getCrmHost() {
        return ConfigUtils.SERVER_CRM + "/";
    }
}
