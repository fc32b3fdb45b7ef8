/*
 * Carries one food company's listing data: ratings, pricing, delivery settings, products and the
 * regions excluded from mail delivery. Several getters substitute defaults instead of returning
 * raw fields, so averageConsume, averageScore and averageTime never come back null or empty, and
 * getProduct never returns null. The isInvoice and isEmptyMailAddress helpers turn raw fields into
 * booleans. The dataType constructor tags an instance with a type number without filling anything
 * else; all other fields are filled through setters.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FoodCompanyModel implements Serializable {
    private static final long serialVersionUID = -2877604598788935099L;
    //企业id
    private String companyId;
    //人均消费
    private String averageConsume;
    //菜系
    private String cuisineName;
    //评分
    private String averageScore;
    //预计送达时间
    private String averageTime;
    //商品描述
    private String productDesc;
    //企业名称
    private String companyName;
    //园区名称
    private String projectName;
    //营业开始时间
    @Deprecated
    private String startTime;
    //营业结束时间
    @Deprecated
    private String endTime;
    //营业时间段
    @Deprecated
    private List<String> businessHours;
    //是否营业
    @Deprecated
    private int isSell;
    //配送范围
    private List<DeliveryModel> deliveryList;
    //商品列表
    private List<CompanyProductModel> product;
    //企业入驻图片
    private String enterImgPath;
    //数据类型
    private int dataType;
    //是否提供发票
    private String isInvoice;
    //配送项目id
    private String deliveryPrj;
    //配送项目名称
    private String deliveryPrjName;
    //邮寄企业不配送地址
    private List<MailOrderAddressBean> vendorNoDeliveryRegion;

    /**
     * Leaves dataType at 0 and every reference field null. getProduct still returns a list,
     * because it creates one on demand.
     */
    public FoodCompanyModel() {

    }

    /**
     * Sets only dataType. The defaulting getters then report "0", "0" and "30" for consumption,
     * score and time.
     */
    public FoodCompanyModel(int dataType) {
        this.dataType = dataType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAverageConsume() {
        // TextUtils.isEmpty is true for both null and "", so either becomes "0". A whitespace
        // string such as " " is not empty and is returned as is.
        return TextUtils.isEmpty(averageConsume) ? "0" : averageConsume;
    }

    public void setAverageConsume(String averageConsume) {
        this.averageConsume = averageConsume;
    }

    public String getCuisineName() {
        return cuisineName;
    }

    public void setCuisineName(String cuisineName) {
        this.cuisineName = cuisineName;
    }

    public String getAverageScore() {
        return TextUtils.isEmpty(averageScore) ? "0" : averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getAverageTime() {
        // Falls back to "30" rather than "0" when the value is null or empty. Any non-empty value,
        // even "0", is returned unchanged.
        return TextUtils.isEmpty(averageTime) ? "30" : averageTime;
    }

    public void setAverageTime(String averageTime) {
        this.averageTime = averageTime;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * The deprecated accessors are plain pass-throughs with no defaults, so they return null until
     * set.
     */
    @Deprecated
    public String getStartTime() {
        return startTime;
    }

    @Deprecated
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Deprecated
    public String getEndTime() {
        return endTime;
    }

    @Deprecated
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Deprecated
    public List<String> getBusinessHours() {
        return businessHours;
    }

    @Deprecated
    public void setBusinessHours(List<String> businessHours) {
        this.businessHours = businessHours;
    }

    public List<DeliveryModel> getDeliveryList() {
        return deliveryList;
    }

    public void setDeliveryList(List<DeliveryModel> deliveryList) {
        this.deliveryList = deliveryList;
    }

    public List<CompanyProductModel> getProduct() {
        // Lazily creates and stores an empty list. Items a caller adds to the returned list
        // therefore stay on this object. After setProduct(null), the next call creates a fresh
        // empty list.
        if (product == null) {
            product = new ArrayList<>();
        }
        return product;
    }

    public void setProduct(List<CompanyProductModel> product) {
        this.product = product;
    }

    public String getEnterImgPath() {
        return enterImgPath;
    }

    public void setEnterImgPath(String enterImgPath) {
        this.enterImgPath = enterImgPath;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public boolean isInvoice() {
        // True only for the exact string "1". Null, "", "0", "true" and " 1" all give false.
        // getIsInvoice returns the raw string instead.
        return TextUtils.isEmpty(isInvoice) ? false : isInvoice.equals("1");
    }

    public String getDeliveryPrj() {
        return deliveryPrj;
    }

    public void setDeliveryPrj(String deliveryPrj) {
        this.deliveryPrj = deliveryPrj;
    }

    public String getDeliveryPrjName() {
        return deliveryPrjName;
    }

    public void setDeliveryPrjName(String deliveryPrjName) {
        this.deliveryPrjName = deliveryPrjName;
    }

    public List<MailOrderAddressBean> getVendorNoDeliveryRegion() {
        return vendorNoDeliveryRegion;
    }

    public void setVendorNoDeliveryRegion(List<MailOrderAddressBean> vendorNoDeliveryRegion) {
        this.vendorNoDeliveryRegion = vendorNoDeliveryRegion;
    }

    /**
     * 是否是空的邮寄企业
     */
    public boolean isEmptyMailAddress() {
        // Null and an empty list are treated the same. A list holding even one element, including
        // a null element, makes this false.
        return vendorNoDeliveryRegion == null || vendorNoDeliveryRegion.isEmpty();
    }
}
