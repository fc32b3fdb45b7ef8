/*
 * Holds an id and a templet type as a mutable pair of strings, both null until set, with getters
 * and setters.
 */
package com.evritor.community.data;

public class ActRefreshBean {

    private String id;
    private String templetType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTempletType() {
        return templetType;
    }

    public void setTempletType(String templetType) {
        this.templetType = templetType;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, e.g. ActRefreshBean{id='7', templetType='a'}; an
        // unset field prints as 'null'.
        return "ActRefreshBean{" +
                "id='" + id + '\'' +
                ", templetType='" + templetType + '\'' +
                '}';
    }
}
