/*
 * Holds one meeting-room filter group: a type code, a display name and its labels. Each label adds
 * a local select flag that the filter grid reads for drawing and that its click listener flips.
 */
package com.evritor.community.supero.sharespace;

import java.util.List;

/**
 * 类描述：会议室筛选组（容纳人数、设施、费用），每组一串标签
 */
public class FiltrateMeetRoomBean {

    private String type;//筛选类型
    private String typeName;//筛选名称
    private List<LabelBean> labelList;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<LabelBean> getLabelList() {
        return labelList;
    }

    /**
     * 一个标签；select 只在本地记录是否选中
     */
    public static class LabelBean {
        private String objectCode;//标签编码
        private String objectName;//标签名称
        /**
         * Defaults to false; within this class only setSelect changes it.
         */
        private boolean select;

        public String getObjectCode() {
            return objectCode;
        }

        public String getObjectName() {
            return objectName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
