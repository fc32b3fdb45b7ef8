/*
 * Wraps the promotion entries in a list of row beans; each entry is a read-only
 * MessageDiscountBean with its title, remarks, icon and url.
 */
package com.evritor.community.supero.data;

import java.util.List;

/**
 * 微推广: the promotion shown as one row; the row reads only its first entry.
 */
public class ServiceDiscountInfo {
    /**
     * Typed as ServiceItemBean so that it can hold MessageDiscountBean entries; null until set.
     */
    private List<ServiceItemBean> list;

    public List<ServiceItemBean> getList() {
        return list;
    }

    public void setList(List<ServiceItemBean> list) {
        this.list = list;
    }

    public static class MessageDiscountBean extends ServiceItemBean {
        private String id;
        private String title;
        private String remarks;
        private String iconUrl;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
