/*
 * Collects the page labels used when recording page-view statistics, one string constant per
 * screen.
 */
package com.evritor.community.utils;

/**
 * Holds only public static final String constants, so the compiler inlines each value into the
 * classes that read it; after changing a label those classes must be recompiled to pick it up.
 */
public class StatUtil {

    /*注入页面统计数据必须写的模块常量*/
    public static final String STAT_PAGE_MAIN = "启动页";
    public static final String STAT_PAGE_PASSCODE = "通行码界面";
    public static final String STAT_PAGE_HOME_FRAGMENT = "旧版首页";
    public static final String STAT_PAGE_HOME_ACTIVITY = "首页容器(包涵个人,企业,我)";
    public static final String STAT_PAGE_REAL_ESTATE_TEAM = "物业团队";
    public static final String STAT_PAGE_REAL_SHARE_SPACE = "共享空间";
    public static final String STAT_PAGE_FOOD = "吃货界面";
    public static final String STAT_PAGE_BUILDING_LIST = "搜索楼宇列表界面";
    public static final String STAT_PAGE_HUMOR = "每日一笑界面";
    public static final String STAT_PAGE_NEW_RED_FLOWER_LIST = "最新红花榜";
    public static final String STAT_PAGE_RED_FLOWER_LIST_TOP_TEN = "红花榜TOP10";
    public static final String STAT_PAGE_ENTERPRISE_SERVICE = "企业服务(超级加速器)";
    public static final String STAT_PAGE_ENTERPRISE_SERVICE_EDIT = "企业应用可排序界面";
    public static final String STAT_PAGE_PERSONAL_SERVICE = "个人服务(超级加速器)";
    public static final String STAT_PAGE_PERSONAL_SERVICE_EDIT = "个人应用可排序界面";
    public static final String STAT_PAGE_MY = "我的";
    public static final String STAT_PAGE_ENTERPRISE_COMMENT = "企业服务评论界面";
}
