/*
 * Holds the home-page advertisement list, where each entry is an AdvInfo record whose fields are
 * all text. The list is stored by reference; print logs the base output, the list size and every
 * entry, and clear empties and drops it. getList may return null, unlike RetFoodList.getList, so
 * callers must check before iterating.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 首页广告
 */
public class RetHomeAd extends RetBase {

    private static final String TAG = "HomeAd";

    /**
     * Null until setList is called, and null again after clear.
     */
    private List<AdvInfo> mList;

    public RetHomeAd() {
        super(TAG);
    }

    public void setList( List<AdvInfo> list ) {
        mList = list;
    }
    /**
     * Returns the stored reference or null; it never creates a list.
     */
    public List<AdvInfo> getList() {
        return mList;
    }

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
     * The list is emptied in place first, so a list a caller passed in or obtained from getList
     * becomes empty too.
     */
    @Override
    public void clear() {
        if( mList != null ) {
            mList.clear();
            mList = null;
        }
    }

    /**
     * 广告内容
     */
    public static class AdvInfo implements Serializable {

        /**
         * Fixed serialization id; altering it breaks reading previously serialized AdvInfo
         * objects.
         */
        private static final long serialVersionUID = 3517591398068163892L;
        private final String TAG = "AdvInfo";

        private String id;//ID
        private String projectId;//项目
        private String position;//广告位置
        private String advertisingImg;//广告图片
        /**
         * Kept as text, so sorting on it directly compares strings: "10" sorts before "9" unless
         * the value is parsed first.
         */
        private String advertisingOrder;//顺序
        private String status;//状态
        /**
         * Also kept as text; no parsing or time conversion is done here.
         */
        private String timeStamp;//时间戳
        private String createBy;//创建人
        private String createTime;//创建时间
        private String modifyBy;//修改人
        private String modifyTime;//修改时间

        public AdvInfo() {
        }

        public void setId( String val ) {
            id = val;
        }
        public String getId() {
            return id;
        }

        public void setProjectId( String val ) {
            projectId = val;
        }
        public String getProjectId() {
            return projectId;
        }

        public void setPosition( String val ) {
            position = val;
        }
        public String getPosition() {
            return position;
        }

        public void setAdvertisingImg( String val ) {
            advertisingImg = val;
        }
        public String getAdvertisingImg() {
            return advertisingImg;
        }

        public void setAdvertisingOrder( String val ) {
            advertisingOrder = val;
        }
        /**
         * Returns the raw string; callers that need a number must parse it and handle failure
         * themselves.
         */
        public String getAdvertisingOrder() {
            return advertisingOrder;
        }

        public void setStatus( String val ) {
            status = val;
        }
        public String getStatus() {
            return status;
        }

        public void setTimeStamp( String val ) {
            timeStamp = val;
        }
        public String getTimeStamp() {
            return timeStamp;
        }

        public void setCreateBy( String val ) {
            createBy = val;
        }
        public String getCreateBy() {
            return createBy;
        }

        public void setCreateTime( String val ) {
            createTime = val;
        }
        public String getCreateTime() {
            return createTime;
        }

        public void setModifyBy( String val ) {
            modifyBy = val;
        }
        public String getModifyBy() {
            return modifyBy;
        }

        public void setModifyTime( String val ) {
            modifyTime = val;
        }
        public String getModifyTime() {
            return modifyTime;
        }

        /**
         * Logs every field, one per line, with the continuation lines indented under the "info:"
         * line so that one entry reads as a block.
         */
        public void print() {
            LogUtils.d( TAG, "info:id=" + id );
            LogUtils.d( TAG, "    :projectId=" + projectId );
            LogUtils.d( TAG, "    :position=" + position );
            LogUtils.d( TAG, "    :advertisingImg=" + advertisingImg );
            LogUtils.d( TAG, "    :advertisingOrder=" + advertisingOrder );
            LogUtils.d( TAG, "    :status=" + status );
            LogUtils.d( TAG, "    :timeStamp=" + timeStamp );
            LogUtils.d( TAG, "    :createBy=" + createBy );
            LogUtils.d( TAG, "    :createTime=" + createTime );
            LogUtils.d( TAG, "    :modifyBy=" + modifyBy );
            LogUtils.d( TAG, "    :modifyTime=" + modifyTime );
        }
    }
}
