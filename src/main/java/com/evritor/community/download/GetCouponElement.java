/*
 * One class serves several coupon requests on the personal server. The couponType string selects
 * both the endpoint in getUrl and the form fields in generateParams. The constructor sets the type
 * and setCouponType can change it; the other setters fill only the fields the chosen type sends.
 * Every request carries the cached token and the stat params, and parseResponse and clear keep no
 * state.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取优惠券信息
 */

public class GetCouponElement extends BaseElement {

    /**
     * Types are matched by their string value with equals, so callers must pass the value of one
     * of these constants exactly.
     */
    public static final String TYPE_COUPON_PRODUCT = "type_coupon_product";
    public static final String TYPE_COUPON_GIFT_PERSONAL = "type_coupon_gift_personal";
    public static final String TYPE_COUPON_PRODUCT_PERSONAL ="type_coupon_product_personal";
    public static final String TYPE_COUPON_ORDER = "type_coupon_order";
    public static final String TYPE_COUPON_ORDER_ADD = "type_coupon_oeder_add";
    public static final String TYPE_COUPON_CODE = "type_coupon_code";
    public static final String TYPE_COUPON_GET_DETAIL = "type_coupon_get_detail";

    private String mUrl;

    private String couponType;

    private String mAction = "Action.GetCouponElement" + System.currentTimeMillis();

    private String productId;

    private String projectId;

    private String courtesyCardId;

    private String id;

    private String courtesyCode;

    /**
     * Holds 0 or 1, set by setUseIntegral, and is sent only for the ORDER and ORDER_ADD types.
     */
    private int flag = 0 ;

    private String companyProduct;


    /**
     * couponType must not be null, because getUrl and generateParams call equals on it.
     */
    public GetCouponElement(String couponType) {
        this.couponType = couponType;
    }

    @Override
    public String getUrl() {
        // For a type that matches none of the constants, mUrl keeps its previous value, which is
        // null before any match. TYPE_COUPON_GIFT_PERSONAL is the only type routed to the game
        // path rather than courtesy.
        if (couponType.equals(TYPE_COUPON_PRODUCT)) {
            mUrl = ConfigUtils.SERVER_PERSONAL+ "/courtesy/getProductCourtesys";
        } else if (couponType.equals(TYPE_COUPON_PRODUCT_PERSONAL)) {
            mUrl = ConfigUtils.SERVER_PERSONAL+ "/courtesy/getUserCourtesys";
        } else if(couponType.equals(TYPE_COUPON_CODE)){
            mUrl = ConfigUtils.SERVER_PERSONAL+ "/courtesy/pickCourtesy";
        } else if (couponType.equals(TYPE_COUPON_ORDER)){
            mUrl = ConfigUtils.SERVER_PERSONAL+ "/courtesy/selectCourtesys";
        } else if(couponType.equals(TYPE_COUPON_ORDER_ADD)){
            mUrl = ConfigUtils.SERVER_PERSONAL+ "/courtesy/checkCourtesy";
        } else if(couponType.equals(TYPE_COUPON_GIFT_PERSONAL)){
            mUrl = ConfigUtils.SERVER_PERSONAL+ "/game/getUserPrizes";
        } else if(couponType.equals(TYPE_COUPON_GET_DETAIL)){
            mUrl = ConfigUtils.SERVER_PERSONAL+ "/courtesy/getCourtesyUseById";
        }

        return mUrl;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCourtesyCardId(String courtesyCardId) {
        this.courtesyCardId = courtesyCardId;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setCompanyProduct(String companyProduct) {
        this.companyProduct = companyProduct;
    }

    public void setCourtesyCode(String courtesyCode) {
        this.courtesyCode = courtesyCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * true is stored as 1 and false as 0; for example, setUseIntegral(true) makes the flag
     * parameter "1".
     */
    public void setUseIntegral(boolean isUse) {
        if (isUse) {
            this.flag = 1;
        } else {
            this.flag = 0;
        }
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // PRODUCT sends productId. PRODUCT_PERSONAL and GIFT_PERSONAL send nothing beyond the
        // token. CODE sends courtesyCardId. ORDER sends projectId, flag and companyProduct,
        // ORDER_ADD also sends courtesyCode, and GET_DETAIL sends id. An unmatched type sends only
        // the token and stat params.
        if (couponType.equals(TYPE_COUPON_PRODUCT)) {
            params.add(new BasicNameValuePair("productId",productId));
        }  else if(couponType.equals(TYPE_COUPON_PRODUCT_PERSONAL)) {

        } else if(couponType.equals(TYPE_COUPON_CODE)){
            params.add(new BasicNameValuePair("courtesyCardId",courtesyCardId));
        } else if(couponType.equals(TYPE_COUPON_ORDER)){
            params.add(new BasicNameValuePair("projectId",projectId));
            // Concatenating with "" turns the int into its decimal text, for example "0".
            params.add(new BasicNameValuePair("flag",""+flag));
            params.add(new BasicNameValuePair("companyProduct",companyProduct));
        } else if(couponType.equals(TYPE_COUPON_ORDER_ADD)){
            params.add(new BasicNameValuePair("projectId",projectId));
            params.add(new BasicNameValuePair("flag",""+flag));
            params.add(new BasicNameValuePair("courtesyCode",courtesyCode));
            params.add(new BasicNameValuePair("companyProduct",companyProduct));

        } else if(couponType.equals(TYPE_COUPON_GIFT_PERSONAL)){

        } else if(couponType.equals(TYPE_COUPON_GET_DETAIL)){
            params.add(new BasicNameValuePair("id",id));

        }
        // Stat params are added for every type, including one that matched no branch.
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
