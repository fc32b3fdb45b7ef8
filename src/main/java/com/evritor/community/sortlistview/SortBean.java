package com.evritor.community.sortlistview;

/**
 * Holds the sort fields that the list adapters fill in and read: the group letter, the spelling
 * and its initial. getSortName returns null here; the adapters take both the shown name and the
 * text they parse from it.
 */
public class SortBean {
    private String mSortLetter;
    private String mSpelling;	// 拼音
    private String mInitial;	// 拼音首字母
    public void setSortLetter(String sortLetter) {
        this.mSortLetter = sortLetter;
    }
    public String getSortLetter() {
        return this.mSortLetter;
    }
    public void setSpelling(String spelling) {
        this.mSpelling = spelling;
    }
    public String getSpelling() {
        return this.mSpelling;
    }
    /**
     * 获得拼音首字母
     */
    public String getInitial() {
        return mInitial;
    }
    /**
     * 设置拼音首字母
     */
    public void setInitial(String initial) {
        mInitial = initial;
    }
    /**
     * 获得汉字字符串
     */
    public String getSortName() {
        return null;
    }
}
