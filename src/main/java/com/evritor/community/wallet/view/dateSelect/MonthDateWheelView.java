/*
 * Holds two non-cyclic wheels in a frame layout, one of month labels and one of year labels. Each
 * wheel gets its own adapter, built by one helper so both share text color and size. Construction
 * inflates the layout, finds both wheels, installs the adapters and preselects the current month.
 * Callers read the chosen label text through getYearSelect and getMonthSelect, which look up the
 * adapter item at the wheel's current index.
 */
package com.evritor.community.wallet.view.dateSelect;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evritor.community.datepicker.wheelview.WheelView;
import com.evritor.community.datepicker.wheelview.adapter.ArrayWheelAdapter;
import com.ixdatec.community.office.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MonthDateWheelView extends FrameLayout {

    private ArrayWheelAdapter<String> mMonthAdapter;
    private ArrayWheelAdapter<String> mYearAdapter;
    private WheelView mWheelMonth;
    private WheelView mWheelYear;

    public MonthDateWheelView(Context context) {
        super(context);
        init(context);
    }

    public MonthDateWheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View rootView = View.inflate(context, R.layout.view_month_date_wheel, this);
        mWheelMonth = (WheelView) rootView.findViewById(R.id.wh_month);
        mWheelMonth.setBackgroundColor(getResources().getColor(R.color.theme_white));

        mWheelYear = (WheelView) rootView.findViewById(R.id.wh_year);
        mWheelYear.setBackgroundColor(getResources().getColor(R.color.theme_white));

        String[] month = getMonth();
        mMonthAdapter = generaterWheelAdapter(context, month);
        mWheelMonth.setViewAdapter(mMonthAdapter);
        mWheelMonth.setCyclic(false);
        mWheelMonth.setDrawShadows(true);

        String[] year = getYear();
        mYearAdapter = generaterWheelAdapter(context, year);
        mWheelYear.setViewAdapter(mYearAdapter);
        mWheelYear.setCyclic(false);
        mWheelYear.setDrawShadows(true);
        //默认选中当前月份
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        // Calendar.MONTH is zero-based (January is 0), which matches the month array where index 0
        // holds 1月, so in March index 2 ("3月") is selected.
        mWheelMonth.setCurrentItem(currentMonth);


    }

    private ArrayWheelAdapter<String> generaterWheelAdapter(Context context, String[] data) {
        ArrayWheelAdapter<String> adpter = new ArrayWheelAdapter<>(context, data);
        adpter.setTextColor(R.color.reserve_three);
        adpter.setTextSize(20);

        return adpter;
    }

    /**
     * Builds year labels counting down from the current year, with year minus 2000 entries; in
     * 2024 that gives 24 labels, 2024年 at index 0 down to 2001年, so 2000 itself never appears. If
     * the year is 2000 or earlier the array stays empty and the year wheel has no items.
     */
    private String[] getYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        String[] newYear = {};
        if(year > 2000) {
            newYear = new String[(year-2000)];
            for(int i = 0;i<(year-2000);i++) {
                // The label is taken before the decrement, so the first entry is the current year.
                newYear[i]= year+"年";
                year--;
            }
        }

        Date currentDate = calendar.getTime();
        long time = currentDate.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.format(currentDate);
        return newYear;
    }

    private String[] getMonth() {
        String[] month = new String[12];
        for(int i= 0;i<12;i++) {
            // Labels are i+1 plus 月, so index 0 is 1月 and index 11 is 12月.
            month[i]= (i+1)+"月";
        }
        return month;
    }

    public CharSequence getYearSelect() {
        // Returns the label text with its 年 suffix, not a number, so callers must strip the suffix
        // before parsing.
        return mYearAdapter.getItemText(mWheelYear.getCurrentItem());
    }

    public CharSequence getMonthSelect() {
        return mMonthAdapter.getItemText(mWheelMonth.getCurrentItem());
    }

}
