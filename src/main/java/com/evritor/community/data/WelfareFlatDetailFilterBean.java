/*
 * One selectable option in a flat filter, with an id, a code, a display value and a selection flag
 * that setSelect can change. Only the flag has a setter.
 */
package com.evritor.community.data;

public class WelfareFlatDetailFilterBean {

    private String id;
    private String code;
    private String val;//显示的名称

    /**
     * Defaults to false, so every option starts unselected.
     */
    private boolean isSelect;
    public WelfareFlatDetailFilterBean() {
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getVal() {
        return val;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
