/*
 * Draws each time cell, either an hour string or a date string, and decides from the lists set on
 * it whether that cell can be booked. convert colours the cell as booked, chosen or free from that
 * verdict and tags the row view with the raw item. The setters only store values and do not
 * redraw, so cells already bound keep their colour until they are bound again.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 会议室的可订时段：按小时（valuationType "2"，每格一个整点）或按天（"3"，每格一个 yyyy-MM-dd）。
 * 已被预订、已过去或不开放的格子显示为不可订；选中的格子（setChosenTimeList）另显一色。
 */
public class ReserveMeetRoomeTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Hours already booked, checked only in hourly mode.
     */
    private List<String> mSelectedTimeList = new ArrayList<>();
    private List<String> mChosenTimeList = new ArrayList<>();
    private List<String> mBookedDateList = new ArrayList<>();
    /**
     * Open weekdays for day mode; null means every weekday is open.
     */
    private List<String> mWeekCycleList;
    private List<String> mUnBookDateList = new ArrayList<>();
    private String mValuationType = "2";
    private boolean mIsToday;

    public ReserveMeetRoomeTimeAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        boolean canBook = canBook(item);
        if ("3".equals(mValuationType)) {
            helper.setText(R.id.tv_time, ShareSpaceUtils.formatMonthDay(item));
        } else {
            // Hourly items are bare hour numbers, so "9" is shown as "9:00".
            helper.setText(R.id.tv_time, item + ":00");
        }
        int color;
        // Unbookable wins over chosen, so a chosen cell that cannot be booked is drawn as booked.
        if (!canBook) {
            color = R.color.share_space_time_booked;
        } else if (mChosenTimeList.contains(item)) {
            color = R.color.share_space_time_chosen;
        } else {
            color = R.color.share_space_time_free;
        }
        helper.setBackgroundColor(R.id.tv_time, mContext.getResources().getColor(color));
        // Tagging the row with the raw item lets click handlers read the hour or date without the
        // position.
        helper.getConvertView().setTag(item);
    }

    /**
     * 按小时：不在已订时段里，且今天已过去的整点不可订；按天：不在不可订与已订日期里，且星期在开放周期内。
     */
    public boolean canBook(String item) {
        if ("3".equals(mValuationType)) {
            if (mUnBookDateList.contains(item) || mBookedDateList.contains(item)) {
                return false;
            }
            // The weekday from getWeekOfDate is compared as a string with the entries of
            // mWeekCycleList, so both must use the same values.
            return mWeekCycleList == null || mWeekCycleList.contains(ShareSpaceUtils.getWeekOfDate(ShareSpaceUtils.StringToDate(item)));
        }
        if (mSelectedTimeList.contains(item)) {
            return false;
        }
        // For today, only hours strictly after the current hour are free: at 14:30, "14" is
        // blocked and "15" is open. In hourly mode item must parse as an int.
        return !mIsToday || Integer.parseInt(item) > Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public void setSelectedTimeList(List<String> selectedTimeList) {
        mSelectedTimeList = selectedTimeList == null ? new ArrayList<String>() : selectedTimeList;
    }

    public void setChosenTimeList(List<String> chosenTimeList) {
        mChosenTimeList = chosenTimeList;
    }

    public void setValuationType(String valuationType) {
        mValuationType = valuationType;
    }

    public void setIsToday(boolean isToday) {
        mIsToday = isToday;
    }

    public void setBookedDateList(List<String> bookedDateList) {
        mBookedDateList = bookedDateList == null ? new ArrayList<String>() : bookedDateList;
    }

    public void setWeekCycleList(List<String> weekCycleList) {
        mWeekCycleList = weekCycleList;
    }

    public void setUnBookDateList(List<String> unBookDateList) {
        mUnBookDateList = unBookDateList;
    }
}
