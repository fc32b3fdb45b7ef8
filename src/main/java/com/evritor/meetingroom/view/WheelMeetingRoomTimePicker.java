/*
 * Hosts two side-by-side non-cyclic wheels, inflated from a layout, for picking a meeting start
 * and end time from caller-supplied lists. The caller must call setData before reading either
 * time, because the adapters that turn a wheel position back into text are only created there.
 * getStartTime and getEndTime read each wheel's current position through its adapter, cache the
 * text in a field and return it.
 */
package com.evritor.meetingroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evritor.community.datepicker.wheelview.OnWheelScrollListener;
import com.evritor.community.datepicker.wheelview.WheelView;
import com.evritor.community.datepicker.wheelview.adapter.ArrayWheelAdapter;
import com.ixdatec.community.office.R;

public class WheelMeetingRoomTimePicker extends LinearLayout {

    private Context mContext;
    private WheelView mStartTimeWheel;
    private WheelView mEndTimeWheel;
    private String mStartTime;
    private String mEndTime;
    private ArrayWheelAdapter<String> mStartAdapter;
    private ArrayWheelAdapter<String> mEndAdapter;

    public WheelMeetingRoomTimePicker(Context context) {
        this(context, null);
    }

    public WheelMeetingRoomTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors funnel here, so the layout is inflated and both wheels are looked
     * up exactly once before init runs.
     */
    public WheelMeetingRoomTimePicker(final Context context, AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.meeting_room_time_picker, this,
                true);
        mContext = context;
        mStartTimeWheel = (WheelView) this.findViewById(R.id.start_time);
        mEndTimeWheel = (WheelView) this.findViewById(R.id.end_time);
        init();
    }

    public void init() {

    }

    /**
     * Throws NullPointerException if setData has not run yet, since mStartAdapter is still null.
     */
    public String getStartTime() {
        mStartTime = (String) mStartAdapter.getItemText(mStartTimeWheel.getCurrentItem());
        return mStartTime;
    }

    public String getEndTime() {
        mEndTime = (String) mEndAdapter.getItemText(mEndTimeWheel.getCurrentItem());
        return mEndTime;
    }

    /**
     * The two arrays are independent, so start and end lists may differ in length; a wheel's
     * current index always refers to its own array.
     */
    public void setData(Object[] startTime, Object[] endTime) {
        mStartAdapter = new ArrayWheelAdapter<>(mContext, startTime);
        mStartTimeWheel.setViewAdapter(mStartAdapter);
        mStartTimeWheel.setCyclic(false);
        mStartTimeWheel.addScrollingListener(scrollListener);

        mEndAdapter = new ArrayWheelAdapter<>(mContext, endTime);
        mEndTimeWheel.setViewAdapter(mEndAdapter);
        mEndTimeWheel.setCyclic(false);
        mEndTimeWheel.addScrollingListener(scrollListener);

        // Seven rows show at once on each wheel, whatever the array sizes.
        mStartTimeWheel.setVisibleItems(7);
        mEndTimeWheel.setVisibleItems(7);

    }

    /**
     * One listener instance is shared by both wheels; both callbacks are empty, so finishing a
     * scroll does not adjust the other wheel.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
        }

        public void onScrollingFinished(WheelView wheel) {

        }
    };
}
