/*
 * Loads the areas with a Volley request built from a PassAreaElement and lists their project names
 * in a plain ListView. The answer is read as a bare JSON array. LoadStateView covers the loading,
 * empty and failed states, and tapping it retries unless a load is running. onDestroy cancels
 * whatever is pending under the same element.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.PassAreaElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 保留小区: the areas the user's pass code opens (titled by the "TITLE" extra).
 */
public class MyPassAreaListActivity extends BaseSwipBackAppCompatActivity {

    private ListView mListView;
    private LoadStateView mLoadStateView;
    private PassAreaElement mPassAreaElement;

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
        // The caller supplies the title; PersonalDetailActivity passes title_my_pass_area.
        tvTitle.setText(getIntent().getStringExtra("TITLE"));
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mLoadStateView.isLoading()) {
                    loadAreas();
                }
            }
        });
        // No parameters are set on it here; the same element serves every load and retry and is
        // the cancel key in onDestroy.
        mPassAreaElement = new PassAreaElement();
        loadAreas();
    }

    private void loadAreas() {
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPassAreaElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<String> names = new ArrayList<>();
                try {
                    // The body must be a JSON array of objects; a top-level object or any
                    // non-object entry throws JSONException and shows the failed state.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        // optString gives "" for an entry without projectName, so such an area
                        // still takes a row, left blank.
                        names.add(array.getJSONObject(i).optString("projectName"));
                    }
                } catch (JSONException e) {
                    mLoadStateView.loadDataFail();
                    return;
                }
                // An array of zero entries shows the empty message, while an array of only blank
                // names still counts as a list.
                if (names.isEmpty()) {
                    mLoadStateView.loadEmpty(R.string.personal_pass_area_empty);
                    return;
                }
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mListView);
                // Each name goes on one line of simple_list_item_1, in the server's order.
                mListView.setAdapter(new ArrayAdapter<>(MyPassAreaListActivity.this, android.R.layout.simple_list_item_1, names));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, MyPassAreaListActivity.this);
                // Network and server errors skip the toast and leave the failed state, from which
                // a tap reloads.
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().cancelPendingRequests(mPassAreaElement);
    }
}
