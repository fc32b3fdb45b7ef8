/*
 * Carries one pass code push message: the action in act, the QR code values and image data, the
 * code type, expiry, and the user's fixed value and number. The ACT_ constants are the expected
 * act strings, and the two pass success constants are fixed codes to compare against. Fields are
 * read-only except privateVal and privateNum, which have setters.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class PassCodePushModel implements Serializable {

    private String act;
    private String privateVal;//固定不变。
    private String code;            // 个人二维码
    private String qrVal;           //二维码变更号
    private String qrNum;
    private String describe;        // 二维码的base64串
    /**
     * qrType and activeTime are ints, so they read as 0 when absent.
     */
    private int qrType;            // 码类型
    private String objectType;
    private String loseTime;         // 失效时间
    private int activeTime;          // 有效时长
    private String passType;        // 通行码类型 0 通用门卡码 1 员工授权码 2 访客授权码
    private String privateNum;//用户手机号

    private static final long serialVersionUID = -4277585980084442722L;

    /**
     * Compare act against these values with equals; an unknown act matches none of them.
     */
    public static final String ACT_CONNECT = "connect";         // 建立连接
    public static final String ACT_UPDATE_CODE = "updateQrVal";     // 更新二维码 刷新二维码
    public static final String ACT_OPEN_DOOR = "openDoor";      // 电梯开始运行
    public static final String ENTER_PASS_SUCCESS = "01060405"; // 进门成功
    public static final String EXIT_PASS_SUCCESS = "01060406"; // 出门成功

    public String getAct() {
        return act;
    }

    public String getCode() {
        return code;
    }

    public String getQrVal() {
        return qrVal;
    }

    public String getQrNum() {
        return qrNum;
    }


    public String getDescribe() {
        return describe;
    }

    public int getQrType() {
        return qrType;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getLoseTime() {
        return loseTime;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public String getPrivateVal() {
        return privateVal;
    }

    public void setPrivateVal(String privateVal) {
        this.privateVal = privateVal;
    }

    public String getPrivateNum() {
        return privateNum;
    }

    public void setPrivateNum(String privateNum) {
        this.privateNum = privateNum;
    }

    public String getPassType() {
        return passType;
    }
}
