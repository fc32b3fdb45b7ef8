/*
 * Builds a single-product order request from one shopping cart entry. Product and spec fields come
 * from the entry, while invoice, message and send time come from its parent node. An optional
 * shipping address fills the delivery flag, contact and region fields. The derived
 * expectedServiceTime is exposed alongside the product name.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.CacheUtils;

public class OrderProductModel {
    private String productId;
    private String productName;
    private String price;
    private String num;
    private String isDelivery;//为空 平台配送 0 供应商配送
    private String addressId;//可以没有
    private String addr;//可以没有
    private String areaId;//可以没有
    private String buildId;//可以没有
    private String contactUser;//可以没有
    private String mobile;//可以没有
    private String projectId;// 默认用用户项目 ID
    private String procCode;//省编码
    private String procName;//省名称
    private String cityCode;//市编码
    private String cityName;//市名称
    private String districtCode;//行政区编码
    private String districtName;//行政区名称
    private String shortAddr;
    private String isInvoice;// 是否开发票 有发票1 没有 0 非必填 默认0
    private String invoiceId;// 开票抬头id 非必填
    private String desc;// 留言 非必填
    private String productNameExt;
    private String shoppingCartId;
    private String specId;
    private String specCode;
    private String specName;
    private String expectedServiceTime;// 预计下单时间 必填

    /**
     * @param model          必填
     * @param contactModel   可以没有
     */
    public OrderProductModel(ShoppingCartProductModel model, RetShippingAddress.ShippingAddressInfo contactModel) {
        super();
        productId = model.getProductId();
        productName = model.getProductName();
        // Price and quantity become strings: 9.9 and 2 become "9.9" and "2".
        price = model.getPrice() + "";
        num = model.getProductNum() + "";
        // Without an address, isDelivery and every address, contact and region field stay null. A
        // company address gives "0" and any other address gives "1".
        if (contactModel != null) {
            isDelivery = contactModel.isCompanyAddress() ? "0" : "1";
            addressId = contactModel.getId();
            addr = contactModel.getViewAddList();
            areaId = contactModel.getAreaId();
            buildId = contactModel.getBuildingId();
            contactUser = contactModel.getUserName();
            mobile = contactModel.getUserPhone();

            procCode = contactModel.getProcCode();
            procName = contactModel.getProcName();
            cityCode = contactModel.getCityCode();
            cityName = contactModel.getCityName();
            districtCode = contactModel.getDistrictCode();
            districtName = contactModel.getDistrictName();
            shortAddr = contactModel.getShortAddr();

        }
        // The project is the cached user project even when an address is given.
        projectId = CacheUtils.getProjectId();
        // getParaentNode is used for invoice, message and send time, so the entry must have a
        // parent node here.
        isInvoice = model.getParaentNode().getIsInvoice() + "";
        invoiceId = model.getParaentNode().getInvoiceId();
        desc = model.getParaentNode().getMessage();
        shoppingCartId = model.getId();
        specId = model.getSpecId();
        specCode = model.getSpecCode();
        specName = model.getSpecName();

        String day = model.getParaentNode().getExpectedSendDay();
        String time = model.getParaentNode().getExpectedSendHour();
        // productNameExt stays null unless the entry's extension name is non-empty.
        if (!TextUtils.isEmpty(model.getProductNameExt())) {
            productNameExt = model.getProductNameExt();
        }
        // For a range, only the part after the first dash is kept: "14:00-15:00" gives "15:00",
        // which is then joined to the day with a space.
        if (time.contains("-")) {
            time = time.split("-")[1];
        }
        expectedServiceTime = day +" " + time;
    }

    public String getProductName() {
        return productName;
    }

    public String getExpectedServiceTime() {
        return expectedServiceTime;
    }

}
