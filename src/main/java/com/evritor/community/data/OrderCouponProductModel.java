/*
 * Builds the per-company order request payload from a shopping cart entry. One constructor serves
 * in-store consumption and one serves delivery; both copy contact, invoice, message and coupon
 * code fields and derive an expected service time. Line items are appended afterwards through
 * addSubProductFood, which creates the list lazily, and getProductName reads the first appended
 * item. The expected order of calls is a constructor, then zero or more addSubProductFood calls,
 * then reads.
 */
package com.evritor.community.data;

import com.evritor.community.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCouponProductModel {
    /**
     * Set to "2" by the in-store constructor. The delivery constructor sets "0" or "1" from the
     * address and leaves it null when no address is given.
     */
    private String isDelivery;//配送方式 0 平台配送 1 商家配送 2 到店消费

    private String addressId;// 地址id 可以没有
    private String addr;// 地址
    private String areaId;// 地址id
    private String buildId;// 楼宇id
    private String contactUser;// 联系人
    private String mobile;// 联系人电话
    private String companyId;// 所属公司
    private String projectId;// 所属项目
    private String isInvoice;// 是否开发票 有发票1 没有 0 非必填 默认0
    private String invoiceId;// 开票抬头id 非必填
    private String desc;// 留言 非必填
    private String courtesyCode;// 合作折扣码  非必填
    private String expectedServiceTime;// 预计下单时间 必填

    /**
     * Null until the first addSubProductFood call with a non-null model, so getSubProductFood can
     * return null.
     */
    private List<OrderCouponSubProductModel> subProductFood;

    /**
     * 到店消费
     * @param model
     * @param contactModel 可以没有
     */
    public OrderCouponProductModel(ShoppingCartProductModel model, OrderContactModel contactModel) {
        super();
        isDelivery = "2";
        // The contact is optional here. Without it, every address and contact field stays null
        // while the remaining fields are still filled.
        if (contactModel != null) {
            addressId = contactModel.getId();
            addr = contactModel.getViewAddList();
            areaId = contactModel.getAreaId();
            buildId = contactModel.getBuildingId();
            contactUser = contactModel.getUserName();
            mobile= contactModel.getUserPhone();
        }
        companyId= model.getCompanyId();
        // The project comes from the cached user project, whereas the delivery constructor takes
        // it from the address.
        projectId = CacheUtils.getProjectId();
        // isInvoice is the string form of whatever getIsInvoice returns; for example, 1 becomes
        // "1".
        isInvoice = model.getIsInvoice()+"";
        invoiceId=model.getInvoiceId();
        desc=model.getMessage();
        ProductCouponPersonalBaseModel couponPersonalBaseModel = model.getCouponModel();
        // courtesyCode stays null when no coupon is attached. With a coupon, getCourtesyCardCode
        // yields "" rather than null for a blank code.
        if (couponPersonalBaseModel != null) {
            courtesyCode=couponPersonalBaseModel.getCourtesyCardCode();
        }

        String day=model.getExpectedSendDay();
        String time=model.getExpectedSendHour();
        // getExpectedSendHour must not return null here. For a range, only the part after the
        // first dash is kept: "09:00-10:00" becomes "10:00", and the result is the day, a space,
        // then "10:00".
        if (time.contains("-")) {
            time=time.split("-")[1];
        }
        expectedServiceTime = day +" "+time;
    }

    /**
     * 配送消费
     * @param model
     * @param contactModel 必填
     */
    public OrderCouponProductModel(ShoppingCartProductModel model, RetShippingAddress.ShippingAddressInfo contactModel) {
        super();
        if (contactModel != null) {
            // A company address maps to "0" and any other address to "1". projectId is taken from
            // the address, so it stays null when contactModel is null.
            isDelivery = contactModel.isCompanyAddress()?"0":"1";
            projectId = contactModel.getProjectId();
            addressId = contactModel.getId();
            addr = contactModel.getViewAddList();
            areaId = contactModel.getAreaId();
            buildId = contactModel.getBuildingId();
            contactUser = contactModel.getUserName();
            mobile= contactModel.getUserPhone();
        }
        companyId= model.getCompanyId();
        isInvoice = model.getIsInvoice()+"";
        invoiceId=model.getInvoiceId();
        desc=model.getMessage();
        ProductCouponPersonalBaseModel couponPersonalBaseModel = model.getCouponModel();
        if (couponPersonalBaseModel != null) {
            courtesyCode=couponPersonalBaseModel.getCourtesyCardCode();
        }

        // Mail orders return before the send day and hour are read, leaving expectedServiceTime
        // null.
        if (model.isMailOrder()) {
            return;
        }
        String day=model.getExpectedSendDay();
        String time=model.getExpectedSendHour();
        if (time.contains("-")) {
            time=time.split("-")[1];
        }
        expectedServiceTime = day +" "+time;
    }

    /**
     * A null model is ignored. msgID is passed through, and the sub-item stores it only when it is
     * non-empty.
     */
    public void addSubProductFood(ShoppingCartProductModel model, String msgID){
        if (model != null) {
            if (subProductFood == null) {
                subProductFood = new ArrayList<>();
            }
            subProductFood.add(new OrderCouponSubProductModel(model,msgID));
        }
    }

    /**
     * Returns "" when no item has been added; otherwise it returns the first item's name, and
     * later items do not affect the result.
     */
    public String getProductName(){
        String productName = "";
        if (subProductFood != null  && !subProductFood.isEmpty()) {
            productName=subProductFood.get(0).getProductName();
        }
        return productName;
    }

    public List<OrderCouponSubProductModel> getSubProductFood() {
        return subProductFood;
    }
}
