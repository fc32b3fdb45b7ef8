/*
 * Wraps a product detail and its shop, both read-only; the detail also holds a company field of
 * its own.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class PushProductDetailModel implements Serializable {

    private ProductDetailModel productDetail;
    private FoodCompanyModel company;

    public ProductDetailModel getProductDetail() {
        return productDetail;
    }

    public FoodCompanyModel getCompany() {
        return company;
    }
}
