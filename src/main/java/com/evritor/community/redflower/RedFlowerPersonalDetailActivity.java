/*
 * Shows one person's red flower record. On creation it requests the first page of up to twenty
 * entries for the user id passed in the intent. It then fills the title with the person's name and
 * flower count, and a two-line list with each flower's content and giver. A LoadStateView shows
 * loading, then either gives way to the list or shows a failure, and the request is cancelled
 * through the same element when the activity is destroyed.
 */
package com.evritor.community.redflower;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A person's red flowers: who they are, how many they have, and each flower given to them.
 */
public class RedFlowerPersonalDetailActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Sent as the page size; only page "1" is ever requested, so at most one page of records is
     * shown.
     */
    private static final String PAGE_SIZE = "20";

    private TextView mTvTitle;
    private ListView mListView;
    private LoadStateView mLoadStateView;
    /**
     * Holds the request parameters and also names the request for cancelling in onDestroy, so the
     * same instance must serve both.
     */
    private PersonalDetailElement mPersonalDetailElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_list);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle = (TextView) findViewById(R.id.tv_title_action_bar_top);
        mListView = (ListView) findViewById(R.id.lv_personal_list);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mPersonalDetailElement = new PersonalDetailElement();
        // The user id comes under NewRedFlowerListFragment.RED_FLOWER_USER_ID, the same key the
        // top ten list uses when it opens this screen.
        mPersonalDetailElement.setParams(getIntent().getStringExtra(NewRedFlowerListFragment.RED_FLOWER_USER_ID), "1", PAGE_SIZE);
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPersonalDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<Map<String, String>> rows = new ArrayList<>();
                try {
                    JSONObject detail = new JSONObject(response);
                    // optString yields an empty string for a missing key, so absent fields leave
                    // gaps in the title instead of failing.
                    mTvTitle.setText(getString(R.string.red_flower_detail_title, detail.optString("userName"), detail.optString("flowerCount")));
                    JSONArray records = detail.optJSONArray("records");
                    // A missing or non-array "records" leaves rows empty, and the empty list is
                    // still shown rather than an empty state.
                    for (int i = 0; records != null && i < records.length(); i++) {
                        JSONObject record = records.getJSONObject(i);
                        Map<String, String> row = new HashMap<>();
                        row.put("content", record.optString("content"));
                        // The second line joins giver and time with two spaces, e.g. fromName "A"
                        // and createTime "10:00" give "A  10:00".
                        row.put("from", record.optString("fromName") + "  " + record.optString("createTime"));
                        rows.add(row);
                    }
                } catch (JSONException e) {
                    // Only a malformed body or a non-object record gets here; the title may
                    // already have been set, but the list stays hidden.
                    mLoadStateView.loadDataFail();
                    return;
                }
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mListView);
                mListView.setAdapter(new SimpleAdapter(RedFlowerPersonalDetailActivity.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"content", "from"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, RedFlowerPersonalDetailActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().cancelPendingRequests(mPersonalDetailElement);
    }
}
