/*
 * Wraps the response to one office-table detail request: a RetBase subclass holding a single
 * TableDetailsInfo. The nested info class stores every value as a String, area, fees, seat and
 * coordinates included, with plain getters and setters. print first runs RetBase's print, then
 * logs either the info's fields or a null marker. clear is overridden with an empty body, so it
 * leaves mInfo and everything else unchanged.
 */
package com.evritor.community.ework.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

public class RetTableDetails extends RetBase {
    /**
     * Passed to RetBase's constructor, and used as the log tag when mInfo is null.
     */
    private static final String TAG = "TableDetails";

    /**
     * Set only through setInfo and may be null, a case print handles.
     */
    private TableDetailsInfo mInfo;

    public RetTableDetails() {
        super(TAG);
    }

    public void setInfo(TableDetailsInfo info) {
        mInfo = info;
    }

    public TableDetailsInfo getInfo(){
        return mInfo;
    }

    @Override
    public void print() {
        super.print();
        // A missing info logs "data:null" under this class's tag instead of failing.
        if(null == mInfo) {
            LogUtils.d(TAG, "data:null");
        } else {
            mInfo.print();
        }
    }

    /**
     * The empty body skips RetBase's clear and keeps mInfo. A caller that relies on clear to reset
     * this response gets no change.
     */
    @Override
    public void clear() {

    }

    /**
     * Static nested, so it holds no reference to an outer response and can be created and printed
     * on its own.
     */
    public static class TableDetailsInfo {

        /**
         * An instance field, not static, so every info object carries its own copy of the tag. It
         * labels every line that print writes.
         */
        private final String TAG = "TableDetailsInfo";

        private String id;

        private String officeCode;

        private String officeName;

        private String officeArea;

        private String officeType;

        private String feeMonthUnit;

        private String feeDayUnit;

        private String officeSeat;

        private String phone;

        private String officeLabel1;

        private String officeLabel2;

        private String officeLabel3;

        /**
         * Kept as one raw string. Nothing in this class splits it into separate images.
         */
        private String officeImages;

        /**
         * Longitude and latitude stay as strings, and nothing here parses them to numbers.
         */
        private String longitude;

        private String latitude;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOfficeCode() {
            return officeCode;
        }

        public void setOfficeCode(String officeCode) {
            this.officeCode = officeCode;
        }

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public String getOfficeArea() {
            return officeArea;
        }

        public void setOfficeArea(String officeArea) {
            this.officeArea = officeArea;
        }

        public String getOfficeType() {
            return officeType;
        }

        public void setOfficeType(String officeType) {
            this.officeType = officeType;
        }

        public String getFeeMonthUnit() {
            return feeMonthUnit;
        }

        public void setFeeMonthUnit(String feeMonthUnit) {
            this.feeMonthUnit = feeMonthUnit;
        }

        public String getFeeDayUnit() {
            return feeDayUnit;
        }

        public void setFeeDayUnit(String feeDayUnit) {
            this.feeDayUnit = feeDayUnit;
        }

        public String getOfficeSeat() {
            return officeSeat;
        }

        public void setOfficeSeat(String officeSeat) {
            this.officeSeat = officeSeat;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOfficeLabel1() {
            return officeLabel1;
        }

        public void setOfficeLabel1(String officeLabel1) {
            this.officeLabel1 = officeLabel1;
        }

        public String getOfficeLabel2() {
            return officeLabel2;
        }

        public void setOfficeLabel2(String officeLabel2) {
            this.officeLabel2 = officeLabel2;
        }

        public String getOfficeLabel3() {
            return officeLabel3;
        }

        public void setOfficeLabel3(String officeLabel3) {
            this.officeLabel3 = officeLabel3;
        }

        public String getOfficeImages() {
            return officeImages;
        }

        public void setOfficeImages(String officeImages) {
            this.officeImages = officeImages;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        /**
         * Logs one line per field. The first line is prefixed "info:" and the rest are indented.
         * officeImages comes before phone, out of declaration order. Null fields print as "null"
         * through string concatenation, so no null check is needed.
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :officeCode=" + officeCode);
            LogUtils.d(TAG, "    :officeName=" + officeName);
            LogUtils.d(TAG, "    :officeArea=" + officeArea);
            LogUtils.d(TAG, "    :officeType=" + officeType);
            LogUtils.d(TAG, "    :feeMonthUnit=" + feeMonthUnit);
            LogUtils.d(TAG, "    :feeDayUnit=" + feeDayUnit);
            LogUtils.d(TAG, "    :officeSeat=" + officeSeat);
            LogUtils.d(TAG, "    :officeImages=" + officeImages);
            LogUtils.d(TAG, "    :phone=" + phone);
            LogUtils.d(TAG, "    :officeLabel1=" + officeLabel1);
            LogUtils.d(TAG, "    :officeLabel2=" + officeLabel2);
            LogUtils.d(TAG, "    :officeLabel3=" + officeLabel3);
            LogUtils.d(TAG, "    :longitude=" + longitude);
            LogUtils.d(TAG, "    :latitude=" + latitude);
        }
    }
}
