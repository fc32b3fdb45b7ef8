/*
 * Shows a choice list for one table-search field, either the area or the tenancy, picked by the
 * intent's type extra. One search request returns both lists, and only the one for the current
 * type is shown, by its display values. A tap returns the full TableSearchInfo at that position as
 * the activity result and closes the screen. A failed or empty reply leaves the load-state view
 * showing failure.
 */
package com.evritor.community.ework.ordertable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.EWorkConstantData;
import com.evritor.community.ework.data.RetTableSearch;
import com.evritor.community.ework.download.TableSearchElement;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the area (type 0) or the tenancy (type 1) of a table from the values the server offers and
 * hands the picked TableSearchInfo back.
 */
public class OrderChooseActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Defaults to the area type when the caller sends no type; any other value is treated as
     * tenancy, both for the title and for the list shown.
     */
    private int mType;
    private LoadStateView mLoadStateView;
    private ListView mListView;
    private TableSearchElement mSearchElement;
    /**
     * Replaced only after a non-empty reply, so row positions in the adapter always index this
     * list.
     */
    private List<RetTableSearch.TableSearchInfo> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_choose);
        mType = getIntent().getIntExtra(EWorkConstantData.KEY_ORDER_CHOOSE_TYPE, EWorkConstantData.ORDER_CHOOSE_TYPE_AREA);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(mType == EWorkConstantData.ORDER_CHOOSE_TYPE_AREA ? R.string.ework_order_area : R.string.ework_order_stay_time);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mListView = (ListView) findViewById(R.id.lv_order_choose);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The value is found by position in mList, which works because the adapter's
                // strings were built from that list in the same order.
                data.putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_RESULT, mList.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mSearchElement = new TableSearchElement();
        getChoices();
    }

    private void getChoices() {
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mSearchElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The reply is parsed into the element and read back through getRet(); the type
                // alone decides whether the area list or the tenancy list is used.
                mSearchElement.parseResponseData(s);
                RetTableSearch ret = mSearchElement.getRet();
                List<RetTableSearch.TableSearchInfo> list = mType == EWorkConstantData.ORDER_CHOOSE_TYPE_AREA
                        ? ret.getAreaList() : ret.getTenancyList();
                // A missing or empty list is shown as a load failure rather than an empty state,
                // and mList keeps its previous contents.
                if (list == null || list.isEmpty()) {
                    mLoadStateView.loadDataFail();
                    return;
                }
                mList = list;
                List<String> vals = new ArrayList<>();
                for (RetTableSearch.TableSearchInfo info : list) {
                    vals.add(info.getVal());
                }
                mListView.setAdapter(new ArrayAdapter<>(OrderChooseActivity.this, android.R.layout.simple_list_item_1, vals));
                ViewUtil.gone(mLoadStateView);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, OrderChooseActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }
}
