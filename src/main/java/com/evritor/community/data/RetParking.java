/*
 * Wraps one ParkInfo describing a parking lot by record id, project id, parking id, name,
 * description and address, all plain strings. setInfo and getInfo pass the same reference in and
 * out without copying. print logs the base output, then either "data:null" or each field of the
 * record.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * 停车场信息
 */
public class RetParking extends RetBase {
    private static final String TAG = "Parking";

    /**
     * No serialVersionUID is declared, so the runtime-computed value changes whenever fields are
     * added or removed, and copies serialized before such a change will no longer load.
     */
    public static class ParkInfo implements Serializable {
        private final String TAG = "ParkInfo";
        /**
         * id, projectId and parkingId are three separate identifiers; nothing in the class links
         * or checks them against each other.
         */
        private String id;
        private String projectId;
        private String parkingId;  //小区索引id
        private String parkingName; //停车场名
        private String parkingDesc; //停车场描述
        private String parkingAddress;   //地址

        public ParkInfo() {
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getParkingId() {
            return parkingId;
        }

        public void setParkingId(String parkingId) {
            this.parkingId = parkingId;
        }

        public String getParkingName() {
            return parkingName;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }

        public String getParkingAddress() {
            return parkingAddress;
        }

        public void setParkingAddress(String parkingAddress) {
            this.parkingAddress = parkingAddress;
        }

        public String getParkingDesc() {
            return parkingDesc;
        }

        public void setParkingDesc(String parkingDesc) {
            this.parkingDesc = parkingDesc;
        }

        /**
         * Logs parkingAddress before parkingDesc, the reverse of their declaration order, so log
         * readers should not expect declaration order here.
         */
        public void print() {
            LogUtils.d(TAG, "info:id="+id);
            LogUtils.d(TAG, "    :projectId="+projectId);
            LogUtils.d(TAG, "    :parkingId="+parkingId);
            LogUtils.d(TAG, "    :parkingName="+parkingName);
            LogUtils.d(TAG, "    :parkingAddress="+parkingAddress);
            LogUtils.d(TAG, "    :parkingDesc="+parkingDesc);
        }
    }

    private ParkInfo mInfo;

    public RetParking() {
        super(TAG);
    }

    public void setInfo(ParkInfo info) {
        mInfo = info;
    }

    public ParkInfo getInfo() {
        return mInfo;
    }

    @Override
    public void print() {
        super.print();
        // mInfo stays null until setInfo is called, and this branch keeps print from dereferencing
        // it.
        if (mInfo == null)
            LogUtils.d(TAG, "data:null");
        else
            mInfo.print();
    }

    @Override
    public void clear() {
    }
}
