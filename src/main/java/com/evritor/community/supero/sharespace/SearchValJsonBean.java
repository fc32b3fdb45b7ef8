/*
 * Holds the meeting-room filter groups. ReserveChooseTimeActivity serializes only searchBeanList
 * with Gson, so the request carries a JSON array of objects with type and objectCodes.
 */
package com.evritor.community.supero.sharespace;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：会议室筛选条件，以 JSON 送给空间列表（searchValJson）
 */
public class SearchValJsonBean implements Serializable {

    /**
     * May be null, in which case Gson writes the JSON literal null for the filter.
     */
    private List<SearchBean> searchBeanList;

    public List<SearchBean> getSearchBeanList() {
        return searchBeanList;
    }

    public void setSearchBeanList(List<SearchBean> searchBeanList) {
        this.searchBeanList = searchBeanList;
    }

    @Override
    public String toString() {
        return "SearchValJsonBean{" +
                "searchBeanList=" + searchBeanList +
                '}';
    }

    /**
     * 一组筛选：类型与选中的标签编码（多个以逗号分隔）
     */
    public static class SearchBean implements Serializable {
        /**
         * type and objectCodes are serialized under these field names, so renaming either changes
         * the JSON keys.
         */
        private String type;
        private String objectCodes;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getObjectCodes() {
            return objectCodes;
        }

        public void setObjectCodes(String objectCodes) {
            this.objectCodes = objectCodes;
        }

        @Override
        public String toString() {
            return "SearchBean{" +
                    "type='" + type + '\'' +
                    ", objectCodes='" + objectCodes + '\'' +
                    '}';
        }
    }
}
