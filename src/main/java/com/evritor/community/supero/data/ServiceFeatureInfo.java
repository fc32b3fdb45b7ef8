/*
 * Wraps the firm features for the pager; the list is typed as ServiceItemBean, and
 * ServiceFeatureAdapater casts each entry to FirmFeatureInfo.
 */
package com.evritor.community.supero.data;

import java.util.List;

/**
 * 本小区企业特色: the features of the park's firms, paged as pictures.
 */
public class ServiceFeatureInfo {
    private List<ServiceItemBean> list;

    public List<ServiceItemBean> getList() {
        return list;
    }

    public void setList(List<ServiceItemBean> list) {
        this.list = list;
    }

    /**
     * Read-only entry with the firm's id, its name and the photo that the pager loads.
     */
    public static class FirmFeatureInfo extends ServiceItemBean {
        private String id;
        private String name;
        private String photo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
