/*
 * Holds one category's code and display name; only the name can be set here, and toString joins
 * both, so code "a" with name "b" gives "a:b".
 */
package com.evritor.community.supero.topline;

/**
 * One top-line news category: its code and its name (the tab title).
 */
public class TopLineTitleBean {
    private String code;
    private String val;

    public String getCode() {
        return code;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public String toString() {
        return code + ":" + val;
    }
}
