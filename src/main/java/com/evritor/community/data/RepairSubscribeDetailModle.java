package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Getters differ in how they treat empty values: some fall back to "" or "0", others return null,
 * so callers must check which kind they use.
 */
public class RepairSubscribeDetailModle implements Serializable {
    private static final long serialVersionUID = 5392751207035627932L;
    /**
     * actualId	" 支付流水ID
     * busStepId	" 业务流程步骤ID
     * businessCode	" 业务流程码
     * businessName	" 业务流程名称
     * appraisalNum	" 快速评价ID
     * incidentStage	" 事件处理阶段
     * address	" 地址
     * dedPrice	" 抵扣费
     * payPrice	" 支付费用
     * maengid	工程ID
     * meprjid    PM关联ID
     */

    /**
     * id subId subject busId busSeg expectedServiceTime enterpriseName
     * buildPrjid buildAddr incidentCode description deviceId
     * deviceName createBy createTime areaId exter3 imgPath
     * result costetail expectedServiceTime
     */


    private String vendorContactTel;
    private String vendor;//	 商家名称
    private String contactTel; // 维修联系电话
    private String id;//依赖ID cusId
    private String busId; //"报修标识 固定100
    private String incidentCode;//报修码
    private String areaId;//区域ID
    private String weekDay;
    private String subId;//详情ID
    private String subject;//标题
    private String description;//描述
    private String expectedServiceTime;//期望服务时间
    private String incidentType;//监督事件类型
    private String businessCode;//业务类型码
    private String businessName;//业务流程名称
    private String addr;//线下地址(订单详情已视为：维修地址)
    private int grade;//评论等级 0 默认/1 一般/2 满意/3 非常满意
    private int incidentStage;//事件处理阶段
    private int incidentState;//处理事件
    private int upnum;//点赞次数
    private int downnum;//点弱次数
    private String imgId;//加密后的图片ID
    private int appraisalNum;//快速评价ID
    private int isreleasepublicarea; //是否公共区(0:非公共区 1：公共区)
    private String createTime;//创建时间
    private int status;//事件状态
    private String cusName;// 维修人姓名
    private String contactVal; //维修联系电话
    private String woId; //维修工单ID

    //    workid	 工单ID--报修完结主动回访,用到的ID
    //    username	 维修人姓名
    //    usernum	 维修联系电话
    //    payPrice	 支付费用
    //    dedPrice	 抵扣费用
    //    kzPayPrice	 代扣费用
    //    address	 维修地址

    private String busStepId; //流程步骤ID
    private List<RetRepairList.ImgInfo> imgList; //存放图片的集合
    private String payPrice; //支付费用
    private String notPay;
    private String actualId;//支付流水
    private String createBy; //联系电话
    //    businessTypeDesc	 业务类型描述
    //    businessType	 业务类型码 1 餐饮 5 购物
    //    businessName	 标题
    //    businessImg  ---仅针对购物展示介绍页图片
    private String isSelfOrder;//  0 预约单 1 自行下单
    //    vendor	售后网点名称
    //    expectedServiceTime	订单状态描述
    //    contactTel	售后网点电话
    //    address	取车地址
    //actualPriceStr	自主抵用金额
    //kzPayPrice	代扣费
    //workid	 工单ID--报修完结主动回访,用到的ID

//    address	 取车地址
//    busStepId	 流程步骤ID
//    createBy	 联系电话
//    createTime	 订单创建时间

    public String getSubscribeCode() {
        return subscribeCode;
    }

    public void setSubscribeCode(String subscribeCode) {
        this.subscribeCode = subscribeCode;
    }

    /**
     * Declared after its accessors; field order has no effect on Java behaviour.
     */
    private String subscribeCode;

    public String getVendorContactTel() {
        return vendorContactTel;
    }

    public void setVendorContactTel(String vendorContactTel) {
        this.vendorContactTel = vendorContactTel;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Falls back to "" so the id can be joined into strings or requests without a null check.
     */
    public String getId() {
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public String getBusId() {
        return TextUtils.isEmpty(busId) ? "" : busId;
    }

    public String getIncidentCode() {
        return TextUtils.isEmpty(incidentCode) ? "" : incidentCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
    }

    public String getExpectedServiceTime() {
        return TextUtils.isEmpty(expectedServiceTime) ? "" : expectedServiceTime;
    }

    public String getIncidentType() {
        return incidentType;
    }

    public String getBusinessCode() {
        return TextUtils.isEmpty(businessCode) ? "" : businessCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getAddr() {
        return TextUtils.isEmpty(addr) ? "" : addr;
    }

    public int getGrade() {
        return grade;
    }

    public int getIncidentStage() {
        return incidentStage;
    }

    public int getIncidentState() {
        return incidentState;
    }

    public int getUpnum() {
        return upnum;
    }

    public int getDownnum() {
        return downnum;
    }

    public String getImgId() {
        return TextUtils.isEmpty(imgId) ? "" : imgId;
    }

    public int getAppraisalNum() {
        return appraisalNum;
    }

    public int getIsreleasepublicarea() {
        return isreleasepublicarea;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getCusName() {
        return TextUtils.isEmpty(cusName) ? "" : cusName;
    }

    public String getContactVal() {
        return contactVal;
    }

    public String getWoId() {
        return woId;
    }

    public String getBusStepId() {
        return busStepId;
    }

    public String getPayPrice() {
        // An empty payPrice reads as "0" so it can be parsed or shown as an amount.
        return TextUtils.isEmpty(payPrice) ? "0" : payPrice;
    }

    public String getNotPay() {
        return notPay;
    }

    public String getActualId() {
        return actualId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getIsSelfOrder() {
        // Per the field note "0" is a booked order, so a missing value is treated as booked.
        return TextUtils.isEmpty(isSelfOrder) ? "0" : isSelfOrder;
    }

    public String getWeekDay() {
        // Writes "" back into the field, so after the first call the stored value is no longer
        // null.
        if (TextUtils.isEmpty(weekDay)) {
            weekDay = "";
        }
        return weekDay;
    }

    public String getVendor() {
        return vendor;
    }

    public String getContactTel() {
        return contactTel;
    }
}
