/*
 * Shows five date tabs, lists the meeting rooms fetched from the server for the selected tab's
 * date, and lets the user pick one room and go on to ConfigSubscribeActivity. mDateIndex selects
 * the entry of mDates that is both requested and passed on as the booking date. Every reload goes
 * through loadContent: a tab change, a pull-down, a filter StationEvent, or a return with
 * RESULT_FIRST_USER. loadContent also clears the chosen room, so a pick made for another date or
 * filter is never submitted. Filter conditions are stored in mElementReserveMeetRoom and apply to
 * every later load.
 */
package com.evritor.community.supero.sharespace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.station.StationEvent;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 会议室预订：今天起五天的日期页签，每天列出会议室及其时段占用；"筛选"按条件过滤，
 * 点选一间会议室后"下一步"去选时段并提交。
 */
public class ReserveChooseTimeActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "ReserveChooseTimeActivity";

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_subscribe_action_bar_top)
    TextView tvSub;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshView;
    @BindView(R.id.ll_date_one)
    LinearLayout ll_date_one;
    @BindView(R.id.tv_day_one)
    TextView tv_day_one;
    @BindView(R.id.tv_date_one)
    TextView tv_date_one;
    @BindView(R.id.ll_date_two)
    LinearLayout ll_date_two;
    @BindView(R.id.tv_day_two)
    TextView tv_day_two;
    @BindView(R.id.tv_date_two)
    TextView tv_date_two;
    @BindView(R.id.ll_date_three)
    LinearLayout ll_date_three;
    @BindView(R.id.tv_day_three)
    TextView tv_day_three;
    @BindView(R.id.tv_date_three)
    TextView tv_date_three;
    @BindView(R.id.ll_date_four)
    LinearLayout ll_date_four;
    @BindView(R.id.tv_day_four)
    TextView tv_day_four;
    @BindView(R.id.tv_date_four)
    TextView tv_date_four;
    @BindView(R.id.ll_date_five)
    LinearLayout ll_date_five;
    @BindView(R.id.tv_day_five)
    TextView tv_day_five;
    @BindView(R.id.tv_date_five)
    TextView tv_date_five;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Turns each tab's day into the yyyy-MM-dd string that is sent in the request and in the
     * booking intent.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * One request element is reused for every load: the search JSON set by onEvent stays on it for
     * later loads, and onDestroy cancels pending requests by it.
     */
    private ElementReserveMeetRoom mElementReserveMeetRoom;
    private ReserveMeetRoomAdapter mAdapter;
    /**
     * Each response replaces this list rather than changing it, and the adapter receives the new
     * list through setNewData.
     */
    private List<ReserveMeetRoomBean> mList = new ArrayList<>();
    /**
     * The indexes match mDates and mDateIndex, so tab i shows and requests mDates[i].
     */
    private LinearLayout[] mDateTabs;
    /** 五个页签的日期 yyyy-MM-dd */
    private String[] mDates = new String[5];
    /**
     * Selected tab, 0 to 4; it starts at 0, which matches the tab marked in initView and
     * setIsToday(true).
     */
    private int mDateIndex;
    /** 点选的会议室 */
    private ReserveMeetRoomBean mChosenRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space_choose_time);
        ButterKnife.bind(this);
        mElementReserveMeetRoom = new ElementReserveMeetRoom();
        initView();
        initEvent();
        // A sticky StationEvent, such as filters posted before this screen existed, can be
        // delivered to onEvent during this call, which then runs loadContent. Registration
        // therefore comes after initView, so the button and adapter already exist.
        EventBus.getDefault().registerSticky(this);
        loadContent();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        ViewUtil.visiable(tvSub);
        tvTitle.setText(Utils.getString(R.string.reserve_meet_room));
        tvSub.setText(Utils.getString(R.string.reserve_filtrate));
        mDateTabs = new LinearLayout[]{ll_date_one, ll_date_two, ll_date_three, ll_date_four, ll_date_five};
        TextView[] days = {tv_day_one, tv_day_two, tv_day_three, tv_day_four, tv_day_five};
        TextView[] dates = {tv_date_one, tv_date_two, tv_date_three, tv_date_four, tv_date_five};
        String[] weeks = getResources().getStringArray(R.array.share_space_weeks);
        for (int i = 0; i < 5; i++) {
            // mDates[i] is the date of tab i; the day label is built from the same getMyTime(i).
            mDates[i] = mDateFormat.format(ShareSpaceUtils.getMyTime(i));
            // Tab 0 always reads today. The other tabs use the string from getWeekOfDate, parsed
            // as an int, as an index into share_space_weeks, so that array needs an entry for
            // every value it returns.
            days[i].setText(i == 0 ? Utils.getString(R.string.today)
                    : weeks[Integer.parseInt(ShareSpaceUtils.getWeekOfDate(ShareSpaceUtils.getMyTime(i)))]);
            dates[i].setText(ShareSpaceUtils.formatMonthDay(mDates[i]));
        }
        // Only one tab is marked at a time; a tab click clears mDateTabs[mDateIndex] before moving
        // the mark.
        mDateTabs[0].setSelected(true);
        RecyclerView recyclerView = pullToRefreshView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReserveMeetRoomAdapter(mList);
        // The first load is for tab 0, so the adapter starts in today mode; tab clicks update the
        // flag.
        mAdapter.setIsToday(true);
        recyclerView.setAdapter(mAdapter);
        // Only pull-down refresh is enabled; onPullUpToRefresh is left empty.
        pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ReserveChooseTimeActivity.this, FiltrateMeetRoomActivity.class));
            }
        });
        for (int i = 0; i < 5; i++) {
            final int index = i;
            mDateTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old tab must be deselected before mDateIndex changes, otherwise it keeps
                    // its selected look.
                    mDateTabs[mDateIndex].setSelected(false);
                    mDateIndex = index;
                    mDateTabs[index].setSelected(true);
                    // The adapter is told whether the new date is today before the reload;
                    // loadContent also drops the chosen room, so the user picks again for the new
                    // date.
                    mAdapter.setIsToday(index == 0);
                    loadContent();
                }
            });
        }
        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadContent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The room is taken from the row view's tag, not from position; a null tag is
                // ignored and any earlier choice is kept.
                ReserveMeetRoomBean item = (ReserveMeetRoomBean) view.getTag();
                if (item != null) {
                    mChosenRoom = item;
                    btn_submit.setText(Utils.getString(R.string.reserve_next) + " " + item.getSpaceName());
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A room must be picked after the latest reload, because loadContent resets
                // mChosenRoom each time.
                if (mChosenRoom == null) {
                    ToastUtil.shwoBottomToast(ReserveChooseTimeActivity.this, Utils.getString(R.string.reserve_choose_meet_room));
                    return;
                }
                Intent intent = new Intent(ReserveChooseTimeActivity.this, ConfigSubscribeActivity.class);
                // Kind "2" marks a meeting-room booking; ReserveDeskActivity passes "1" for desks.
                intent.putExtra("key_code_share_space_kind", "2");
                intent.putExtra("key_code_meet_room_bean", mChosenRoom);
                // The booking date is the selected tab's yyyy-MM-dd, the same date the room list
                // was loaded for.
                intent.putExtra("key_code_book_date", mDates[mDateIndex]);
                // Request code 0 is not checked; onActivityResult looks only at the result code.
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * 筛选页关闭时发来的条件
     */
    public void onEvent(StationEvent event) {
        // Events without filter data are left untouched and stay sticky. Handled events are
        // removed so that a later registerSticky does not apply them again.
        if (event.getSearchValJsonBean() != null) {
            EventBus.getDefault().removeStickyEvent(event);
            // Only the SearchBean list is serialized, as a JSON array, and it replaces any earlier
            // filter for all later loads.
            mElementReserveMeetRoom.setSearchValJson(new Gson().toJson(event.getSearchValJsonBean().getSearchBeanList()));
            loadContent();
        }
    }

    private void loadContent() {
        // Clearing the choice and resetting the label comes before the request, so the old room
        // cannot be submitted while the new list loads.
        mChosenRoom = null;
        btn_submit.setText(Utils.getString(R.string.reserve_next));
        // Only the date varies, and it is the selected tab's; the other arguments are fixed.
        mElementReserveMeetRoom.setParams("1", "20", mDates[mDateIndex], "1");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementReserveMeetRoom, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pullToRefreshView.onRefreshComplete();
                // The body is parsed as a JSON array of rooms; a body of null gives a null list,
                // which is handled below.
                List<ReserveMeetRoomBean> list = new Gson().fromJson(response, new TypeToken<List<ReserveMeetRoomBean>>() {
                }.getType());
                LogUtils.i(TAG, "会议室" + list);
                // The foot item is always appended last, so even with no rooms the list has one
                // row.
                mList = list == null ? new ArrayList<ReserveMeetRoomBean>() : list;
                mList.add(new ReserveMeetRoomBean(ReserveMeetRoomBean.ITEM_TYPE_FOOT));
                mAdapter.setNewData(mList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The pull animation also ends on failure; the previous list stays displayed while
                // the chosen room stays cleared.
                pullToRefreshView.onRefreshComplete();
                VolleyErrorHelper.handleError(volleyError, ReserveChooseTimeActivity.this);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_FIRST_USER triggers a reload; backing out or any other result leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_FIRST_USER) {
            // 预订已付款或已提交，重新列出会议室占用
            loadContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling requests tagged with the element stops later events or
        // responses from reaching this finished screen.
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().cancelPendingRequests(mElementReserveMeetRoom);
    }
}
