/*
 * Holds a list of reviews using the same EvaluationInfo type as RetFoodDetails, so review entries
 * from either response can be handled alike. print logs the base output, the list size and each
 * entry. getList returns null until a list is set.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetFoodRate extends RetBase {

    private static final String TAG = "FoodRate";

    //商品评价列表
    private List<RetFoodDetails.EvaluationInfo> mEvaluationList;

    public RetFoodRate() {
        super(TAG);
    }

    public void setEvaluationList( List<RetFoodDetails.EvaluationInfo> list ) {
        mEvaluationList = list;
    }
    public List<RetFoodDetails.EvaluationInfo> getEvaluationList() {
        return mEvaluationList;
    }

    @Override
    public void print() {
        super.print();
        if( mEvaluationList == null ) {
            LogUtils.d( TAG, "data:null" );
        } else {
            LogUtils.d( TAG, "data:size=" + mEvaluationList.size() );
            for( int i = 0; i < mEvaluationList.size(); i++ ) {
                mEvaluationList.get( i ).print();
            }
        }
    }

    /**
     * Because the setter keeps the caller's list, clear also empties that list in place before
     * dropping it.
     */
    @Override
    public void clear() {
        if( mEvaluationList != null ) {
            mEvaluationList.clear();
            mEvaluationList = null;
        }
    }
}
