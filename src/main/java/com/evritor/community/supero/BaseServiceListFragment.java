/*
 * Base class for the service list pages. loadData sets a count of answers still due and lets the
 * subclass send each part through request, which raises the count and records the element.
 * onAnswer counts back down, and only the answer that brings the count to zero goes on to build
 * the rows with the subclass's buildList. The rows are built into a fresh list that then replaces
 * mList. A module tap that needs the user's status posts an EventBus event that every registered
 * page receives, but only the resumed page with a pending module fetches the status and opens it.
 */
package com.evritor.community.supero;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.download.BaseElement;
import com.evritor.community.download.GetLatestStateElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeDetailActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.topline.TopLineContentListBean;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.MPtrClassicFrameLayout;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import de.greenrobot.event.EventBus;

/**
 * A service list page: its parts are asked for together, and when the last answer is in the rows
 * are built from what came (a part that failed is left out; nothing at all shows the failure,
 * which a tap retries). Pulling the list down loads it again. A tapped module opens at once when
 * it may, otherwise once the server has told the user's latest status.
 */
public abstract class BaseServiceListFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "BaseServiceListFragment";

    RelativeLayout mUiContainer;
    LoadStateView mLoadStateView;
    RecyclerView mRefreshableView;
    MPtrClassicFrameLayout mPtrClassicFrameLayout;

    private Unbinder mUnbinder;
    /**
     * False once the view is destroyed, so late answers leave the views alone.
     */
    private boolean mViewAlive;
    /**
     * The rows on screen. The adapter holds this same list, so it is only refilled in place and
     * followed by notifyDataSetChanged.
     */
    protected final List<ServiceItemBean> mList = new ArrayList<>();
    private BaseQuickAdapter<ServiceItemBean, ?> mAdapter;
    /**
     * Every element a request was sent for, kept so onDestroyView can cancel them. The same
     * element may be added again on each load.
     */
    private final List<BaseElement> mElements = new ArrayList<>();
    private GetLatestStateElement mLatestStateElement;

    /**
     * Answers still due in the current load. While it is above zero a load is running and loadData
     * returns at once.
     */
    private int mPending;
    /**
     * True when at least one part of the current load answered successfully.
     */
    private boolean mAnyAnswer;

    /** The module tapped last, opened once the latest status has come. */
    private RetFunctionModuleNavigate.FunctionModuleInfo mClickInfo;

    /** The adapter of the rows, told that this fragment handles its clicks. */
    protected abstract BaseQuickAdapter<ServiceItemBean, ?> createAdapter(List<ServiceItemBean> list);

    /** Sends each part's request through {@link #request}. */
    protected abstract void requestParts();

    /** Builds the rows from the answers of the last load. */
    protected abstract void buildList(List<ServiceItemBean> tmp);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment and reused for every status request, across views.
        mLatestStateElement = new GetLatestStateElement();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_service_personal, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        mUiContainer = (RelativeLayout) root.findViewById(R.id.layout_ui_container);
        mLoadStateView = (LoadStateView) root.findViewById(R.id.layout_loading_status);
        mRefreshableView = (RecyclerView) root.findViewById(R.id.listview_pull_to_refresh);
        mPtrClassicFrameLayout = (MPtrClassicFrameLayout) root.findViewById(R.id.refresh_view);
        mViewAlive = true;
        EventBus.getDefault().register(this);
        mRefreshableView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = createAdapter(mList);
        mRefreshableView.setAdapter(mAdapter);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mLoadStateView.isLoading()) {
                    loadData();
                }
            }
        });
        loadData();
        return root;
    }

    /** Asks for every part of the page at once. */
    protected void loadData() {
        // A pull or tap during a load is ignored; the pull indicator still ends when the running
        // load completes.
        if (mPending > 0) {
            return;
        }
        // The loading view shows only when there is nothing to keep on screen; a reload of a
        // filled list shows only the pull indicator.
        if (mList.isEmpty()) {
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
        }
        mAnyAnswer = false;
        // Starts at 1 so the count cannot reach zero before requestParts has returned; the
        // onAnswer(false) below removes that 1. With three parts the count goes 1, 2, 3, 4, then 3
        // after this call, and the third answer finishes the load. If requestParts sends nothing,
        // the count reaches zero here and the load ends as a failure.
        mPending = 1;
        requestParts();
        onAnswer(false);
    }

    /** Sends one part's request; the listener takes its answer. */
    protected void request(BaseElement element, final Response.Listener<String> listener) {
        mPending++;
        mElements.add(element);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(element,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The part's own listener stores its answer before onAnswer, so buildList
                        // sees it even when this was the last answer.
                        listener.onResponse(response);
                        onAnswer(true);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A failed part only lowers the count. Its field keeps what it held
                        // before, which is null on a first load.
                        LogUtils.e(TAG, "part failed: " + volleyError);
                        onAnswer(false);
                    }
                }));
    }

    private void onAnswer(boolean ok) {
        mAnyAnswer |= ok;
        // After onDestroyView the count is 0 and mViewAlive is false, so a late answer also stops
        // here.
        if (--mPending > 0 || !mViewAlive) {
            return;
        }
        mPtrClassicFrameLayout.refreshComplete();
        // When every part failed and no rows exist yet, the load view shows the failure and a tap
        // on it reloads. When rows exist, the old list stays and a toast appears.
        if (!mAnyAnswer) {
            if (mList.isEmpty()) {
                mLoadStateView.loadDataFail();
            } else {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_network);
            }
            return;
        }
        ViewUtil.gone(mLoadStateView);
        List<ServiceItemBean> tmp = new ArrayList<>();
        buildList(tmp);
        mList.clear();
        mList.addAll(tmp);
        mAdapter.notifyDataSetChanged();
    }

    public void setClickInfo(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        mClickInfo = info;
    }

    /** Rows whose tag is a module or a headline open it; subclasses add their own. */
    @Override
    public void onClick(View view) {
        // A tap that Utils.isFastDoubleClick reports as a quick repeat is ignored.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Object tag = view.getTag();
        if (tag instanceof RetFunctionModuleNavigate.FunctionModuleInfo) {
            jumpService((RetFunctionModuleNavigate.FunctionModuleInfo) tag);
        } else if (tag instanceof TopLineContentListBean.ShowDataBean) {
            TopLineContentListBean.ShowDataBean news = (TopLineContentListBean.ShowDataBean) tag;
            Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
            intent.putExtra("key_home_detail_url", HtmlUtils.getHomeDetailUrl(news.getUrl()));
            intent.putExtra("key_html_show_action_bar", false);
            startActivity(intent);
        }
    }

    /** The same order of checks as a banner's module: forbidden, too old an app, then open. */
    protected void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // The checks run in order. A forbidden module only shows a toast, and an unsupported
        // version opens the market page. Otherwise the module opens at once when isIgnore holds,
        // or after the latest status is fetched.
        if (JumpUtils.isForbidden(getActivity(), info.getIsForbidden())) {
            ToastUtil.shwoBottomToast(getActivity(), Utils.getString(R.string.unauthorized));
        } else if (!JumpUtils.isSupportVersion(getActivity(), info.getAndroidVersion())) {
            JumpUtils.jumpMarketDetail(getActivity());
        } else if (JumpUtils.isIgnore(info)) {
            JumpUtils.jumpto(this, info);
        } else {
            setClickInfo(info);
            // onEvent on the resumed page picks this event up and fetches the status.
            EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
        }
    }

    /** Fetches the user's latest status, then opens the module tapped last. */
    public void onEvent(HomeRefreshEvent event) {
        // Every page registered on the bus receives this event. Only a resumed page with a pending
        // tap acts, so pages in the background do not open their modules.
        if (!event.isGetLatestStatus() || mClickInfo == null || !isResumed()) {
            return;
        }
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mLatestStateElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // mClickInfo is checked again because it can change while the request is
                        // out. It is cleared after opening, so one status answer opens the module
                        // once.
                        if (mClickInfo != null && isAdded()) {
                            JumpUtils.jumpto(BaseServiceListFragment.this, mClickInfo);
                            mClickInfo = null;
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // isAdded ensures getActivity still has an activity when the fragment was
                        // detached while waiting.
                        if (isAdded()) {
                            VolleyErrorHelper.handleError(volleyError, getActivity(), R.string.error_network);
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the count at 0 and mViewAlive false, loads still in flight no longer touch the UI.
        // A new view then starts counting afresh in loadData.
        mViewAlive = false;
        mPending = 0;
        EventBus.getDefault().unregister(this);
        for (BaseElement element : mElements) {
            MyApplication.getInstance().cancelPendingRequests(element);
        }
        mElements.clear();
        // Unbinding is the last step.
        mUnbinder.unbind();
    }
}
