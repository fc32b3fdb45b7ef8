/*
 * Holds a single label text, readable only through its getter.
 */
package com.evritor.community.data;

public class HomePageDetailLabelModel {
    private String labelWords;

    public String getLabelWords() {
        return labelWords;
    }
}
