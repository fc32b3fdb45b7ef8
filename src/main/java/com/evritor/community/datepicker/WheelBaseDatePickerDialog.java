/*
 * Shows five number wheels in a bottom-anchored dialog, preset from the earliest allowed time on
 * each show. setVisibility decides which wheels appear and whether hour and minute count, and
 * setDelayInterval moves the earliest time. Set both before calling show, which reads them. On
 * confirm, the wheel indexes are turned back into a time and checked against a freshly computed
 * earliest time before the listener is called.
 */
package com.evritor.community.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.evritor.community.datepicker.wheelview.WheelView;
import com.evritor.community.datepicker.wheelview.adapter.ArrayWheelAdapter;
import com.ixdatec.community.office.R;

import java.util.Calendar;

/**
 * A bottom dialog picking a date (and, if shown, a time) on wheels. Confirming tells the listener
 * the picked time, or, when it lies before the earliest allowed one (now plus the delay interval in
 * minutes), false and that earliest time.
 */
public class WheelBaseDatePickerDialog extends Dialog implements View.OnClickListener {

    public interface OnDateTimePickListener {
        void onDateTimePick(boolean flag, long date);
    }

    /**
     * The year wheel lists the year the dialog was built in and the two years after it.
     */
    private static final int YEARS = 3;

    private final WheelView mYear;
    private final WheelView mMonth;
    private final WheelView mDay;
    private final WheelView mHour;
    private final WheelView mMinute;
    private final int mFirstYear;
    private boolean mShowTime;
    private int mDelayInterval;
    private OnDateTimePickListener mListener;

    public WheelBaseDatePickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wheel_date_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        mYear = (WheelView) findViewById(R.id.wheel_year);
        mMonth = (WheelView) findViewById(R.id.wheel_month);
        mDay = (WheelView) findViewById(R.id.wheel_day);
        mHour = (WheelView) findViewById(R.id.wheel_hour);
        mMinute = (WheelView) findViewById(R.id.wheel_minute);
        mFirstYear = Calendar.getInstance().get(Calendar.YEAR);
        mYear.setViewAdapter(new ArrayWheelAdapter<>(context, numbers(mFirstYear, YEARS)));
        // Month labels run 1 to 12 at indexes 0 to 11, matching the zero-based Calendar.MONTH, so
        // no offset is needed when reading or setting this wheel.
        mMonth.setViewAdapter(new ArrayWheelAdapter<>(context, numbers(1, 12)));
        mDay.setViewAdapter(new ArrayWheelAdapter<>(context, numbers(1, 31)));
        mHour.setViewAdapter(new ArrayWheelAdapter<>(context, numbers(0, 24)));
        mMinute.setViewAdapter(new ArrayWheelAdapter<>(context, numbers(0, 60)));
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_dismiss).setOnClickListener(this);
    }

    /**
     * Builds count consecutive labels starting at first; for example, numbers(0, 24) gives "0" to
     * "23", so a wheel index equals the hour it shows.
     */
    private static String[] numbers(int first, int count) {
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = String.valueOf(first + i);
        }
        return items;
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        mListener = listener;
    }

    public void setVisibility(boolean year, boolean month, boolean day, boolean hour, boolean minute) {
        mYear.setVisibility(year ? View.VISIBLE : View.GONE);
        mMonth.setVisibility(month ? View.VISIBLE : View.GONE);
        mDay.setVisibility(day ? View.VISIBLE : View.GONE);
        mHour.setVisibility(hour ? View.VISIBLE : View.GONE);
        mMinute.setVisibility(minute ? View.VISIBLE : View.GONE);
        // Hour and minute are both read whenever either is visible. A hidden minute wheel then
        // contributes the value that show preset into it.
        mShowTime = hour || minute;
    }

    /**
     * Minutes from now before the earliest time that may be picked.
     */
    public void setDelayInterval(int minutes) {
        mDelayInterval = minutes;
    }

    private Calendar earliest() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, mDelayInterval);
        if (!mShowTime) {
            // Without time wheels only the date counts, so the limit is cut to midnight of the day
            // reached after adding the delay. A delay that crosses midnight moves the limit to the
            // next day.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
        }
        // Seconds and milliseconds are zeroed because the picked time never has them. A pick
        // exactly at the limit then compares equal and is accepted.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    @Override
    public void show() {
        Calendar calendar = earliest();
        mYear.setCurrentItem(calendar.get(Calendar.YEAR) - mFirstYear);
        mMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        mDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        mHour.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        mMinute.setCurrentItem(calendar.get(Calendar.MINUTE));
        super.show();
    }

    /**
     * The picked time; a day past the month's end is taken as its last day.
     */
    private long getPickedTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Setting day 1 first makes getActualMaximum reflect the picked month. Picking 31 in a
        // 30-day month then yields the 30th instead of rolling into the next month.
        calendar.set(mFirstYear + mYear.getCurrentItem(), mMonth.getCurrentItem(), 1);
        int day = Math.min(mDay.getCurrentItem() + 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        if (mShowTime) {
            calendar.set(Calendar.HOUR_OF_DAY, mHour.getCurrentItem());
            calendar.set(Calendar.MINUTE, mMinute.getCurrentItem());
        }
        return calendar.getTimeInMillis();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm && mListener != null) {
            long picked = getPickedTime();
            long earliest = earliest().getTimeInMillis();
            if (picked >= earliest) {
                mListener.onDateTimePick(true, picked);
            } else {
                mListener.onDateTimePick(false, earliest);
            }
        }
        // Runs for both buttons, and also on confirm with no listener set, so the dialog always
        // closes after a click.
        dismiss();
    }
}
