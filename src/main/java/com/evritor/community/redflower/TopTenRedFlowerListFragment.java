/*
 * Lists the ten people with the most red flowers in a RecyclerView. onCreateView only inflates and
 * finds views, while onViewCreated builds the request element, adapter and click handlers and then
 * starts the first load. Each load goes through the shared LoadStateView, which shows loading,
 * failure or an empty state, and a tap on it retries when no load is running. A row opens the
 * person's detail screen, and each row's give-one button opens an HTML page for sending a flower.
 * The pending request is cancelled when the view is destroyed.
 */
package com.evritor.community.redflower;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.RedFlowerNewListAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RedFlowerNewListBean;
import com.evritor.community.download.RedFlowerTopTenListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * 小红花 top ten: the ten people with the most red flowers; a row opens the person, its button
 * gives them one.
 */
public class TopTenRedFlowerListFragment extends BaseFragment {

    /**
     * Page size for the single page requested, so the list holds at most ten entries.
     */
    private static final String TOP_TEN = "10";

    private RecyclerView mRecyclerView;
    private LoadStateView mLoadingStatus;
    private RedFlowerNewListAdapter mAdapter;
    /**
     * Reused for every retry and used as the key for cancelling in onDestroyView.
     */
    private RedFlowerTopTenListElement mTopTenListElement;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_red_flower_top_ten, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mLoadingStatus = (LoadStateView) view.findViewById(R.id.layout_loading_status);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTopTenListElement = new RedFlowerTopTenListElement();
        mTopTenListElement.setParams("1", TOP_TEN);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RedFlowerNewListAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that Utils.isFastDoubleClick flags are dropped, so one tap opens one detail
                // screen.
                if (!Utils.isFastDoubleClick()) {
                    Intent intent = new Intent(getContext(), RedFlowerPersonalDetailActivity.class);
                    // The adapter must have put the row's RedFlowerNewListBean in the view's tag;
                    // the cast fails otherwise.
                    intent.putExtra(NewRedFlowerListFragment.RED_FLOWER_USER_ID, ((RedFlowerNewListBean) v.getTag()).getUserId());
                    startActivity(intent);
                }
            }
        });
        mAdapter.setGiveOneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HtmlActivity.class);
                // The send page's URL is built from the tagged person's user id, with the same tag
                // contract as the row click.
                intent.putExtra("key_home_detail_url", HtmlUtils.getSendRedFlower(((RedFlowerNewListBean) v.getTag()).getUserId(), "1"));
                intent.putExtra("key_html_show_action_bar", false);
                startActivity(intent);
            }
        });
        mLoadingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when the view is not already loading, so taps during a load don't
                // queue duplicate requests.
                if (!mLoadingStatus.isLoading()) {
                    getTopTenList();
                }
            }
        });
        getTopTenList();
    }

    private void getTopTenList() {
        mLoadingStatus.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mTopTenListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<RedFlowerNewListBean> list;
                try {
                    list = new Gson().fromJson(response, new TypeToken<List<RedFlowerNewListBean>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    mLoadingStatus.loadDataFail();
                    return;
                }
                // Gson returns null for an empty body, so null and an empty array both show the
                // red-flower empty state.
                if (list == null || list.isEmpty()) {
                    mLoadingStatus.loadEmptyRedFlowerNewList();
                    return;
                }
                // The status view is hidden only when there is something to show.
                ViewUtil.gone(mLoadingStatus);
                mAdapter.setList(list);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                mLoadingStatus.loadDataFail();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getInstance().cancelPendingRequests(mTopTenListElement);
    }
}
