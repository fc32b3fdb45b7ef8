/*
 * Holds a list of identity entries, each a pair of a value and a code. print logs the base output,
 * the size and every pair, and clear empties and drops the list. getList returns null until a list
 * is set, so callers must check it.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetIdentity extends RetBase {

    private static final String TAG = "Identity";

    private List<IdentityInfo> mList;

    public RetIdentity() {
        super(TAG);
    }

    public void setList( List<IdentityInfo> list ) {
        mList = list;
    }
    public List<IdentityInfo> getList() {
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
     * Clears the list in place before dropping it, so a list passed to setList is emptied for its
     * holder as well.
     */
    @Override
    public void clear() {
        if( mList != null ) {
            mList.clear();
            mList = null;
        }
    }

    /**
     * 用户身份信息
     */
    public static class IdentityInfo {

        /**
         * Per-entry log tag, separate from the outer "Identity" tag.
         */
        private final String TAG = "IdentityInfo";

        private String val;//值
        private String code;//字典key

        public IdentityInfo() {
        }

        public void setVal( String val ) {
            this.val = val;
        }
        public String getVal() {
            return val;
        }

        public void setCode( String code ) {
            this.code = code;
        }
        public String getCode() {
            return code;
        }

        /**
         * Logs the value and then the code, indented as one block per entry.
         */
        public void print() {
            LogUtils.d( TAG, "info:val=" + val );
            LogUtils.d( TAG, "    :code=" + code );
        }
    }
}
