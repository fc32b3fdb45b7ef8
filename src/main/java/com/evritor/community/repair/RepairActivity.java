/*
 * Lists the user's repairs or complaints, one tab at a time, and starts the report form for the
 * shown kind. selectTab records the kind, marks the tab and calls load, which fetches the first
 * page and replaces mList wholesale. The adapter draws mList directly, so it is refreshed after
 * every response. One click handler serves the back button, the new-report button, both tabs and
 * the status view's retry, and a report sent with RESULT_OK triggers a fresh load.
 */
package com.evritor.community.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetRepairList;
import com.evritor.community.download.RepairAndComplainListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修/投诉: the user's repairs or complaints (two tabs), newest first; the bar's button reports a
 * new one of the shown kind (a repair in the repair-or-complaint form, a complaint in the
 * complaint form), and the list is loaded again once it is sent.
 */
public class RepairActivity extends BaseSwipBackAppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the report form; only this code together with RESULT_OK reloads the list.
     */
    private static final int REQUEST_RELEASE = 1;
    /**
     * Only page "1" is requested, so at most twenty entries show.
     */
    private static final String PAGE_SIZE = "20";

    /**
     * Shared with the adapter, which reads it directly; it must be changed in place and followed
     * by a notify call.
     */
    private final List<RetRepairList.IncidentInfo> mList = new ArrayList<>();
    /**
     * Reused for every load and as the key for cancelling in onDestroy; setParams overwrites its
     * kind each time.
     */
    private final RepairAndComplainListElement mListElement = new RepairAndComplainListElement();
    private BaseQuickAdapter<RetRepairList.IncidentInfo, BaseViewHolder> mAdapter;
    private LoadStateView mLoadStateView;
    private TextView mTvRepair;
    private TextView mTvComplain;
    /**
     * The kind of the shown tab; it decides both what load fetches and which form the new-report
     * button opens.
     */
    private String mIncidentType = RepairAndComplainListElement.TYPE_INCIDENT_REPAIR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        ImageView back = (ImageView) findViewById(R.id.img_back_action_bar_top);
        ViewUtil.visiable(back);
        back.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.title_repair);
        TextView release = (TextView) findViewById(R.id.tv_save_action_bar_top);
        ViewUtil.visiable(release);
        release.setText(R.string.repair_new);
        release.setOnClickListener(this);
        mTvRepair = (TextView) findViewById(R.id.tv_tab_repair);
        mTvComplain = (TextView) findViewById(R.id.tv_tab_complain);
        mTvRepair.setOnClickListener(this);
        mTvComplain.setOnClickListener(this);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mLoadStateView.setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcl_repair);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<RetRepairList.IncidentInfo, BaseViewHolder>(R.layout.item_repair, mList) {
            @Override
            protected void convert(BaseViewHolder helper, RetRepairList.IncidentInfo item) {
                helper.setText(R.id.tv_repair_subject, item.getSubject());
                helper.setText(R.id.tv_repair_description, item.getDescription());
                helper.setText(R.id.tv_repair_state, getString(stateName(item.getIncidentState())));
                helper.setText(R.id.tv_repair_time, item.getSubscribeTime());
            }
        };
        recyclerView.setAdapter(mAdapter);
        selectTab(RepairAndComplainListElement.TYPE_INCIDENT_REPAIR);
    }

    /**
     * Maps state codes to four labels: follow-up; done for both the commented and
     * not-yet-commented states; cancelled; and waiting for anything else, null included.
     */
    private int stateName(String state) {
        if (RetRepairList.IncidentInfo.STATE_INCIDENT_FOLLOW.equals(state)) {
            return R.string.repair_state_follow;
        } else if (RetRepairList.IncidentInfo.STATE_INCIDENT_NO_COMMENT.equals(state)
                || RetRepairList.IncidentInfo.STATE_INCIDENT_COMMENTED.equals(state)) {
            return R.string.repair_state_done;
        } else if (RetRepairList.IncidentInfo.STATE_INCIDENT_CANCEL.equals(state)) {
            return R.string.repair_state_cancel;
        }
        return R.string.repair_state_wait;
    }

    private void selectTab(String incidentType) {
        mIncidentType = incidentType;
        mTvRepair.setSelected(RepairAndComplainListElement.TYPE_INCIDENT_REPAIR.equals(incidentType));
        // The complaint tab is always the opposite of the repair tab, so exactly one is selected.
        mTvComplain.setSelected(!mTvRepair.isSelected());
        load();
    }

    private void load() {
        // Made visible again because a previous successful load hid it.
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        mListElement.setParams(mIncidentType, "1", PAGE_SIZE);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<RetRepairList.IncidentInfo> list = null;
                try {
                    // Any parse failure, including a null result, ends up as list == null and
                    // shows the failure state.
                    list = mListElement.parseListResponse(response).getList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cleared on every response, so a failed or empty load also removes the previous
                // kind's rows.
                mList.clear();
                if (list == null) {
                    mLoadStateView.loadDataFail();
                } else if (list.isEmpty()) {
                    mLoadStateView.loadEmpty(R.string.empty_repair);
                } else {
                    ViewUtil.gone(mLoadStateView);
                    mList.addAll(list);
                }
                // Runs in every branch so the adapter matches mList, which may now be empty.
                mAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network errors use the network-failure state, while bad data uses the plain
                // failure state.
                mLoadStateView.loadNetWorkFail();
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, RepairActivity.this);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.tv_save_action_bar_top:
                if (!Utils.isFastDoubleClick()) {
                    Intent intent;
                    // The complaint tab opens ReleaseComplainActivity, which sets its own type, so
                    // no extra is passed; otherwise the current kind goes into the intent.
                    if (RepairAndComplainListElement.TYPE_INCIDENT_COMPLAIN.equals(mIncidentType)) {
                        intent = new Intent(this, ReleaseComplainActivity.class);
                    } else {
                        intent = new Intent(this, ReleaseRepairOrComplainActivity.class);
                        intent.putExtra(ReleaseRepairOrComplainActivity.KEY_INCIDENT_TYPE, mIncidentType);
                    }
                    // Started for a result so onActivityResult can reload after a successful send.
                    startActivityForResult(intent, REQUEST_RELEASE);
                }
                break;
            case R.id.tv_tab_repair:
                selectTab(RepairAndComplainListElement.TYPE_INCIDENT_REPAIR);
                break;
            case R.id.tv_tab_complain:
                selectTab(RepairAndComplainListElement.TYPE_INCIDENT_COMPLAIN);
                break;
            case R.id.layout_loading_status:
                // Retries only when not already loading, so taps during a load don't start another
                // request.
                if (!mLoadStateView.isLoading()) {
                    load();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RELEASE && resultCode == RESULT_OK) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending list requests tied to mListElement.
        MyApplication.getInstance().cancelPendingRequests(mListElement);
    }
}
