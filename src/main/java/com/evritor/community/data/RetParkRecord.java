/*
 * Wraps one parking order record: plate, entry and order times, several money amounts, order id
 * and type, latest leave time, the parking lot's name, description, address and id, and a notice
 * text. Every value is a String with no parsing or checks, so null, empty or non-numeric amounts
 * pass through unchanged and any arithmetic is left to callers. The outer class only stores,
 * returns and logs the single record.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * 停车缴费记录
 */
public class RetParkRecord extends RetBase {
    private static final String TAG = "ParkRecord";

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape and any
     * field change breaks deserialization of older copies.
     */
    public static class ParkRecordInfo implements Serializable {
        private final String TAG = "ParkRecordInfo";
        private String plate;//车牌号
        private String startDate;//进场时间
        private String endDate;//订单时间
        /**
         * The amounts fee, lastFee, receivableMoney and discountMoney are independent strings;
         * nothing here keeps them consistent, so for example fee "10" and discountMoney "3" do not
         * produce a derived remainder.
         */
        private String fee;//应缴金额
        private String orderID;//订单ID
        private String lastFee;//剩余金额
        private String orderType;//订单类型
        private String overTime;//最晚离场时间
        private String projectId;
        private String remark;
        /**
         * These four parking-lot fields share their names with the fields of RetParking.ParkInfo,
         * but neither type refers to the other, so moving data between them takes explicit get/set
         * calls.
         */
        private String parkingName; //停车场名
        private String parkingDesc; //停车场描述
        private String parkingAddress;   //地址
        private String parkingId;  //地址id
        private String notice; //信息提示
        private String receivableMoney;//应收金额
        private String discountMoney;//折扣金额


        public ParkRecordInfo() {
        }

        public String getPlate() {
            return plate;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public String getOverTime() {
            return overTime;
        }

        public void setOverTime(String overTime) {
            this.overTime = overTime;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getParkingName() {
            return parkingName;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }

        public String getParkingDesc() {
            return parkingDesc;
        }

        public void setParkingDesc(String parkingDesc) {
            this.parkingDesc = parkingDesc;
        }

        public String getParkingAddress() {
            return parkingAddress;
        }

        public void setParkingAddress(String parkingAddress) {
            this.parkingAddress = parkingAddress;
        }

        public String getParkingId() {
            return parkingId;
        }

        public void setParkingId(String parkingId) {
            this.parkingId = parkingId;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getLastFee() {
            return lastFee;
        }

        public void setLastFee(String lastFee) {
            this.lastFee = lastFee;
        }

        public String getReceivableMoney() {
            return receivableMoney;
        }

        public void setReceivableMoney(String receivableMoney) {
            this.receivableMoney = receivableMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        /**
         * Logs all seventeen fields in declaration order, the first line prefixed "info:" and the
         * rest "    :".
         */
        public void print() {
            LogUtils.d(TAG, "info:plate=" + plate);
            LogUtils.d(TAG, "    :startDate=" + startDate);
            LogUtils.d(TAG, "    :endDate=" + endDate);
            LogUtils.d(TAG, "    :fee=" + fee);
            LogUtils.d(TAG, "    :orderID=" + orderID);
            LogUtils.d(TAG, "    :lastFee=" + lastFee);
            LogUtils.d(TAG, "    :orderType=" + orderType);
            LogUtils.d(TAG, "    :overTime=" + overTime);
            LogUtils.d(TAG, "    :projectId=" + projectId);
            LogUtils.d(TAG, "    :remark=" + remark);
            LogUtils.d(TAG, "    :parkingName=" + parkingName);
            LogUtils.d(TAG, "    :parkingDesc=" + parkingDesc);
            LogUtils.d(TAG, "    :parkingAddress=" + parkingAddress);
            LogUtils.d(TAG, "    :parkingId=" + parkingId);
            LogUtils.d(TAG, "    :notice=" + notice);
            LogUtils.d(TAG, "    :receivableMoney="+receivableMoney);
            LogUtils.d(TAG, "    :discountMoney="+discountMoney);
        }
    }

    /**
     * Null until setInfo is called; clear below leaves it as it is.
     */
    private ParkRecordInfo mInfo;

    public RetParkRecord() {
        super(TAG);
    }

    public void setInfo(ParkRecordInfo info) {
        mInfo = info;
    }

    public ParkRecordInfo getInfo() {
        return mInfo;
    }

    @Override
    public void print() {
        // Base output comes first so the record's lines follow the common result fields in the
        // log.
        super.print();
        if (mInfo == null)
            LogUtils.d(TAG, "data:null");
        else
            mInfo.print();
    }

    @Override
    public void clear() {
    }
}
