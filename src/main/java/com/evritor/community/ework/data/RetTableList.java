/*
 * Holds the list of office space entries a response carries, on top of whatever RetBase keeps, and
 * can log or release them. Callers fill it through setList and read it back through getList. print
 * runs RetBase's own print, then logs the list size and has each TableInfo log its fields. clear
 * empties and drops the list. TableInfo is a serializable record of one space: id, code, name,
 * area, type, monthly and daily rates, seat count and images, all as strings, plus an int dataType
 * fixed at construction.
 */
package com.evritor.community.ework.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 办公空间列表信息
 * **/
public class RetTableList extends RetBase {
    private static final String TAG = "TableList";
    public RetTableList(){
        super(TAG);
    }
    
    /**
     * Stored as the very object passed to setList, not a copy, so clear() empties the caller's
     * list too. It is null until set and again after clear().
     */
    private List<TableInfo> mList;
    
    public void setList(List<TableInfo> list){
        mList = list;
    }
    
    public List<TableInfo> getList(){
        return mList;
    }
    
    /**
     * Logs "data:null" when no list is held; otherwise logs the size, e.g. "data:size=3", then
     * each entry's fields in list order. A null element in the list makes the per-entry print
     * throw NullPointerException.
     */
    @Override
    public void print(){
        super.print();
        
        if ( mList == null ){
            LogUtils.d(TAG, "data:" + "null");
        }else{
            LogUtils.d(TAG, "data:" + "size=" + mList.size() );
            for ( int i = 0 ; i < mList.size(); i ++ ){
                mList.get(i).print();
            }
        }
    }
    
    /**
     * Empties the held list before dropping the reference, so anyone else holding that list sees
     * it emptied. A null list is left alone, so calling this twice is harmless.
     */
    @Override
    public void clear(){
        if ( mList != null ){
            mList.clear();
            mList = null;
        }
    }
    
    /**
     * 办公空间信息结构体
     * **/
    public static class TableInfo implements Serializable{
        /**
         * An instance field rather than static, so it is written out with every serialized
         * TableInfo.
         */
        private final String TAG = "TableInfo";
        /**
         * All details are kept as strings exactly as set; nothing here parses or checks them, so
         * an area or a price stays text, and any field left unset stays null and prints as "null".
         */
        private String id;//空间id
        private String officeCode;//空间编号
        private String officeName;//办公室名称
        private String officeArea;//面积
        private String officeType;//类型代码id
        private String feeMonthUnit;//月租单价
        private String feeDayUnit;//天租单价
        private String officeSeat;//可容纳座位数
        private String officeImages;
        
        /**
         * The no-argument constructor sets dataType to 0, the same value the field would take by
         * default; the other constructor accepts any int.
         */
        public TableInfo(){
            dataType = 0;
        }
        public TableInfo(int dataType){
            this.dataType = dataType;
        }
        /**
         * Has a getter but no setter, so only the constructor chosen decides its value.
         */
        private int dataType;
        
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
        
        public String getOfficeImages() {
            return officeImages;
        }
        
        public void setOfficeImages(String officeImages) {
            this.officeImages = officeImages;
        }

        public int getDataType() {
            return dataType;
        }

        /**
         * Logs one line per field under the "TableInfo" tag, the first prefixed "info:" and the
         * rest "    :" so the lines align.
         */
        public void print(){
        	LogUtils.d(TAG, "info:" + "id=" + id);
        	LogUtils.d(TAG, "    :" + "officeCode=" + officeCode);
        	LogUtils.d(TAG, "    :" + "officeName=" + officeName);
        	LogUtils.d(TAG, "    :" + "officeArea=" + officeArea);
        	LogUtils.d(TAG, "    :" + "officeType=" + officeType);
        	LogUtils.d(TAG, "    :" + "feeMonthUnit=" + feeMonthUnit);
        	LogUtils.d(TAG, "    :" + "feeDayUnit=" + feeDayUnit);
        	LogUtils.d(TAG, "    :" + "officeSeat=" + officeSeat);
        	LogUtils.d(TAG, "    :" + "officeImages=" + officeImages);
        }
    }
}
