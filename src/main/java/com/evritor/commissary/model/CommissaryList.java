/*
 * Holds one page of list entries decoded from JSON, on top of RetBase. Each entry is a
 * CommissaryInfo bean, which also implements MultiItemEntity so that a multi-type adapter can tell
 * content rows from a footer row by itemType, and carries a spanSize for grid layouts. print logs
 * the entry count and then calls each entry's own print. clear empties the list and drops it.
 */
package com.evritor.commissary.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 商圈列表
 */
public class CommissaryList extends RetBase {
    private static final String TAG = "CommissaryList";

    /**
     * Implementing Serializable lets entries go through Java serialization. MultiItemEntity asks
     * only for getItemType, which returns whatever setItemType stored.
     */
    public static class CommissaryInfo implements Serializable,MultiItemEntity {
        public static final int CONTENT = 1;
        /**
         * Defaults to 0, which matches neither CONTENT nor FOOTVIEW, so each entry needs
         * setItemType before an adapter can place it.
         */
        private int itemType;
        public static final int FOOTVIEW = 2;
        /**
         * Both span sizes are 1, so a content row and a footer row take the same width in a grid.
         */
        public static final int CONTENT_SPAN_SIZE=1;
        public static final int FOOTVIEW_SPAN_SIZE=1;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
        /**
         * Stays 0 until setSpanSize is called, because the setters never derive it from itemType.
         */
        private int spanSize;

        public int getSpanSize() {
            return spanSize;
        }
        public void setSpanSize(int spanSize) {
            this.spanSize = spanSize;
        }
        private String id;
        private String start_time;
        private String end_time;
        private String iconUrl;
        private String act_status;

        private String title;
        private String is_replay;

        private int view_num;
        private String cover;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The body is empty, so for each entry CommissaryList.print logs only the count.
         */
        public void print() {

        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * Gson maps fields by their names, so this stays false unless the JSON has a personsStatus
         * key.
         */
        private boolean personsStatus;


        public boolean isPersonsStatus() {
            return personsStatus;
        }

        public void setPersonsStatus(boolean personsStatus) {
            this.personsStatus = personsStatus;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getAct_status() {
            return act_status;
        }

        public void setAct_status(String act_status) {
            this.act_status = act_status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIs_replay() {
            return is_replay;
        }

        public void setIs_replay(String is_replay) {
            this.is_replay = is_replay;
        }
        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    ;

    /**
     * Null until setList is called, and null again after clear, so getList callers must allow for
     * null.
     */
    private List<CommissaryInfo> mList;

    public CommissaryList() {
        // Passes TAG to the RetBase constructor.
        super(TAG);
    }

    public void setList(List<CommissaryInfo> list) {
        mList = list;
    }

    public List<CommissaryInfo> getList() {
        return mList;
    }

    @Override
    public void print() {
        super.print();
        // Covers both a list that was never set and one dropped by clear.
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            LogUtils.d(TAG, "data:size=" + mList.size());
            for (int i = 0; i < mList.size(); ++i) {
                CommissaryInfo bean = mList.get(i);
                bean.print();
            }
        }
    }

    @Override
    public void clear() {
        // Clearing in place before dropping the reference also empties any list a caller got
        // earlier from getList. A second call does nothing, because of the null check.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }
}
