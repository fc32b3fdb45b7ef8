/*
 * Reply carrying a list of messages, each with a time, title and content kept as plain strings.
 * Logging shows only the list size, never message text.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;
import java.io.Serializable;
import java.util.List;

/**
 * 消息列表返回值
 */
public class RetMessage extends RetBase {
    private List<MessageInfo> list;

    public List<MessageInfo> getList() {
        return list;
    }

    public void setList(List<MessageInfo> list) {
        this.list = list;
    }

    private static final String TAG = "Message";

    public RetMessage() {
        super(TAG);
    }

    @Override
    public void print() {
        super.print();
        // A null list logs as "data:null" instead of failing.
        LogUtils.d(TAG, list == null ? "data:null" : "data:size=" + list.size());
    }

    @Override
    public void clear() {
        // Drops only the list; the inherited code and describe keep their values.
        list = null;
    }

    /**
     * 一条消息
     */
    public static class MessageInfo implements Serializable {
        /**
         * The time is kept as received text; no date parsing or ordering is done here.
         */
        private String time;
        private String title;
        private String content;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
