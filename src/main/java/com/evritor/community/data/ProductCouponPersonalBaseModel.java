/*
 * Describes one coupon held by a user: its id, card details and code, owner, sub id, use and
 * status flags, creation info, and a data type that selects what the coupon applies to. Getters
 * return the stored values, except that getCourtesyCardCode maps a blank code to "" and
 * getDataType maps 0 to 4.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;

public class ProductCouponPersonalBaseModel implements Serializable {
    private static final long serialVersionUID = 6785843615729184232L;
    private int dataType;//	数据类型1代表全部2代表公司3代表商品

    private String id;// 主键ID
    private CouponBaseModel courtesyCardBean;
    private String courtesyCardCode;
    private String userId;// 用户ID
    private String subId;//子类别ID(保存公司ID和商品id)
    private String isUse;// 0未使用 1已使用,2已过期
    private String status;// 0 有效 1无效
    private String timeStamp;
    private String createBy;
    private String createTime;
    /**
     * useStatus is the only status with a setter, so it can be changed after load.
     */
    private int useStatus;//      0 不可用  1 可用  2 已过期

    public ProductCouponPersonalBaseModel(int dataType) {
        this.dataType=dataType;
    }

    public String getId() {
        return id;
    }

    public CouponBaseModel getCourtesyCardBean() {
        return courtesyCardBean;
    }

    public String getCourtesyCardCode() {
        return TextUtils.isEmpty(courtesyCardCode)?"":courtesyCardCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getSubId() {
        return subId;
    }

    public String getIsUse() {
        return isUse;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public int getDataType() {
        // A data type of 0, the int default, is reported as 4. Any other value, including 1 to 3,
        // is returned unchanged.
        if (dataType == 0) {
            return 4;
        }
        return dataType;
    }
}
