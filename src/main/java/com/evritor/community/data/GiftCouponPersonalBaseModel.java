/*
 * Holds one personal gift coupon entry whose fields are read-only after construction, except
 * receiveAddr and useStatus, which have setters. getDataType substitutes 5 when the stored type is
 * 0.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class GiftCouponPersonalBaseModel implements Serializable {
    private static final long serialVersionUID = 8905176402796057415L;
    private String id;
    private String imgUrl;
    private String receiveId;
    private String beginTime;
    private String endTime;
    private String productName;
    private String isReceive;
    private String productId;
    private int useStatus;
    private String receiveAddr;
    private int dataType;

    /**
     * This is the only constructor, so every instance is given a dataType. The remaining fields
     * start null or 0.
     */
    public GiftCouponPersonalBaseModel(int dataType) {
        this.dataType = dataType;
    }


    public String getReceiveAddr() {
        return receiveAddr;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getProductName() {
        return productName;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public String getProductId() {
        return productId;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    //未设置类型时默认为 5
    public int getDataType() {
        // For example, new GiftCouponPersonalBaseModel(0).getDataType() returns 5, while a model
        // built with 3 returns 3. An explicit 0 cannot be told apart from an unset value.
        return dataType == 0 ? 5 : dataType;
    }
}
