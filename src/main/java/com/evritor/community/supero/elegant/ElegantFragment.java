/*
 * Lists the companies on one floor of one building, both read from the fragment arguments.
 * loadCompanies drives a single LoadStateView through loading, empty, failed or hidden, and on
 * success puts a fresh adapter on the list. A tap on the state view retries unless a load is
 * running. The request is tied to one reused element so that onDestroyView can cancel it.
 */
package com.evritor.community.supero.elegant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * 企业风采：一栋楼一层（参数 ElegantActivity.BUILD_ID、FLOOR_NUM）里的企业列表。
 */
public class ElegantFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private LoadStateView mLoadStateView;
    private ElegantCompanyElement mElegantCompanyElement;

    public static ElegantFragment newInstance() {
        return new ElegantFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_elegant, container, false);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.rv_company);
        mLoadStateView = (LoadStateView) root.findViewById(R.id.layout_loading_status);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Taps are ignored while loading, so a retry never stacks a second request on a running
        // one.
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mLoadStateView.isLoading()) {
                    loadCompanies();
                }
            }
        });
        // Created before the first load, because loadCompanies sets its parameters and
        // onDestroyView cancels by it.
        mElegantCompanyElement = new ElegantCompanyElement();
        loadCompanies();
        return root;
    }

    private void loadCompanies() {
        mLoadStateView.loading();
        // Needs arguments holding FLOOR_NUM and BUILD_ID; without arguments getArguments returns
        // null and this line throws. The floor is passed first, then the building.
        mElegantCompanyElement.setParams(getArguments().getString(ElegantActivity.FLOOR_NUM),
                getArguments().getString(ElegantActivity.BUILD_ID));
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElegantCompanyElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Gson gives null for an empty or null body, and that falls into the empty case
                // just like an empty array.
                List<ElegantCompanyBean> list = new Gson().fromJson(response, new TypeToken<List<ElegantCompanyBean>>() {
                }.getType());
                if (list == null || list.isEmpty()) {
                    mLoadStateView.loadEmpty(R.string.elegant_company_empty);
                } else {
                    ViewUtil.gone(mLoadStateView);
                    // Every successful load sets a new adapter rather than refreshing an old one.
                    mRecyclerView.setAdapter(new ElegantCompanyAdapter(R.layout.item_elegant_company, list));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The failed state stays tappable, so the click listener above can retry.
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests for this element are cancelled so that a late response does not reach
        // the views of the destroyed layout.
        MyApplication.getInstance().cancelPendingRequests(mElegantCompanyElement);
    }
}
