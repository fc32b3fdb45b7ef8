/*
 * Describes a company a user can book a service with, or a favourited one, told apart by dataType
 * (1 favourite, 0 service company). dataType is set only through the int constructor; the no-arg
 * constructor leaves it at 0. Other fields have getters, and only companyName has a setter.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 申请服务的企业
 */

public class ReservationCompany implements Serializable {
    private static final long serialVersionUID = 2703690589587363962L;
    /**
     * id	企业id
     * enterpriseName	名称
     * imgPath	图片路径
     * deposit	订金
     */
    private String id;
    private String enterpriseId;
    private String companyName;
    private String imgPath;
    private String deposit;
    /**
     * 1：表示可进行收藏的(收藏的数据)
     * 0：表示服务的企业
     */
    private int dataType;

    /**
     * 非本人名下预约多少分钟后，允许本人预约
     */
    private String overdueTime;

    public String getId() {
        return id;
    }

    public ReservationCompany(int dataType) {
        this.dataType = dataType;
    }

    public ReservationCompany() {
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getDeposit() {
        return deposit;
    }

    public int getDataType() {
        return dataType;
    }

    public String getCompanyName() {
        return companyName;
    }


    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOverdueTime() {
        // An empty value is replaced with "30" in the field itself, not just in the return value.
        // After the first call the object holds "30", and a serialized copy carries it too.
        if (TextUtils.isEmpty(overdueTime))
            overdueTime = "30";
        return overdueTime;
    }
}
