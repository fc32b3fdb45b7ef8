/*
 * Carries the details of one meeting room: status and id, name, several float prices next to
 * preformatted price text, capacity, contact, unit and product fields, an image string,
 * evaluations and labels. Most fields have a getter and a setter. The evaluation list, the labels
 * and the enterprise name have getters only. Two flags are stored as strings and read back as
 * booleans that are true only for the exact string "1". The class is Serializable with a fixed
 * version id.
 */
package com.evritor.community.ework.data;

import android.text.TextUtils;

import com.evritor.community.data.RetFoodDetails;

import java.io.Serializable;
import java.util.List;

public class MeetingRoomDetailModel implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized instances loadable while the fields stay
     * compatible. Changing it makes earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -1490873183934628780L;

    private String enabledStatus;

    private String id;

    private String name;

    /**
     * The float prices are stored apart from the String priceUnit and originalPriceUnit fields.
     * This class never derives one from the other.
     */
    private float originalPrice;

    private float lowestPrice;

    private float price;

    private float bond;

    private int maxNum;

    private String manger;

    private String tel;

    private String boardroomImages;

    private String unitId;

    private String productId;

    private String code;

    private String unitName;

    private String priceUnit;

    private String originalPriceUnit;

    /**
     * Kept as raw text. getIsLike turns it into a boolean while setIsLike takes the string, so the
     * getter and setter types differ.
     */
    private String isLike;

    private String evaluationCount;

    /**
     * Serializing this object also requires the list and its RetFoodDetails.EvaluationInfo
     * elements to be serializable. Otherwise Java throws NotSerializableException.
     */
    private List<RetFoodDetails.EvaluationInfo> evaluation;

    private String boardroomLabel1;
    private String boardroomLabel2;
    /**
     * Never returned as text. Only haveWebDetail reads it, as a flag.
     */
    private String boardroomLabel3;
    private String enterPriseName;

    private String rangeTime;
    private String custom;

    public String getEnabledStatus() {
        return enabledStatus;
    }

    public void setEnabledStatus(String enabledStatus) {
        this.enabledStatus = enabledStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(float lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getBond() {
        return bond;
    }

    public void setBond(float bond) {
        this.bond = bond;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public String getManger() {
        return manger;
    }

    public void setManger(String manger) {
        this.manger = manger;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBoardroomImages() {
        return boardroomImages;
    }

    public void setBoardroomImages(String boardroomImages) {
        this.boardroomImages = boardroomImages;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getOriginalPriceUnit() {
        return originalPriceUnit;
    }

    public void setOriginalPriceUnit(String originalPriceUnit) {
        this.originalPriceUnit = originalPriceUnit;
    }

    /**
     * Returns true only for exactly "1". Null, "", "0" and "true" all give false.
     */
    public boolean getIsLike() {
        return TextUtils.isEmpty(isLike) ? false : isLike.equals("1");
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getEvaluationCount() {
        return evaluationCount;
    }

    public void setEvaluationCount(String evaluationCount) {
        this.evaluationCount = evaluationCount;
    }


    /**
     * Returns the stored list itself, which is null unless it was set during deserialization or by
     * reflection. The class has no setter for it.
     */
    public List<RetFoodDetails.EvaluationInfo> getEvaluation() {
        return evaluation;
    }


    public String getBoardroomLabel1() {
        return boardroomLabel1;
    }

    public String getBoardroomLabel2() {
        return boardroomLabel2;
    }

    /**
     * Applies the getIsLike rule to boardroomLabel3: "1" gives true, and anything else, including
     * null, gives false.
     */
    public boolean haveWebDetail() {
        return TextUtils.isEmpty(boardroomLabel3) ? false : boardroomLabel3.equals("1");
    }

    public String getEnterPriseName() {
        return enterPriseName;
    }

    public String getRangeTime() {
        return rangeTime;
    }

    public void setRangeTime(String rangeTime) {
        this.rangeTime = rangeTime;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }
}
