/*
 * Holds five String fields of an auth-code submission result; the class declares no accessors or
 * constructor.
 */
package com.evritor.community.individuation.ehouse.bean;

/**
 * <p>
 * 类描述：认证码提交返回 <br>
 */

public class HouseIdentityAuthCodeResultBean {

    private String num;
    private String createTime;
    private String status;
    private String lostTime;
    private String createBy;
}
