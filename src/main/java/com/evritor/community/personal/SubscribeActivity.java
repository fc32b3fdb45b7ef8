/*
 * Lists the user's subscriptions in a two-line list and opens a row's details on tap. onCreate
 * wires the back button, the retry tap and the row clicks, then configures one
 * SubscribeListElement with the user id, token, status, business type and first page, and loads.
 * loadSubscribes puts the state view into loading and queues a request. The response handler
 * parses the reply into mList and ends in one of three states: failure, empty message, or the
 * filled list. mList is shared between that handler and the row-click listener. onDestroy cancels
 * pending requests through the same element.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetSubScribeList;
import com.evritor.community.download.SubscribeListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的预约: the user's subscriptions in the state named by "key_type_subscribe" ("ALL", or one of
 * SubscribeListElement's status codes) and of the business type "key_type_subscribe_type" when
 * given; a row opens its details.
 */
public class SubscribeActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Sent as a string; only page "1" is ever requested, so at most one page of 20 is shown.
     */
    private static final String PAGE_SIZE = "20";

    private ListView mListView;
    private LoadStateView mLoadStateView;
    private SubscribeListElement mSubscribeListElement;
    /**
     * Row clicks index this by position, which matches because the adapter rows are built from it
     * in the same order.
     */
    private List<RetSubScribeList.SubScribeInfo> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_list);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_action_bar_top);
        mListView = (ListView) findViewById(R.id.lv_personal_list);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.title_subscribe);
        // Tapping the state view retries, but not while it already shows loading, so repeated taps
        // do not queue duplicate requests.
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mLoadStateView.isLoading()) {
                    loadSubscribes();
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks that Utils.isFastDoubleClick flags are dropped, so one quick double tap
                // does not open two detail screens.
                if (!Utils.isFastDoubleClick()) {
                    Intent intent = new Intent(SubscribeActivity.this, SubscribeDetailsNewActivity.class);
                    intent.putExtra("key_id_subscribe_detail", mList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        mSubscribeListElement = new SubscribeListElement();
        mSubscribeListElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        String status = getIntent().getStringExtra("key_type_subscribe");
        // A missing status extra falls back to TYPE_SUBSCRIBE_ALL, while the business type is
        // passed on as given, null included.
        mSubscribeListElement.setSubscribeStatus(status == null ? SubscribeListElement.TYPE_SUBSCRIBE_ALL : status);
        mSubscribeListElement.setBusType(getIntent().getStringExtra("key_type_subscribe_type"));
        mSubscribeListElement.setParams("1", PAGE_SIZE);
        loadSubscribes();
    }

    private void loadSubscribes() {
        // Set before queuing, because the retry listener checks isLoading to skip taps while this
        // request runs.
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mSubscribeListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Any exception, from parsing or from calling getList, shows the failure
                    // state; mList then keeps its previous value.
                    mList = mSubscribeListElement.parseListResponse(response).getList();
                } catch (Exception e) {
                    mLoadStateView.loadDataFail();
                    return;
                }
                if (mList == null || mList.isEmpty()) {
                    mLoadStateView.loadEmpty(R.string.personal_subscribe_empty);
                    return;
                }
                List<Map<String, String>> rows = new ArrayList<>();
                for (RetSubScribeList.SubScribeInfo info : mList) {
                    Map<String, String> row = new HashMap<>();
                    row.put("subject", info.getSubject());
                    // Java string concatenation writes a null time or description as "null", with
                    // two spaces between the parts.
                    row.put("time", info.getSubscribeTime() + "  " + info.getDesc());
                    rows.add(row);
                }
                // The state view is hidden only on this success path; the failure and empty paths
                // leave it showing.
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mListView);
                mListView.setAdapter(new SimpleAdapter(SubscribeActivity.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"subject", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The helper handles the error without a toast, then the state view offers a
                // retry.
                VolleyErrorHelper.handleErrorWithoutToast(error, SubscribeActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same element the request was built from, so a pending list request is cancelled
        // once the screen is gone.
        MyApplication.getInstance().cancelPendingRequests(mSubscribeListElement);
    }
}
