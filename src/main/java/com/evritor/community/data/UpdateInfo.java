/*
 * Holds a version-check result behind read-only getters: version text, package link, a list of
 * change notes and the package size as a float.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.List;

/**
 * 版本更新信息：最新版本号、安装包地址、更新说明（每行一条）、安装包大小（字节）。
 */
public class UpdateInfo implements Serializable {

    private String lastVersion;
    private String url;
    private List<String> updateList;
    private float appFileSize;

    public String getLastVersion() {
        return lastVersion;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getUpdateList() {
        return updateList;
    }

    public float getAppFileSize() {
        return appFileSize;
    }
}
