/*
 * Item bean whose title has only a getter and stays null unless filled from outside.
 */
package com.evritor.community.individuation.mct.data;

/**
 * 二级标题: the title over one group of service icons (item type 22).
 */
public class SecondLevelTitleBean extends RcyCommonItemBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
