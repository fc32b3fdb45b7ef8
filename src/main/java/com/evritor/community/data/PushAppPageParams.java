/*
 * Holds the parameters a push message carries to open an app page. These are the target id and sub
 * id, the activity type and id, and fields needed only by certain targets: a subscription id,
 * product id, car plate, prize type, business code, name, game id and code. Only carPlate, gameId
 * and code have setters here. Every other field keeps whatever value the object was created with.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class PushAppPageParams implements Serializable {

    /**
     * id是 固定头，id：123
     * subid是 固定头，subid：123
     */
    private String id;
    private String subId;

    private String actType;
    private String actId;
    //push专用字段
    private String subscribeId;
    //仅当最后跳转代扣费需要
    private String productId;
    //添加停车需要车牌
    private String carPlate;
    // 0 优惠劵ID 1 优惠劵NO 2 优惠劵code')
    private String prizeType;
    private String busCode;
    private String name;

    //监督事件类型，投OR建
    @Deprecated
    private String incidentType;

    /**
     * 游戏id
     */
    private String gameId;
    /**
     * 游戏code
     */
    private String code;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public String getBusCode() {
        return busCode;
    }

    public String getName() {
        return name;
    }

    /**
     * 废弃，追加ID处理
     */
    @Deprecated
    public String getIncidentType() {
        return incidentType;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public String getId() {
        return id;
    }

    public String getSubId() {
        return subId;
    }


    public String getActType() {
        return actType;
    }

    public String getActId() {
        return actId;
    }

    public String getProductId() {
        return productId;
    }

    public String getCarPlate() {
        return carPlate;
    }

    /**
     * The car plate can be replaced after creation, unlike the id fields above it.
     */
    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }
}
