/*
 * Carries the data for one product's detail page: the product itself, tags, reviews,
 * specifications, shop, delivery area and group-buy timing. Most getters return the stored value,
 * but several replace empty strings. Counts and millisecond times fall back to "0", and the
 * delivery fields fall back to "". Flag strings become booleans by comparing them with "1". The
 * begin and end time getters format the raw time once through Utils.formatTime and keep the text
 * in a companion field, so later calls reuse it.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class ProductDetailModel implements Serializable {
    /**
     * 是否新品：0不是 1是
     */
    private String isNew;

    private ProductModel product;
    /**
     * 葡萄/风格 标签
     */
    private List<RetFoodDetails.LabelInfo> label;
    /**
     * 手艺/推荐/距离评论
     */
    private List<RetFoodDetails.LabelInfo> labels;
    private List<RetFoodDetails.EvaluationInfo> evaluation;
    /**
     * 评价总数
     */
    private String evaluationCount;

    private List<ProductSpecificationModel> spec;

    /**
     * 商家拥有的特色：
     * 0：无 1：有
     */
    private String isDesc;

    /**
     * 配送小区
     */
    private String deliveryPrj;
    /**
     * 小区名
     */
    private String deliveryPrjName;
    /**
     * 是否有可发券
     */
    private boolean hasCourtesy;
    /**
     * 开始时间(时分)
     */
    private String begTime;
    /**
     * Holds the formatted begTime, filled lazily by getBegTime; nothing here resets it, so once
     * set it is returned as is on every later call.
     */
    private String beginStr;
    /**
     * 结束时间(时分)
     */
    private String endTime;
    /**
     * Holds the formatted endTime, filled lazily by getEndTime in the same way as beginStr.
     */
    private String endStr;
    /**
     * 当前时间(时分)
     */
    private String nowTime;
    /**
     * 团购状态:0未开始;1：未满员；2：已结束；3：已满员
     */
    private String groupStatus;

    /**
     * 已有多少人拼团
     */
    private String joinedTotal;

    private FoodCompanyModel company;

    /**
     * 是否提醒
     */
    private String isRemind;

    /**
     * 拼团提醒
     */
    private String remindMinite;
    /**
     * 不配送地区列表
     */
    private List<MailOrderAddressBean> vendorNoDeliveryRegion;
    /**
     * Integer codes that follow the group status values in the groupStatus comment, plus 4 for an
     * unknown status. groupStatus itself is stored as a String, so these ints can only be compared
     * against a parsed value.
     */
    public static final int STATUS_GROUP_ON_NOT_START = 0;
    public static final int STATUS_GROUP_ON = 1;
    public static final int STATUS_GROUP_ON_END = 2;
    public static final int STATUS_GROUP_ON_FULL = 3;
    public static final int STATUS_GROUP_ON_UNKNOW = 4;

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public ProductModel getProduct() {
        return product;
    }

    public void setProduct(ProductModel product) {
        this.product = product;
    }

    public List<RetFoodDetails.LabelInfo> getLabel() {
        return label;
    }

    public void setLabel(List<RetFoodDetails.LabelInfo> label) {
        this.label = label;
    }

    public List<RetFoodDetails.LabelInfo> getLabels() {
        return labels;
    }

    public void setLabels(List<RetFoodDetails.LabelInfo> labels) {
        this.labels = labels;
    }

    public List<RetFoodDetails.EvaluationInfo> getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(List<RetFoodDetails.EvaluationInfo> evaluation) {
        this.evaluation = evaluation;
    }

    public String getEvaluationCount() {
        // A null or empty count reads as "0", so a review section with no count still shows a
        // number.
        return TextUtils.isEmpty(evaluationCount) ? "0" : evaluationCount;
    }

    public void setEvaluationCount(String evaluationCount) {
        this.evaluationCount = evaluationCount;
    }

    public List<ProductSpecificationModel> getSpec() {
        return spec;
    }

    public void setSpec(List<ProductSpecificationModel> spec) {
        this.spec = spec;
    }

    public boolean isDesc() {
        // True only for exactly "1"; null, empty, "0" or any other text gives false.
        return TextUtils.isEmpty(isDesc) ? false : isDesc.equals("1");
    }

    public String getDeliveryPrj() {
        return TextUtils.isEmpty(deliveryPrj) ? "" : deliveryPrj;
    }

    public String getDeliveryPrjName() {
        return TextUtils.isEmpty(deliveryPrjName) ? "" : deliveryPrjName;
    }

    public boolean isHasCourtesy() {
        return hasCourtesy;
    }

    public String getBegTime() {
        // Formats only when nothing is cached and a raw time exists. If begTime is empty, the
        // cached value is returned unchanged, which is null if it was never set.
        if (TextUtils.isEmpty(beginStr) && !TextUtils.isEmpty(begTime)) {
            beginStr = Utils.formatTime(begTime);
        }
        return beginStr;
    }

    public String getBeginMillisecond() {
        // Gives the raw, unformatted begTime, with "0" standing in for an empty value, whereas
        // getBegTime gives the formatted text.
        return TextUtils.isEmpty(begTime) ? "0" : begTime;
    }

    public String getEndTime() {
        // Uses the same lazy format and cache as getBegTime, but stores the result in endStr.
        if (TextUtils.isEmpty(endStr) && !TextUtils.isEmpty(endTime)) {
            endStr = Utils.formatTime(endTime);
        }
        return endStr;
    }

    public String getEndMillisecond() {
        return TextUtils.isEmpty(endTime) ? "0" : endTime;
    }

    public String getNowMillisecond() {
        // The raw current time, or "0" when empty; it is kept in the same raw form as
        // getBeginMillisecond and getEndMillisecond so the three can be compared.
        return TextUtils.isEmpty(nowTime) ? "0" : nowTime;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public String getJoinedTotal() {
        return joinedTotal;
    }

    public FoodCompanyModel getCompany() {
        return company;
    }

    public String getIsRemind() {
        return isRemind;
    }

    public String getRemindMinite() {
        return remindMinite;
    }

    public void setRemindMinite(String remindMinite) {
        this.remindMinite = remindMinite;
    }

    public List<MailOrderAddressBean> getVendorNoDeliveryRegion() {
        return vendorNoDeliveryRegion;
    }

    public boolean isEmptyMailAddress() {
        // True for a null list as well as an empty one, so callers can skip the no-delivery region
        // check without a separate null test.
        return vendorNoDeliveryRegion == null || vendorNoDeliveryRegion.isEmpty();
    }

    /**
     * A plain holder for one label with an id, a type and text; it has both getters and setters,
     * unlike most fields of the outer class.
     */
    public static class SystemLabelsBean {
        /**
         * id : 55
         * product_label : 打发个地方
         * label_type : sys
         */

        private String id;
        private String labelType;
        private String productLabel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabelType() {
            return labelType;
        }

        public void setLabelType(String labelType) {
            this.labelType = labelType;
        }

        public String getProductLabel() {
            return productLabel;
        }

        public void setProductLabel(String productLabel) {
            this.productLabel = productLabel;
        }
    }
}
