/*
 * Models one coupon as a Serializable record of mostly string fields. It also has an int
 * achievable status that can be set after construction and an int dataType fixed by the
 * constructor. There are two pairs of validity fields. The date strings are returned when present.
 * Otherwise they are derived once from the time strings and cached back into the date fields. Type
 * constants come in two forms: string codes, matched against courtesyCardType by isDiscountCoupon,
 * and int codes. Apart from the lazy date caching, reads do not change state.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.Utils;

import java.io.Serializable;

/**
 * 优惠券
 */
public class CouponBaseModel implements Serializable {
    /**
     * 优惠券类型
     */
    public static final String TYPE_NORMAL_COUPON = "CCT001";// 普通券
    public static final String TYPE_DISCOUNT_COUPON = "CCT002";// 折扣券
    public static final int TYPE_FOOD_COUPON = 4;//饭券
    public static final int TYPE_GIFT_COUPON = 5;//礼券
    public static final int TYPE_PARKING_COUPON = 6;//停车券


    /**
     * 优惠券可领取状态
     */
    public static final int STATUS_ACHIEVABLE = 0;// 可领取；
    public static final int STATUS_UNACHIEVABLE = 1;// 不可领取
    public static final int STATUS_USEABLE = 2;// 优惠券可使用；
    public static final int STATUS_USED = 3;// 已使用；
    public static final int STATUS_OUT_DATE = 4;// 已过期；


    /**
     * This UID is fixed; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -3901971545822923686L;

    private String id;//优惠券id
    private String projectId;//项目id
    private String companyId;//公司id
    private String courtesyCardCode;//优惠券编号
    private String title;//优惠券标题
    private String productId;//产品id
    private String describeContent;//描述
    private String deductibleAmount;//抵扣金额
    private String purchaseAmount;//购买金额
    private String purchaseAmountString;
    private String imgUrl;//图片
    private String courtesyCardType;//优惠券种类
    private String useType;//使用类型
    private String effectiveDate;//生效日期
    private String ineffectiveDate;//失效日期
    private String effectiveTime;
    private String ineffectiveTime;
    private String issueNumber;//可发放次数
    private String busStatus;//产品状态
    private String grantType;// 优惠券发放类型
    private String status;//优惠券使用状态
    private String timeStamp;
    private String createBy;
    private String createTime;
    private String modifyBy;
    private String modifyTime;

    /**
     * Starts at 0 until setAchievableStatus runs, and 0 is the value of STATUS_ACHIEVABLE.
     */
    private int achievableStatus;
    private int dataType;

    /**
     * This is the only constructor, so dataType is required and has no setter.
     */
    public CouponBaseModel(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCourtesyCardCode() {
        return courtesyCardCode;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProductId() {
        return productId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getDescribeContent() {
        return describeContent;
    }

    public String getDeductibleAmount() {
        return deductibleAmount;
    }

    public String getPurchaseAmount() {
        return purchaseAmount;
    }

    public String getPurchaseAmountString() {
        return purchaseAmountString;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUseType() {
        return useType;
    }

    /**
     * Derives the value lazily. When effectiveDate is null or empty but effectiveTime is set, it
     * converts effectiveTime with Utils.formatTime2Date and replaces every '-' with '.', so a-b-c
     * becomes a.b.c. It then stores the result in effectiveDate so later calls skip the
     * conversion. When both are empty, it returns effectiveDate unchanged, null or empty.
     */
    public String getEffectiveTime() {
        if (TextUtils.isEmpty(effectiveDate) && !TextUtils.isEmpty(effectiveTime)) {
            effectiveDate = Utils.formatTime2Date(effectiveTime).replace("-", ".");
        }
        return effectiveDate;
    }

    /**
     * Uses the same lazy derivation and caching as getEffectiveTime, applied to the end of
     * validity. The cached ineffectiveDate is also kept if the object is serialized later.
     */
    public String getIneffectiveTime() {
        if (TextUtils.isEmpty(ineffectiveDate) && !TextUtils.isEmpty(ineffectiveTime)) {
            ineffectiveDate = Utils.formatTime2Date(ineffectiveTime).replace("-", ".");
        }
        return ineffectiveDate;
    }

    public String getIssueNumber() {
        return issueNumber;
    }

    public String getBusStatus() {
        return busStatus;
    }

    public String getGrantType() {
        return grantType;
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

    public String getModifyBy() {
        return modifyBy;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getAchievableStatus() {
        return achievableStatus;
    }

    public void setAchievableStatus(int achievableStatus) {
        this.achievableStatus = achievableStatus;
    }

    public int getDataType() {
        return dataType;
    }

    /**
     * Uses endsWith, so any type string ending in CCT002, including one with a prefix, counts as a
     * discount coupon. A null or empty type returns false.
     */
    public boolean isDiscountCoupon() {
        return TextUtils.isEmpty(courtesyCardType) ? false : courtesyCardType.endsWith(TYPE_DISCOUNT_COUPON);
    }
}
