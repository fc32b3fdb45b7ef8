/*
 * Reply carrying a list of evaluation templates on top of the shared code and description. The
 * constructor passes this class's tag to the base, so the base lines and the list-size line are
 * logged under the same tag.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;
import java.io.Serializable;
import java.util.List;

/**
 * 评价模板列表返回值
 */
public class RetEvaluateTemplate extends RetBase {
    /**
     * May stay null when the reply has no list; print checks for that before reading the size.
     */
    private List<EvaluateInfo> list;

    public List<EvaluateInfo> getList() {
        return list;
    }

    public void setList(List<EvaluateInfo> list) {
        this.list = list;
    }

    private static final String TAG = "EvaluateTemplate";

    public RetEvaluateTemplate() {
        super(TAG);
    }

    @Override
    public void print() {
        super.print();
        // Logs the size rather than the items, or "data:null" when no list has been set, so a
        // missing list never causes a null pointer here.
        LogUtils.d(TAG, list == null ? "data:null" : "data:size=" + list.size());
    }

    @Override
    public void clear() {
        // Drops only the list; the inherited code and describe keep their values.
        list = null;
    }

    /**
     * 一条评价模板
     */
    public static class EvaluateInfo implements Serializable {
        /**
         * All fields, including evaluateVal and status, are kept as strings exactly as received,
         * with no parsing or range checks.
         */
        private String id;
        private String businessId;
        private String evaluateTitle; // 评价标题
        private String evaluateVal; // 评价值
        private String objectType;
        private String objectId;
        private String description; // 描述
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getEvaluateTitle() {
            return evaluateTitle;
        }

        public void setEvaluateTitle(String evaluateTitle) {
            this.evaluateTitle = evaluateTitle;
        }

        public String getEvaluateVal() {
            return evaluateVal;
        }

        public void setEvaluateVal(String evaluateVal) {
            this.evaluateVal = evaluateVal;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
