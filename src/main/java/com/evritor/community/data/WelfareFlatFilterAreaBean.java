/*
 * Holds just the id of one area used to filter welfare apartments.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 福利公寓筛选的区域
 */
public class WelfareFlatFilterAreaBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
