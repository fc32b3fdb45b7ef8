/*
 * Holds a product-list response as a list of FoodInfo records; FoodInfo also serves as the single
 * product inside RetFoodDetails. getList creates and stores an empty list on first use, so callers
 * can add to it without a null check. print and clear read the field directly and never create it.
 * FoodInfo keeps raw text from the response, and several of its getters substitute defaults for
 * missing values: "" for image paths, "份" for the unit, "0" for sales and "30" for the average
 * time.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RetFoodList extends RetBase implements Serializable {

    private static final String TAG = "FoodList";
    /**
     * Serialization version of the outer object; FoodInfo carries its own id below.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until setList or the first getList call, and null again after clear.
     */
    private List<FoodInfo> mList;

    public RetFoodList() {
        super(TAG);
    }

    public void setList(List<FoodInfo> list) {
        mList = list;
    }
    /**
     * Never returns null: a missing list is replaced by a new empty ArrayList that is stored, so
     * items a caller adds are kept. After clear, the next call starts a fresh empty list.
     */
    public List<FoodInfo> getList() {
        if (mList == null) {
            mList = new ArrayList<FoodInfo>();
        }
        return mList;
    }

    /**
     * Reads mList directly rather than through getList, so logging never creates the list; a null
     * list logs "data:null".
     */
    @Override
    public void print() {
        super.print();
        if( mList == null ) {
            LogUtils.d( TAG, "data:null" );
        } else {
            LogUtils.d( TAG, "data:size=" + mList.size() );
            for( int i = 0; i < mList.size(); i++ ) {
                mList.get( i ).print();
            }
        }
    }

    /**
     * The list is emptied in place before it is dropped, which also empties a list a caller passed
     * to setList or obtained from getList.
     */
    @Override
    public void clear() {
        if( mList != null ) {
            mList.clear();
            mList = null;
        }
    }

    public static class FoodInfo implements Serializable {

        private static final long serialVersionUID = 4917320788178396935L;
        private final String TAG = "FoodInfo";

        private String id;
        private String companyId;
        private String productCode;//产品编码
        private String productName;//产品名称
        private String productImgPath;//产品图片地址路径
        private String originalPrice;//原价
        private String price;//售价
        private String lowestPrice;//最低优惠价
        private String unit;//单位

        private String enterImgPath;//商家图标
        /**
         * Set only by FoodInfo(int); the no-arg constructor leaves it at 0.
         */
        private int dataType;
        private String sales;
        private List<String> mImageList;

        private float averageVal;
        private String averageTime;
        private String enterpriseName;
        private String productImage;

        public FoodInfo() {
        }

        public FoodInfo( int type ) {
            dataType = type;
        }

        public void setId( String val ) {
            id = val;
        }
        public String getId() {
            return id;
        }

        public void setCompanyId( String val ) {
            companyId = val;
        }
        public String getCompanyId() {
            return companyId;
        }

        public void setProductCode( String val ) {
            productCode = val;
        }
        public String getProductCode() {
            return productCode;
        }

        public void setProductName( String val ) {
            productName = val;
        }
        public String getProductName() {
            return productName;
        }

        public void setProductImgPath( String val ) {
            productImgPath = val;
        }
        /**
         * Null and empty both return "", so callers get a string rather than null.
         */
        public String getProductImgPath() {
            return TextUtils.isEmpty( productImgPath ) ? "" : productImgPath;
        }

        public void setOriginalPrice( String val ) {
            originalPrice = val;
        }
        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setPrice( String val ) {
            price = val;
        }
        public String getPrice() {
            return price;
        }

        public void setLowestPrice( String val ) {
            lowestPrice = val;
        }
        public String getLowestPrice() {
            return lowestPrice;
        }

        public void setUnit( String val ) {
            unit = val;
        }
        /**
         * Falls back to "份" when the unit is null or empty, so the returned text is never null or
         * empty.
         */
        public String getUnit() {
            return TextUtils.isEmpty( unit ) ? "份" : unit;
        }

        /**
         * No setter exists here, so this returns "" unless the field is filled by other means.
         */
        public String getEnterImgPath() {
            return TextUtils.isEmpty( enterImgPath ) ? "" : enterImgPath;
        }

        public int getDataType() {
            return dataType;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }
        /**
         * Missing or empty sales read as "0", which keeps the result a numeric-looking string.
         */
        public String getSales() {
            return TextUtils.isEmpty(sales) ? "0" : sales;
        }

        public void setImageList(List<String> list) {
            mImageList = list;
        }
        public List<String> getImageList() {
            return mImageList;
        }

        public float getAverageVal() {
            return averageVal;
        }

        public void setAverageVal(float val) {
            averageVal = val;
        }

        /**
         * Null and empty both read as "30".
         */
        public String getAverageTime() {
            return TextUtils.isEmpty(averageTime) ? "30" : averageTime;
        }

        public void setAverageTime(String averageTime) {
            this.averageTime = averageTime;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }
        /**
         * Like getEnterImgPath, this has no setter, and an unset value reads as "".
         */
        public String getProductImage() {
            return TextUtils.isEmpty(productImage) ? "" : productImage;
        }

        /**
         * Logs the raw fields, so the getter defaults for unit and sales do not appear. A null
         * image list logs "mImageList=null", and each entry is logged with its index.
         */
        public void print() {
            LogUtils.d( TAG, "info:id=" + id );
            LogUtils.d( TAG, "    :companyId=" + companyId );
            LogUtils.d( TAG, "    :productCode=" + productCode );
            LogUtils.d( TAG, "    :productName=" + productName );
            LogUtils.d( TAG, "    :productImgPath=" + productImgPath );
            LogUtils.d( TAG, "    :originalPrice=" + originalPrice );
            LogUtils.d( TAG, "    :price=" + price );
            LogUtils.d( TAG, "    :lowestPrice=" + lowestPrice );
            LogUtils.d( TAG, "    :unit=" + unit );
            LogUtils.d( TAG, "    :sales=" + sales );
            if( mImageList == null ) {
                LogUtils.d( TAG, "    mImageList=null" );
            } else {
                LogUtils.d( TAG, "    mImageList size=" + mImageList.size() );
                for( int i = 0; i < mImageList.size(); i++ ) {
                    LogUtils.d( TAG, "    mImageList "+i+":" + mImageList.get( i ) );
                }
            }
        }
    }
}
