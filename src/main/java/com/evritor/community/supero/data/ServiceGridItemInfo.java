/*
 * Read-only bean for one grid entry, holding its id, name, image and url as strings with getters
 * only.
 */
package com.evritor.community.supero.data;


/**
 * One entry of the app service grid.
 */
public class ServiceGridItemInfo {
    private String id;
    private String name;
    private String img;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
