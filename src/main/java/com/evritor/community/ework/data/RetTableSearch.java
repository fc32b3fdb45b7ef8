/*
 * Holds two lists of lookup entries from a search response, one for area and one for tenancy, each
 * made of TableSearchInfo id/code/val triples. The setters store the lists as given. print runs
 * RetBase's print and then logs the lists. clear empties and drops each list on its own.
 * TableSearchInfo is a serializable three-string record that can log itself.
 */
package com.evritor.community.ework.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 办公空间查询信息
 * **/
public class RetTableSearch  extends RetBase  {
    private static final String TAG = "TableSearch";
    public RetTableSearch(){
        super(TAG);
    }
    
    /**
     * Both fields keep the references passed in, so clear() empties those same list objects for
     * every holder.
     */
    private List<TableSearchInfo> mAreaList;
    private List<TableSearchInfo> mTenancyList;
    
    public void setAreaList(List<TableSearchInfo> list){
        mAreaList = list;
    }
    
    public List<TableSearchInfo> getAreaList(){
        return mAreaList;
    }

    public void setTenancyList(List<TableSearchInfo> list){
        mTenancyList = list;
    }
    
    public List<TableSearchInfo> getTenancyList(){
        return mTenancyList;
    }
    
    /**
     * The tenancy list is logged only inside the branch for a non-null area list. When the area
     * list is null, only "area data:null" is printed, whatever the tenancy list holds. Sizes log
     * as e.g. "area data:size=2".
     */
    @Override
    public void print(){
        super.print();
        
        if ( mAreaList == null ){
            LogUtils.d(TAG, "area data:" + "null");
        }else{
            LogUtils.d(TAG, "area data:" + "size=" + mAreaList.size() );
            for ( int i = 0 ; i < mAreaList.size(); i ++ ){
                mAreaList.get(i).print();
            }

            if ( mTenancyList == null ){
                LogUtils.d(TAG, "tenancy data:" + "null");
            }else{
                LogUtils.d(TAG, "tenancy data:" + "size=" + mTenancyList.size() );
                for ( int i = 0 ; i < mTenancyList.size(); i ++ ){
                    mTenancyList.get(i).print();
                }
            }
        }
    }
    
    /**
     * Each list is handled independently: a null area list does not stop the tenancy list from
     * being emptied and dropped.
     */
    @Override
    public void clear(){
        if ( mAreaList != null ){
            mAreaList.clear();
            mAreaList = null;
        }
        
        if ( mTenancyList != null ){
            mTenancyList.clear();
            mTenancyList = null;
        }
    }
    
    /**
     * 办公查询信息结构体
     * **/
    public static class TableSearchInfo implements Serializable{
        private final String TAG = "TableSearchInfo";
        private String id;
        private String code;
        private String val;
        
        /**
         * Leaves id, code and val null until their setters run.
         */
        public TableSearchInfo(){
        }
        
        public String getId() {
            return id;
        }
        
        public void setId(String id) {
            this.id = id;
        }
        
        public String getCode() {
            return code;
        }
        
        public void setCode(String code) {
            this.code = code;
        }
        
        public String getVal() {
            return val;
        }
        
        public void setVal(String val) {
            this.val = val;
        }
        
        /**
         * Logs three lines under the "TableSearchInfo" tag; unset fields print as "null".
         */
        public void print(){
            LogUtils.d(TAG, "info:" + "id=" + id);
            LogUtils.d(TAG, "    :" + "code=" + code);
            LogUtils.d(TAG, "    :" + "val=" + val);
        }
    }
}
