/*
 * Carries the businesses as one row bean: the row is a ServiceItemBean whose list holds one
 * read-only entry per business.
 */
package com.evritor.community.supero.data;

import java.util.List;

/**
 * 云管家: the businesses serving the park, shown as one row of the service list.
 */
public class ServiceBusinessInfo extends ServiceItemBean {
    private List<BusinessDetailInfo> businessList;

    public List<BusinessDetailInfo> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<BusinessDetailInfo> businessList) {
        this.businessList = businessList;
    }

    /**
     * An entry is not a row bean itself and has getters only; logo is kept as a plain string.
     */
    public static class BusinessDetailInfo {
        private String id;
        private String name;
        private String blurb;
        private String logo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBlurb() {
            return blurb;
        }

        public String getLogo() {
            return logo;
        }
    }
}
