/*
 * Item bean with a read-only name and img; nothing in the class assigns them, so they stay null
 * unless filled from outside.
 */
package com.evritor.community.individuation.mct.data;

/**
 * 首页功能模块: one service icon of the list (item type 21), its name under its image.
 */
public class MctFunctionModuleInfo extends RcyCommonItemBean {
    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
