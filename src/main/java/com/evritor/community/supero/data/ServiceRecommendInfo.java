/*
 * Carries the recommended products as one row bean whose list holds one read-only row bean per
 * product.
 */
package com.evritor.community.supero.data;

import java.util.List;

/**
 * 商家推荐: the products the park's businesses recommend.
 */
public class ServiceRecommendInfo extends ServiceItemBean {
    /**
     * No setter exists, so the list stays null unless it is filled some other way.
     */
    private List<RecommendProductInfo> recommondProducts;

    public List<RecommendProductInfo> getRecommondProducts() {
        return recommondProducts;
    }

    public static class RecommendProductInfo extends ServiceItemBean {
        private String productId;
        private String productName;
        private String coverUrl;
        /**
         * price and isNew are strings, so callers parse them or compare them as text.
         */
        private String price;
        private String isNew;
        private String label;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getIsNew() {
            return isNew;
        }

        public String getLabel() {
            return label;
        }
    }
}
