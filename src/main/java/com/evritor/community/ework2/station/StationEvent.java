/*
 * Message posted over EventBus to carry a chosen date to station lists.
 * StationListFragment.onEvent reads only the date, and only its position-2 instance reacts.
 */
package com.evritor.community.ework2.station;

import com.evritor.community.supero.sharespace.SearchValJsonBean;

import java.util.Date;

public class StationEvent {

    /**
     * Only the date is fixed at construction. The search bean, position and refresh flag stay
     * null, 0 and false until their setters are called.
     */
    private final Date mDate;
    private SearchValJsonBean mSearchValJsonBean;
    private int mPosition;
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public StationEvent(Date date) {
        mDate = date;
    }

    public Date getDate() {
        return mDate;
    }

    public SearchValJsonBean getSearchValJsonBean() {
        return mSearchValJsonBean;
    }

    public void setSearchValJsonBean(SearchValJsonBean searchValJsonBean) {
        mSearchValJsonBean = searchValJsonBean;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

}
