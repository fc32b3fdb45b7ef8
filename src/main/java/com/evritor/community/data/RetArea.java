/*
 * Models the server's reply to an area list request: a RetBase result that carries a list of
 * AreaInfo entries. Each entry holds one node of a location hierarchy, with its own id and a pid
 * field, a numeric level, a string type code, audit fields and selection flags. The list is handed
 * in with setList and read back with getList. print logs the base result and then each entry in
 * list order. clear empties and drops the list, so getList returns null after it.
 */
package com.evritor.community.data;

import com.evritor.community.sortlistview.SortBean;
import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 区域列表返回值
 * 
 */
public class RetArea extends RetBase {
    /**
     * Passed to the RetBase constructor and used for the list-level log lines; each AreaInfo logs
     * under its own "AreaInfo" tag.
     */
    private static final String TAG = "Area";
    /**
     * 具体Area数据
     */
    private List<AreaInfo> mList;

    public RetArea() {
        super(TAG);
    }

    /**
     * Keeps the caller's list object as is, with no copy, so later changes to that list show
     * through getList, and clear will empty it.
     */
    public void setList(List<AreaInfo> list) {
        mList = list;
    }

    public List<AreaInfo> getList() {
        return mList;
    }

    /**
     * Runs the base print first. A null list logs "data:null"; an empty list logs "data:size=0"
     * and nothing more. With three entries it logs "data:size=3" and then three blocks of 13 lines
     * each, in list order.
     */
    public void print() {
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            LogUtils.d(TAG, "data:size=" + mList.size());
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).print();
            }
        }
    }

    @Override
    public void clear() {
        // Empties the list before dropping the reference. Because setList stores the caller's own
        // object, any other holder of that list also sees it emptied. A second call does nothing,
        // since mList is null by then.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

    /**
     * Area信息
     *
     */
    public static class AreaInfo extends SortBean implements Serializable {
        /**
         * Fixed so that a change to the fields does not on its own change the stream identity Java
         * serialization checks when reading saved AreaInfo objects back.
         */
        private static final long serialVersionUID = -6333049501118416632L;
        private final String TAG = "AreaInfo";
        /**
         * The eight LEVEL_ values run 1 to 8 in the same order as the TPYE_ codes below. Nothing
         * in this class converts one to the other, so callers must keep level and type in step
         * themselves.
         */
        public static final int LEVEL_COUNTRY = 1;
        public static final int LEVEL_PROVINCE = 2;
        public static final int LEVEL_CITY = 3;
        public static final int LEVEL_AREA = 4;
        public static final int LEVEL_PROJECT = 5;
        public static final int LEVEL_STAGE = 6;
        public static final int LEVEL_BULDING = 7;
        public static final int LEVEL_OWNE_SHIP = 8;

        /**
         * Compared as plain strings against the type field; setType does not check that a value is
         * one of these.
         */
        public static final String TPYE_COUNTRY = "OBT001";
        public static final String TPYE_PROVINCE = "OBT002";
        public static final String TPYE_CITY = "OBT003";
        public static final String TPYE_AREA = "OBT004";
        public static final String TPYE_PROJECT = "OBT005";
        public static final String TPYE_STAGE = "OBT006";
        public static final String TPYE_BULDING = "OBT007";
        public static final String TPYE_OWNE_SHIP = "OBT008";

        private String id;
        private String pid;
        private String buildName;
        private String buildCode;
        private String type;
        private String operationType;
        private String version;
        private String status;
        private String timeStamp;
        private String createBy;
        private String createTime;
        private String modifyBy;
        private String modifyTime;

        /**
         * An int that starts at 0, which matches none of the LEVEL_ constants until setLevel is
         * called.
         */
        private int level;//等级
        private boolean isLastChild;//是否为最后一级
        private boolean isCheck;//是否选中
        private String ipingyinName;
        private String pingyinName;
        public AreaInfo() {
        }

        public void setId(String value) {
            id = value;
        }

        public String getId() {
            return id;
        }

        public void setPid(String value) {
            pid = value;
        }

        public String getPid() {
            return pid;
        }

        public void setBuildName(String value) {
            buildName = value;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildCode(String value) {
            buildCode = value;
        }

        public String getBuildCode() {
            return buildCode;
        }

        public void setType(String value) {
            type = value;
        }

        public String getType() {
            return type;
        }

        public void setOperationType(String value) {
            operationType = value;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setVersion(String value) {
            version = value;
        }

        public String getVersion() {
            return version;
        }

        public void setStatus(String value) {
            status = value;
        }

        public String getStatus() {
            return status;
        }

        public void setTimeStamp(String value) {
            timeStamp = value;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setCreateBy(String value) {
            createBy = value;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateTime(String value) {
            createTime = value;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setModifyBy(String value) {
            modifyBy = value;
        }

        public String getModifyBy() {
            return modifyBy;
        }

        public void setModifyTime(String value) {
            modifyTime = value;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean value) {
            isCheck = value;
        }

        public void setIsLastChild(boolean value) {
            isLastChild = value;
        }

        /**
         * Gives buildName as the name SortBean asks for, so entries are ordered and grouped by
         * building name. A null buildName is returned as null.
         */
        @Override
        public String getSortName() {
            return buildName;
        }

        public String getIpingyinName() {
            return ipingyinName;
        }

        public void setIpingyinName(String ipingyinName) {
            this.ipingyinName = ipingyinName;
        }

        public String getPingyinName() {
            return pingyinName;
        }

        public void setPingyinName(String pingyinName) {
            this.pingyinName = pingyinName;
        }

        /**
         * Logs 13 lines, id through modifyTime. It leaves out level, isLastChild, isCheck and both
         * pinyin names, so those must be checked another way.
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :pid=" + pid);
            LogUtils.d(TAG, "    :buildName=" + buildName);
            LogUtils.d(TAG, "    :buildCode=" + buildCode);
            LogUtils.d(TAG, "    :type=" + type);
            LogUtils.d(TAG, "    :operationType=" + operationType);
            LogUtils.d(TAG, "    :version=" + version);
            LogUtils.d(TAG, "    :status=" + status);
            LogUtils.d(TAG, "    :timeStamp=" + timeStamp);
            LogUtils.d(TAG, "    :createBy=" + createBy);
            LogUtils.d(TAG, "    :createTime=" + createTime);
            LogUtils.d(TAG, "    :modifyBy=" + modifyBy);
            LogUtils.d(TAG, "    :modifyTime=" + modifyTime);
        }
    }

}
