/*
 * Fetches a company list through Volley with an EnterpriseElement set up from the intent's "CODE"
 * type and a project id, then shows only the company names in a plain ArrayAdapter. mList and the
 * adapter rows share positions, so a tap at row n returns mList.get(n). The project id comes from
 * the serialized "key_parent_choose_company" node when present, else from the "key_project_id"
 * extra, and is handed on to the search screen as well. A search result carrying "ENTERPRISE" is
 * forwarded and ends this screen, and onDestroy passes the same element to cancelPendingRequests.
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
import com.evritor.community.data.RetEnterprise;
import com.evritor.community.download.EnterpriseElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the companies of a project ("UIT002", staff) or the service companies ("UIT003", others);
 * the tapped one goes back under "ENTERPRISE" with result code 1. The search button looks the
 * company up by name instead.
 */
public class ChooseCompanyActivity extends BaseSwipBackAppCompatActivity {
    private EnterpriseElement mEnterpriseElement;
    private LoadStateView mLoadStateView;
    private ListView mListView;
    /**
     * Replaced by each response and never left null after it; its order matches the adapter's
     * rows.
     */
    private List<RetEnterprise.EnterpriseInfo> mList = new ArrayList<>();
    /**
     * Null when the intent carries neither the node nor the id extra.
     */
    private String mProjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_company);
        String code = getIntent().getStringExtra("CODE");
        AreaNode node = (AreaNode) getIntent().getSerializableExtra("key_parent_choose_company");
        // The node's id takes precedence over the plain id extra.
        mProjectId = node != null ? node.getInfo().getId() : getIntent().getStringExtra("key_project_id");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.passcode_choose_company);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastDoubleClick()) {
                    Intent intent = new Intent(ChooseCompanyActivity.this, SearchCompanyActivity.class);
                    intent.putExtra("key_project_id", mProjectId);
                    // onActivityResult does not check this request code; it only looks for the
                    // "ENTERPRISE" extra.
                    startActivityForResult(intent, 1);
                }
            }
        });
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mListView = (ListView) findViewById(R.id.list_company);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The full EnterpriseInfo of the row goes back, not just the displayed name.
                data.putExtra("ENTERPRISE", mList.get(position));
                setResult(1, data);
                finish();
            }
        });
        // Configured after the views exist, because load updates the loading view at once.
        mEnterpriseElement = new EnterpriseElement();
        mEnterpriseElement.setType(code);
        mEnterpriseElement.setProjectId(mProjectId);
        load();
    }

    private void load() {
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mEnterpriseElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    // Any parse failure is treated the same as an empty result.
                    mList = mEnterpriseElement.parseListResponse(s).getList();
                } catch (Exception e) {
                    mList = null;
                }
                // On an empty result mList is reset to an empty list and the empty hint is shown;
                // no adapter is set on the list.
                if (mList == null || mList.isEmpty()) {
                    mList = new ArrayList<>();
                    mLoadStateView.loadEmpty(R.string.search_empty_hint);
                    return;
                }
                // Names are collected in mList order, which keeps row positions and list indices
                // equal.
                List<String> names = new ArrayList<>();
                for (RetEnterprise.EnterpriseInfo info : mList) {
                    names.add(info.getEnterpriseName());
                }
                mListView.setAdapter(new ArrayAdapter<>(ChooseCompanyActivity.this, R.layout.layout_list_item_text, names));
                ViewUtil.gone(mLoadStateView);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error is handled without a toast, and the loading view then shows the
                // failure state.
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, ChooseCompanyActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are ignored; any return that carries a company is forwarded
        // with code 1.
        if (data != null && data.hasExtra("ENTERPRISE")) {
            setResult(1, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, cancelling through the same element that load used.
        MyApplication.getInstance().cancelPendingRequests(mEnterpriseElement);
        super.onDestroy();
    }
}
