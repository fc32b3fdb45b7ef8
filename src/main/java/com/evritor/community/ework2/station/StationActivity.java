/*
 * Shows three station-list pages in a ViewPager with matching tabs, one StationListFragment per
 * tab, each told its index through the POSITION argument. Selecting or reselecting the third tab
 * opens a wheel date picker. A valid pick renames that tab to the date in yyyy-MM-dd form and
 * posts a StationEvent on the default EventBus. A rejected pick shows a toast naming the earliest
 * allowed date. The fragments must stay alive to receive that event, so the pager keeps every page
 * in memory.
 */
package com.evritor.community.ework2.station;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.datepicker.DateUtils;
import com.evritor.community.datepicker.WheelBaseDatePickerDialog;
import com.evritor.community.utils.ToastUtil;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

import java.util.Date;

/**
 * 工位预订: the station lists of today, tomorrow and a date the user picks, one tab each; picking
 * the date tells the third list by a StationEvent.
 */
public class StationActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Titles and page count come from this array; its index is the page position, and position 2
     * is the date-picker tab referenced below.
     */
    private static final int[] TITLES = {R.string.ework_station_today, R.string.ework_station_tomorrow, R.string.ework_station_choose_date};

    private TabLayout mTabLayout;
    private WheelBaseDatePickerDialog mDateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.ework_station_title);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_station);
        // A limit of 3 with 3 pages keeps every page's fragment alive, so the third list is
        // present and subscribed when the StationEvent is posted.
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only for a position that has no fragment yet,
                // so each page gets one fragment, and that fragment reads its position from its
                // arguments.
                StationListFragment fragment = new StationListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(StationListFragment.POSITION, position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        mTabLayout = (TabLayout) findViewById(R.id.tab_station);
        // Creates one tab per adapter page, using getPageTitle for the labels.
        mTabLayout.setupWithViewPager(viewPager);
        mDateDialog = new WheelBaseDatePickerDialog(this);
        mDateDialog.setVisibility(true, true, true, false, false);
        mDateDialog.setDelayInterval(0);
        mDateDialog.setOnDateTimePickListener(new WheelBaseDatePickerDialog.OnDateTimePickListener() {
            @Override
            public void onDateTimePick(boolean flag, long date) {
                // flag false means the picked date was rejected; the date passed then is the
                // earliest date allowed, which the toast shows.
                if (flag) {
                    // Renames only the third tab, so picking 2024-05-01 in milliseconds makes its
                    // label "2024-05-01"; the StationEvent then carries the same instant as a
                    // Date.
                    mTabLayout.getTabAt(2).setText(DateUtils.getDateString(date, 0, "yyyy-MM-dd"));
                    EventBus.getDefault().post(new StationEvent(new Date(date)));
                } else {
                    ToastUtil.shwoBottomToast(StationActivity.this,
                            getString(R.string.ework_earliest_date, DateUtils.getDateString(date, 0, "yyyy-MM-dd")));
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Choosing the third tab only opens the dialog; the list on that page changes when
                // a date is confirmed.
                if (tab.getPosition() == 2) {
                    mDateDialog.show();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection is handled too, so tapping the already selected third tab lets the
                // user pick another date.
                if (tab.getPosition() == 2) {
                    mDateDialog.show();
                }
            }
        });
    }
}
