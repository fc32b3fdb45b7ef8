/*
 * Reads the building node from "key_parent_choose_propety", titles the screen with its build name,
 * and asks Volley for the units of that building's id through a PropertyElement. Unit names are
 * shown in an ArrayAdapter whose positions match mList, so a tap returns the PropertyInfo at the
 * same index. onDestroy passes the same element to cancelPendingRequests.
 */
package com.evritor.community.code;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetProperty;
import com.evritor.community.download.PropertyElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the property units of one building; the tapped unit goes back under "PROPERTY" with
 * result code 1.
 */
public class ChoosePropertyActivity extends BaseSwipBackAppCompatActivity {
    private PropertyElement mPropertyElement;
    private LoadStateView mLoadStateView;
    private ListView mListView;
    /**
     * Replaced by each response and never left null after it; its order matches the adapter's
     * rows.
     */
    private List<RetProperty.PropertyInfo> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_property);
        // The extra must be present, because the next line uses it without a check.
        AreaNode node = (AreaNode) getIntent().getSerializableExtra("key_parent_choose_propety");
        ((TextView) findViewById(R.id.tv_title)).setText(node.getInfo().getBuildName());
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mListView = (ListView) findViewById(R.id.list_property);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("PROPERTY", mList.get(position));
                setResult(1, data);
                finish();
            }
        });
        mPropertyElement = new PropertyElement();
        // Units are requested for the id of the building node passed in.
        mPropertyElement.setBuildId(node.getInfo().getId());
        load();
    }

    private void load() {
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPropertyElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    // Any parse failure is treated the same as an empty result.
                    mList = mPropertyElement.parseListResponse(s).getList();
                } catch (Exception e) {
                    mList = null;
                }
                // An empty result resets mList and shows the same empty-building state that
                // ChooseBuildingActivity uses.
                if (mList == null || mList.isEmpty()) {
                    mList = new ArrayList<>();
                    mLoadStateView.loadEmptyBuilding();
                    return;
                }
                // Names follow mList order, so a row's position indexes straight into mList.
                List<String> names = new ArrayList<>();
                for (RetProperty.PropertyInfo info : mList) {
                    names.add(info.getUnitName());
                }
                mListView.setAdapter(new ArrayAdapter<>(ChoosePropertyActivity.this, R.layout.layout_list_item_text, names));
                ViewUtil.gone(mLoadStateView);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error is handled without a toast, and the loading view then shows the
                // failure state.
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, ChoosePropertyActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, cancelling through the same element given to the request in
        // load.
        MyApplication.getInstance().cancelPendingRequests(mPropertyElement);
        super.onDestroy();
    }
}
