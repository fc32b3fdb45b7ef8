/*
 * Holds chart values as strings and converts them to numbers on demand through getValue. print
 * logs each raw entry with its index, and clear empties and drops the list.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

/**
 * 首页图表数据
 */
public class RetHomeChart extends RetBase {

    private static final String TAG = "HomeChart";

    private List<String> mList;

    public RetHomeChart() {
        super(TAG);
    }

    public void setList( List<String> list ) {
        mList = list;
    }
    public List<String> getList() {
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
                LogUtils.d( TAG, "i="+i+"," + mList.get( i ) );
            }
        }
    }

    /**
     * Returns the entry at index as an integer divided by 100, so "250" gives 2.5f and "-5" gives
     * -0.05f. A null list, an index outside 0 to size-1, a null entry, or text that is not a whole
     * number such as "2.5" all yield 0; parse failures are printed as stack traces.
     */
    public float getValue( int index ) {
        float ret = 0;
        if( mList != null && index >= 0 && index <= mList.size() - 1 ) {
            try {
                ret = Integer.parseInt( mList.get( index ) ) / 100f;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public void clear() {
        if( mList != null ) {
            mList.clear();
            mList = null;
        }
    }

}
