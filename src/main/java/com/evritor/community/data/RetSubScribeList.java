/*
 * Reply carrying a list of bookings, each with id, kind, subject, time, source, status,
 * description and a new-creation flag. All of these are strings with plain getters and setters.
 * The reply logs only its code, description and the list size under its own tag.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;
import java.io.Serializable;
import java.util.List;

/**
 * 预约列表返回值
 */
public class RetSubScribeList extends RetBase {
    /**
     * Left null when no list is set; print handles that case, but other callers must check.
     */
    private List<SubScribeInfo> list;

    public List<SubScribeInfo> getList() {
        return list;
    }

    public void setList(List<SubScribeInfo> list) {
        this.list = list;
    }

    private static final String TAG = "SubScribeList";

    public RetSubScribeList() {
        super(TAG);
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, list == null ? "data:null" : "data:size=" + list.size());
    }

    @Override
    public void clear() {
        // Drops only the list; the inherited code and describe keep their values.
        list = null;
    }

    /**
     * 一条预约
     */
    public static class SubScribeInfo implements Serializable {
        private String id;
        private String objectType; // 预约类型
        private String subject; // 主题
        /**
         * Held as text, so callers that sort or compare booking times must parse it, since string
         * order need not match time order.
         */
        private String subscribeTime; // 预约时间
        private String source; // 来源
        private String status; // 状态
        private String desc; // 描述
        /**
         * A string rather than a boolean, so callers must compare its text; nothing here maps it
         * to true or false.
         */
        private String isNewCreate; // 是否新建

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getSubscribeTime() {
            return subscribeTime;
        }

        public void setSubscribeTime(String subscribeTime) {
            this.subscribeTime = subscribeTime;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIsNewCreate() {
            return isNewCreate;
        }

        public void setIsNewCreate(String isNewCreate) {
            this.isNewCreate = isNewCreate;
        }
    }
}
