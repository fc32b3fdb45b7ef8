/*
 * Lists every function module of the project under its group name and opens the module the user
 * taps. onCreateView builds the adapter over mRows. It also sets spans so that title rows fill the
 * four-column width, sends pull-down to loadModules and pull-up only to ending the refresh, and
 * starts the first load. A response is flattened by showRows into title rows and one-module rows.
 * onDestroyView cancels the request and sets mUnbinder to null, and both callbacks check that
 * field so a late answer touches no views.
 */
package com.evritor.community.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.adapter.CommonServiceAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.download.FunctionModuleNavigateElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 服务: every module of the project under its group name; a tapped module opens. Pulling the list
 * down loads it again; a failed load is retried by a tap.
 */
public class ComServiceFragment extends Fragment {

    TextView tvTitle;
    ImageView mIvServiceLogo;
    LoadStateView loadStateView;
    RelativeLayout uiContainer;
    PullToRefreshRecyclerView pullToRefreshView;

    private Unbinder mUnbinder;
    /**
     * Set only by newInstance and held only in this field; it is not stored in the fragment's
     * arguments.
     */
    private String mTitle;
    private FunctionModuleNavigateElement mModuleElement;
    /**
     * The flat list the adapter shows: item type 1 is a group title and item type 2 wraps a single
     * module. It is rebuilt on every successful load.
     */
    private final List<RetFunctionModuleNavigate.FunctionModuleInfo> mRows = new ArrayList<>();
    private CommonServiceAdapter mAdapter;

    public static ComServiceFragment newInstance(String title) {
        ComServiceFragment fragment = new ComServiceFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once for the fragment, reused by every load, and used again in onDestroyView to
        // cancel it.
        mModuleElement = new FunctionModuleNavigateElement();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_com_service, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        tvTitle.setText(mTitle);
        mAdapter = new CommonServiceAdapter(mRows);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a clicked view whose tag is a FunctionModuleInfo opens anything; any other
                // tag, or none, is ignored.
                Object tag = view.getTag();
                if (tag instanceof RetFunctionModuleNavigate.FunctionModuleInfo && !Utils.isFastDoubleClick()) {
                    JumpUtils.jumpto(ComServiceFragment.this, (RetFunctionModuleNavigate.FunctionModuleInfo) tag);
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title row takes all 4 spans and a module 1. For example, a group of 5 modules
                // gives a full-width title, a line of 4 modules and then a line holding 1.
                return mRows.get(position).getItemType() == 1 ? 4 : 1;
            }
        });
        RecyclerView recyclerView = pullToRefreshView.getRefreshableView();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadModules();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // There is no paging, so pulling up only ends the refresh indicator.
                pullToRefreshView.onRefreshComplete();
            }
        });
        loadModules();
        return root;
    }

    /** Retries a failed load. */
    public void onClick() {
        // Ignored while a load runs, so a tap during a load queues no second request.
        if (!loadStateView.isLoading()) {
            loadModules();
        }
    }

    private void loadModules() {
        // The loading view is shown only when nothing is listed, so a pull-to-refresh over
        // existing rows keeps them on screen.
        if (mRows.isEmpty()) {
            ViewUtil.visiable(loadStateView);
            loadStateView.loading();
        }
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mModuleElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // mUnbinder is null once onDestroyView has run, so a response that arrives
                        // later is dropped before it touches any view.
                        if (mUnbinder == null) {
                            return;
                        }
                        pullToRefreshView.onRefreshComplete();
                        // Parsing stores the result in the element, which getRet then reads; the
                        // rows are replaced even if the list is null.
                        mModuleElement.parseResponseData(response);
                        showRows(mModuleElement.getRet().getList());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (mUnbinder == null) {
                            return;
                        }
                        pullToRefreshView.onRefreshComplete();
                        // A failed refresh keeps the rows already shown; the failure state appears
                        // only when there is nothing to show.
                        if (mRows.isEmpty()) {
                            loadStateView.loadDataFail();
                        }
                    }
                }));
    }

    /** One title row a group, then one row a module. */
    private void showRows(List<RetFunctionModuleNavigate.FunctionModuleInfo> groups) {
        // Rebuilt from scratch, with new wrapper objects on every call, so no rows are left over
        // from an earlier load.
        mRows.clear();
        if (groups != null) {
            for (RetFunctionModuleNavigate.FunctionModuleInfo group : groups) {
                RetFunctionModuleNavigate.FunctionModuleInfo title = new RetFunctionModuleNavigate.FunctionModuleInfo();
                title.setName(group.getName());
                title.setItemType(1);
                mRows.add(title);
                // A group with a null module list still adds its title row.
                if (group.getModules() == null) {
                    continue;
                }
                for (RetFunctionModuleNavigate.FunctionModuleInfo module : group.getModules()) {
                    RetFunctionModuleNavigate.FunctionModuleInfo row = new RetFunctionModuleNavigate.FunctionModuleInfo();
                    // Each module row wraps exactly one module in a new list of its own.
                    List<RetFunctionModuleNavigate.FunctionModuleInfo> one = new ArrayList<>();
                    one.add(module);
                    row.setModules(one);
                    row.setItemType(2);
                    mRows.add(row);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // Title rows count, so one group with no modules still hides the load state rather than
        // showing the empty message.
        if (mRows.isEmpty()) {
            loadStateView.loadEmpty(R.string.empty_modules);
        } else {
            ViewUtil.gone(loadStateView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getInstance().cancelPendingRequests(mModuleElement);
        // After unbinding, mUnbinder is set to null, and that null is the signal the request
        // callbacks check.
        mUnbinder.unbind();
        mUnbinder = null;
    }
}
