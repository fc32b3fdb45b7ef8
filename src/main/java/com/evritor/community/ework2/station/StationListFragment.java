/*
 * Shows one page-by-page list of stations for a single date, picked by the int argument under
 * POSITION: 0 is today, 1 is tomorrow, and 2 is a date that arrives by StationEvent or from saved
 * state. onViewCreated registers for events, sets up data, the list and listeners, then loads the
 * first page. Every load entry point sets isRefresh and pageIndex before calling getStationList.
 * That method queues a Volley request whose callbacks merge results into mStationList and hand off
 * to loadComplete, which switches between the list and the status view and sets which pull
 * directions are allowed. Tapping a station opens the detail screen for a result; a completed
 * payment closes the host activity.
 */
package com.evritor.community.ework2.station;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.adapter.StationRecyclerAdapter;
import com.evritor.community.ework2.data.StationBean;
import com.evritor.community.ework2.download.HouseListElement;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StationListFragment extends BaseFragment {
    /**
     * Public key of the int argument that picks the date mode; a missing key falls back to 0.
     */
    public static final String POSITION = "_position";
    /**
     * Key for the date string, used both in the saved instance state and in saveBundle.
     */
    private final String DATE = "_date";
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    private Unbinder mUnbinder;
    private RecyclerView mRecyclerView;
    private DateFormat mDateFormat;
    private StationRecyclerAdapter mAdapter;
    private List<StationBean> mStationList;
    private String dateString;
    /**
     * Built in onDestroyView and read back in iniData, so a position-2 list rebuilt on the same
     * instance keeps its date even when no saved state is passed.
     */
    private Bundle saveBundle;
    private int position;
    /**
     * Page numbers start at 1. A pull-up raises this before the request, and a failed pull-up
     * lowers it again.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    private HouseListElement stationListElement;
    /**
     * When true, the next successful response replaces the list; when false, it is appended.
     */
    private boolean isRefresh = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_list, container, false);
        // Kept so onDestroyView can release the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Called by EventBus after registration in onViewCreated. Fragments at position 0 or 1 ignore
     * the event because their date is fixed.
     */
    public void onEvent(StationEvent event) {
        if (position == 2) {
            dateString = mDateFormat.format(event.getDate());
            // Any running refresh is ended before the indicator is turned on again, so the new
            // page-1 load shows as a fresh refresh.
            if (pullToRefreshRecyclerView.isRefreshing()) {
                pullToRefreshRecyclerView.onRefreshComplete();
            }
            pullToRefreshRecyclerView.setRefreshing(true);
            isRefresh = true;
            pageIndex = 1;
            getStationList();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);
        iniData(getArguments(), savedInstanceState);
        initView();
        initEvent();
        getStationList();
    }

    private void iniData(Bundle bundle, Bundle savedInstanceState) {
        // Dates are sent and saved in year-month-day form with hyphens, in this pattern.
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        stationListElement = new HouseListElement();
        stationListElement.setHouseRank(HouseListElement.HOUSE_RANK_STATION);
        mStationList = new ArrayList<>();
        // Needs arguments to be set, since getInt is called on the bundle directly. A position
        // other than 0, 1 or 2 leaves dateString unassigned, so getStationList shows the empty
        // state.
        position = bundle.getInt(POSITION, 0);
        Date date = new Date();
        switch (position) {
            case 0:
                dateString = mDateFormat.format(date);
                break;
            case 1: {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.add rolls over month and year ends, so the last day of a month becomes
                // the first day of the next.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                dateString = mDateFormat.format(calendar.getTime());
                break;
            }
            case 2: {
                // Saved state takes priority, then the copy kept from the last onDestroyView. An
                // empty string means no date yet, and the list shows as empty until a StationEvent
                // arrives.
                if (savedInstanceState != null) {
                    dateString = savedInstanceState.getString(DATE);
                } else if (saveBundle != null) {
                    dateString = saveBundle.getString(DATE);
                } else {
                    dateString = "";
                }
                break;
            }
        }
    }

    private void initView() {
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same list instance that the response handler fills. loadComplete
        // passes it in again after each successful load.
        mAdapter = new StationRecyclerAdapter(mStationList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void onClick() {
        // Taps on the status view start a page-1 reload, but only when no load is running, which
        // avoids duplicate requests.
        if (!mLayoutLoadingStatus.isLoading()) {
            isRefresh = true;
            pageIndex = 1;
            getStationList();
        }
    }

    private void initEvent() {
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                getStationList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up asks for the next page and appends it. loadComplete rolls pageIndex back
                // if that request fails.
                isRefresh = false;
                pageIndex++;
                getStationList();
            }
        });
        mAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item view carries its StationBean as a tag. Views without one, such as a
                // tag-less row, ignore the tap.
                final StationBean stationBean = (StationBean) v.getTag();
                if (stationBean != null) {
                    final Intent intent = new Intent(getContext(), StationDetailActivity.class);
                    intent.putExtra("key_station_detail", stationBean);
                    intent.putExtra("key_station_detail_date", dateString);
                    // The date is passed with the station so the detail screen books against the
                    // same day. The result comes back in onActivityResult.
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    private void getStationList() {
        // A null or empty date sends no request: it shows the empty-station state and stops any
        // refresh indicator.
        if (TextUtils.isEmpty(dateString)) {
            mLayoutLoadingStatus.loadEmptyStation();
            pullToRefreshRecyclerView.onRefreshComplete();
        } else {
            mLayoutLoadingStatus.loading();
            // The same element object is reused for every page, and onDestroyView passes it to
            // cancelPendingRequests.
            stationListElement.setOrderedTime(dateString);
            stationListElement.setPageIndex(pageIndex);
            stationListElement.setPageSize(pageSize);
            ListStringRequest request = new ListStringRequest(stationListElement, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        final Gson gson = new Gson();
                        // A null or malformed body makes fromJson or size() throw; the catch logs
                        // it and ends the load as failed.
                        List<StationBean> unitList = gson.fromJson(response, new TypeToken<List<StationBean>>() {
                        }.getType());
                        // The list is cleared only on a successful refresh, so a failed refresh
                        // keeps the old items on screen.
                        if (isRefresh) {
                            mStationList.clear();
                        }
                        mStationList.addAll(unitList);
                        loadComplete(true, unitList.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadComplete(false, 0);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Network and server errors go to the shared helper with the host activity and
                    // then end the load as failed.
                    VolleyErrorHelper.handleError(volleyError, getActivity());
                    loadComplete(false, 0);
                }
            });
            MyApplication.getInstance().addToRequestQueue(request);
        }
    }

    /**
     * num is the item count of the page just received. With pageSize 10, a page of 7 means the end
     * is reached: pull-up is turned off and a new StationBean(1) is appended after the items. A
     * page of 10 keeps both directions on; if no more items exist, the next pull-up returns 0, and
     * 0 < 10 then adds that entry.
     */
    private void loadComplete(boolean isSuccess, int num) {
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            // An empty list after a successful load swaps the list container for the empty-station
            // status view.
            if (mStationList == null || mStationList.isEmpty()) {
                mLayoutLoadingStatus.loadEmptyStation();
                ViewUtil.visiable(mLayoutLoadingStatus);
                ViewUtil.gone(mLayoutUiContainer);
            } else {
                ViewUtil.visiable(mLayoutUiContainer);
                ViewUtil.gone(mLayoutLoadingStatus);
                if (num < pageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mStationList.add(new StationBean(1));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setStationList(mStationList);
            }
        } else {
            mLayoutLoadingStatus.loadDataFail();
            // A failed refresh leaves only pull-down. A failed pull-up undoes the page increment
            // and keeps pull-up available, so after page 3 fails, pageIndex returns to 2 and the
            // next pull-up asks for page 3 again.
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with data are handled, and only when they carry the payment flag. If
        // payment is not complete, the list reloads from page 1 with the refresh indicator
        // showing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("result_pay_complete")) {
                boolean isComplete = data.getBooleanExtra("result_pay_complete", false);
                if (isComplete) {
                    //支付成功
                    getActivity().finish();
                } else {
                    isRefresh = true;
                    pageIndex = 1;
                    pullToRefreshRecyclerView.setRefreshing(true);
                    getStationList();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current date so a position-2 list can restore it through iniData.
        outState.putString(DATE, dateString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // The date is copied to the instance here because the view fields are about to become
        // unusable, and iniData reads this copy when the view is rebuilt without saved state.
        saveBundle = new Bundle();
        saveBundle.putString(DATE, dateString);
        // A response arriving after unbind would reach loadComplete with nulled view fields. For
        // that reason, pending requests for this element are cancelled and events are unregistered
        // as the view goes away.
        MyApplication.getInstance().cancelPendingRequests(stationListElement);
        EventBus.getDefault().unregister(this);
    }

}
