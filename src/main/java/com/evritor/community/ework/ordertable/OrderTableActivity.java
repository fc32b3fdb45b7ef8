/*
 * Lists the tables in the area passed by the caller, using the area, tenancy and start time that
 * the filter screen sent. Tapping a table fetches its details and opens the details web page,
 * passing on the table id, phone and the three filter values. When that page reports success, this
 * screen returns RESULT_OK as well and closes, so the success reaches the screen that opened it.
 * Only the first page is ever requested.
 */
package com.evritor.community.ework.ordertable;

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
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.EWorkConstantData;
import com.evritor.community.ework.adapter.OrderTableRecyclerViewAdapter;
import com.evritor.community.ework.data.RetTableDetails;
import com.evritor.community.ework.data.RetTableList;
import com.evritor.community.ework.download.TableDetailsElement;
import com.evritor.community.ework.download.TableListElement;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * 预订办公桌：the tables free in the chosen area; a tap shows the table's details.
 */
public class OrderTableActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Page size sent with every list request; the page number is always "1", so at most this many
     * tables come back from the server.
     */
    private final int pageSize = 20;
    private String mArea;
    private String mTenancy;
    private String mBeginTime;
    private LoadStateView mLoadStateView;
    private RecyclerView mRecyclerView;
    private OrderTableRecyclerViewAdapter mAdapter;
    private TableListElement mListElement;
    private TableDetailsElement mDetailsElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_table);
        mArea = getIntent().getStringExtra(EWorkConstantData.KEY_ORDER_CHOOSE_AREA);
        mTenancy = getIntent().getStringExtra(EWorkConstantData.KEY_ORDER_CHOOSE_TENANCY);
        // The start time is read as a CharSequence and stored as a String, so it is forwarded as a
        // String extra that later screens can read with getStringExtra.
        CharSequence beginTime = getIntent().getCharSequenceExtra(EWorkConstantData.KEY_ORDER_CHOOSE_BEGIN_TIME);
        mBeginTime = beginTime == null ? null : beginTime.toString();
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.order_table);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_table);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderTableRecyclerViewAdapter(this);
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetTableList.TableInfo info = (RetTableList.TableInfo) v.getTag();
                // Rows without a TableInfo tag, such as the footer, are ignored, and
                // Utils.isFastDoubleClick() drops a quick second tap so that only one details
                // request is sent.
                if (info != null && !Utils.isFastDoubleClick()) {
                    showDetails(info.getId());
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mListElement = new TableListElement();
        mDetailsElement = new TableDetailsElement();
        getTables();
    }

    private void getTables() {
        mLoadStateView.loading();
        // Only the area is sent as a filter here; tenancy and start time are only passed on to
        // later screens.
        mListElement.setParams(mArea, "1", String.valueOf(pageSize));
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                mListElement.parseResponseData(s);
                List<RetTableList.TableInfo> list = mListElement.getRet().getList();
                // An empty reply shows the empty-table message, and no footer is added.
                if (list == null || list.isEmpty()) {
                    mLoadStateView.loadEmpty(R.string.ework_empty_table);
                    return;
                }
                // An extra TableInfo built with 1 is appended after the real tables, so the
                // adapter's last row is this one; the list object from the parsed reply is changed
                // in place.
                list.add(new RetTableList.TableInfo(1));
                mAdapter.setList(list);
                ViewUtil.gone(mLoadStateView);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, OrderTableActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    /**
     * The details page calls the table's own phone, which the table's details give.
     */
    private void showDetails(final String id) {
        // The shared details element is reconfigured for each tap.
        mDetailsElement.setParams(id);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mDetailsElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                mDetailsElement.parseResponseData(s);
                RetTableDetails.TableDetailsInfo details = mDetailsElement.getRet().getInfo();
                Intent intent = new Intent(OrderTableActivity.this, OrderTableDetailsWebActivity.class);
                intent.putExtra(EWorkConstantData.KEY_ORDER_TABLE_ID, id);
                // A reply without details still opens the page, but with a null phone extra.
                intent.putExtra(EWorkConstantData.KEY_ORDER_TABLE_PHONE, details != null ? details.getPhone() : null);
                intent.putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_AREA, mArea);
                intent.putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_TENANCY, mTenancy);
                intent.putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_BEGIN_TIME, mBeginTime);
                startActivityForResult(intent, EWorkConstantData.REQUEST_ORDER_TABLE_DETAILS);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, OrderTableActivity.this, getString(R.string.error_failed));
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EWorkConstantData.REQUEST_ORDER_TABLE_DETAILS && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
