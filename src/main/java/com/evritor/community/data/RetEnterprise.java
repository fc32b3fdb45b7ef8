/*
 * Models the server's reply to an enterprise list request: a RetBase result that holds a list of
 * EnterpriseInfo entries, each with an id, a name and an exist flag. setList and getList pass the
 * list by reference. print logs the base result, then the size and each entry. clear empties and
 * drops the list.
 */
package com.evritor.community.data;

import com.evritor.community.sortlistview.SortBean;
import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 企业列表返回值
 * 
 */
public class RetEnterprise extends RetBase {
    private static final String TAG = "Enterprise";
    private List<EnterpriseInfo> mList;

    public RetEnterprise() {
        super(TAG);
    }

    public void setList(List<EnterpriseInfo> list) {
        mList = list;
    }

    public List<EnterpriseInfo> getList() {
        return mList;
    }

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
        // Clears the caller's own list object, which setList stored without copying, and then
        // drops the reference. A second call does nothing.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }
    /**
     * 企业信息
     *
     */
    public static class EnterpriseInfo extends SortBean implements Serializable {
        private static final long serialVersionUID = -6740717732792783088L;
        private final String TAG = "EnterpriseInfo";
        private String id;
        private String enterpriseName;
        private boolean exist;
        private String ipingyinName;
        private String pingyinName;
        public EnterpriseInfo() {
        }

        public void setId(String value) {
            id = value;
        }

        public String getId() {
            return id;
        }

        public void setEnterpriseName(String value) {
            enterpriseName = value;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }
        public void setExist(boolean exist) {
            this.exist = exist;
        }

        /**
         * Returns false for an entry whose setExist was never called, since a boolean field starts
         * as false.
         */
        public boolean getExist() {
            return exist;
        }

        /**
         * Logs id, enterpriseName and exist; the pinyin name fields are not logged.
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :enterpriseName=" + enterpriseName);
            LogUtils.d(TAG, "    :exist=" + exist);
        }

        /**
         * Gives enterpriseName as the name SortBean asks for; a null name is returned as null.
         */
        @Override
        public String getSortName() {
            return enterpriseName;
        }
    }

}
