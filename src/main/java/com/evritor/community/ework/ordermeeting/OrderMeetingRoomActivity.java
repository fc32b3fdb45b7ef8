/*
 * Lists the project's meeting rooms. onCreate sets up the title bar and views, then requests the
 * list, and the loading view covers the list until a result arrives. A non-empty result gets a
 * footer row and replaces the adapter's list; an empty or unparsable result shows the empty state,
 * an error shows the fail state, and tapping the state view retries. Tapping a room row starts
 * BookMeetingRoomOrderActivity with that room's id.
 */
package com.evritor.community.ework.ordermeeting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.MeetingRoomListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.EWorkConstantData;
import com.evritor.community.ework.adapter.OrderMeetingRoomRecyclerViewAdapter;
import com.evritor.community.ework.data.MeetingRoomListModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * 预订会议室：the project's meeting rooms; a tap opens the room to book it.
 */
public class OrderMeetingRoomActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Every request asks for page 1 at this size; no later page is ever requested.
     */
    private final int pageSize = 20;
    private LoadStateView mLoadStateView;
    private RecyclerView mRecyclerView;
    private OrderMeetingRoomRecyclerViewAdapter mAdapter;
    private MeetingRoomListElement mListElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_meeting_room);
        initTitleBar();
        // initView must run before getMeetingRooms, which shows and hides the views that initView
        // looks up.
        initView();
        mListElement = new MeetingRoomListElement();
        getMeetingRooms();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.ework_order_meeting_room);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_meeting_room);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderMeetingRoomRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room comes from the tapped view's tag. A view without a model does nothing,
                // and a fast second tap is dropped so the booking screen opens once.
                MeetingRoomListModel model = (MeetingRoomListModel) v.getTag();
                if (model != null && !Utils.isFastDoubleClick()) {
                    Intent intent = new Intent(OrderMeetingRoomActivity.this, BookMeetingRoomOrderActivity.class);
                    intent.putExtra(EWorkConstantData.KEY_ID_MEETING_ROOM_DETAIL, model.getId());
                    startActivity(intent);
                }
            }
        });
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a load is in flight is ignored, so retries from here never stack
                // requests.
                if (!mLoadStateView.isLoading()) {
                    getMeetingRooms();
                }
            }
        });
    }

    private void getMeetingRooms() {
        // Shows the loading state over a hidden list; the response or the error decides what shows
        // next.
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(mRecyclerView);
        mLoadStateView.loading();
        // The project id is read from the cache on every call, so a retry uses whatever project is
        // current then.
        mListElement.setParams(CacheUtils.getProjectId(), "1", String.valueOf(pageSize));
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                List<MeetingRoomListModel> list = null;
                try {
                    list = new Gson().fromJson(s, new TypeToken<List<MeetingRoomListModel>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An unparsable body lands here too, so it shows as an empty list rather than as a
                // failure.
                if (list == null || list.isEmpty()) {
                    mLoadStateView.loadEmpty(R.string.ework_empty_meeting_room);
                    return;
                }
                // The footer row closes the list.
                list.add(new MeetingRoomListModel(1));
                // The footer sits after the last room, and the adapter receives this same list
                // object.
                mAdapter.setList(list);
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mRecyclerView);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // No toast here: the failure shows only in the state view, which a tap retries.
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, OrderMeetingRoomActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the element that built the list request to cancelPendingRequests. It is created
        // once in onCreate and reused by every retry.
        MyApplication.getInstance().cancelPendingRequests(mListElement);
    }
}
