/*
 * Holds the fields of an identity verification result: audit status plus user, unit, customer and
 * review details. All fields are Strings except modifyTime, which is a long, and no accessors are
 * declared.
 */
package com.evritor.community.individuation.ehouse.bean;

/**
 * <p>
 * 类描述：身份认证返回信息 <br>
 * <p>
 */

public class HouseIdentityResultBean {

    private String auditStatus;
    private String userId;
    private String unitId;
    private String unitName;
    private String id;
    private String custPhone;
    private String reviewType;
    private String custIdentity;
    private String reviewTypeName;
    private String system;
    private String status;
    private String custName;
    private String modifyBy;
    private String custSex;
    private String userightunitId;
    private long modifyTime;
}
