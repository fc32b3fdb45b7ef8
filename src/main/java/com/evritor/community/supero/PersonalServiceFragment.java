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
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.download.FunctionModuleNavigateElement;
import com.evritor.community.download.GetLatestStateElement;
import com.evritor.community.download.ServiceADElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.EditServiceActivity;
import com.evritor.community.home.EditServiceEvent;
import com.evritor.community.home.HomeDetailActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.NewsCommonActivity;
import com.evritor.community.supero.adapter.PersonalServiceAdapter;
import com.evritor.community.supero.data.ServiceHeadlineInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.evritor.community.supero.topline.TopLineContentListBean;
import com.evritor.community.supero.topline.TopLineContentListElement;
import com.evritor.community.utils.CacheUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import de.greenrobot.event.EventBus;

/**
 * 首页: the adverts, the user's function modules and the latest news, loaded together and shown
 * as one list; pulling the list down loads them again. A module opens its screen or page; the
 * "more" entry opens the editor of the user's modules, and the list reloads when the edit is saved.
 */
public class PersonalServiceFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "PersonalServiceFragment";
    /** Ad slot of the home page banner. */
    public static final String AD_TYPE_HOME = "ADP001";
    /** Menu entries shown on the home page, "more" not counted. */
    private static final int MENU_SIZE = 7;
    /** Headlines shown on the home page. */
    private static final int HEADLINE_SIZE = 3;

    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.listview_pull_to_refresh)
    RecyclerView mRefreshableView;
    @BindView(R.id.refresh_view)
    MPtrClassicFrameLayout mPtrClassicFrameLayout;

    private Unbinder mUnbinder;
    private PersonalServiceAdapter mAdapter;
    private final List<ServiceItemBean> mList = new ArrayList<>();

    private ServiceADElement mServiceADElement;
    private FunctionModuleNavigateElement mModuleElement;
    private TopLineContentListElement mHeadlineElement;
    private GetLatestStateElement mLatestStateElement;

    /** Answers still awaited in the running load, and what they gave. */
    private int mPending;
    private boolean mAnyAnswer;
    private ServiceADInfo mADInfo;
    private RetFunctionModuleNavigate.FunctionModuleInfo mMenuInfo;
    private TopLineContentListBean mHeadlines;

    /** The module tapped last, opened once the latest status has come. */
    private RetFunctionModuleNavigate.FunctionModuleInfo mClickInfo;

    public static PersonalServiceFragment newInstance(String title) {
        return new PersonalServiceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mServiceADElement = new ServiceADElement();
        mModuleElement = new FunctionModuleNavigateElement();
        mHeadlineElement = new TopLineContentListElement();
        mLatestStateElement = new GetLatestStateElement();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_service_personal, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        EventBus.getDefault().register(this);
        mRefreshableView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PersonalServiceAdapter(mList);
        mAdapter.setFragmentt(this);
        mAdapter.setOnItemClickListener(this);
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

    /** Asks for the adverts, the modules and the headlines at once. */
    private void loadData() {
        if (mPending > 0) {
            return;
        }
        if (mList.isEmpty()) {
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
        }
        mPending = 3;
        mAnyAnswer = false;
        mServiceADElement.setParams(CacheUtils.getProjectId(), AD_TYPE_HOME);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceADElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mADInfo = mServiceADElement.parseResponseData(response);
                        onAnswer(true);
                    }
                }, mErrorListener));
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mModuleElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mModuleElement.parseResponseData(response);
                        List<RetFunctionModuleNavigate.FunctionModuleInfo> list = mModuleElement.getRet().getList();
                        mMenuInfo = list == null || list.isEmpty() ? null : list.get(0);
                        onAnswer(true);
                    }
                }, mErrorListener));
        mHeadlineElement.setParams("", 1, HEADLINE_SIZE);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHeadlineElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mHeadlines = mHeadlineElement.parseResponseData(response);
                        onAnswer(true);
                    }
                }, mErrorListener));
    }

    private final Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.e(TAG, "load failed: " + volleyError);
            onAnswer(false);
        }
    };

    /** When the last answer of a load is in, shows the list, or the failure when nothing came. */
    private void onAnswer(boolean ok) {
        mAnyAnswer |= ok;
        if (--mPending > 0 || mUnbinder == null) {
            return;
        }
        mPtrClassicFrameLayout.refreshComplete();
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
        ServiceItemHelper.addServiceBanner(tmp, mADInfo);
        ServiceItemHelper.addServiceMenu(tmp, mMenuInfo, MENU_SIZE);
        ServiceHeadlineInfo headlineInfo = new ServiceHeadlineInfo();
        if (mHeadlines != null && mHeadlines.getShowData() != null) {
            headlineInfo.setList(new ArrayList<ServiceItemBean>(mHeadlines.getShowData()));
        }
        ServiceItemHelper.addServiceHeadline(tmp, headlineInfo);
        ServiceItemHelper.addServiceBlank(tmp);
        mList.clear();
        mList.addAll(tmp);
        mAdapter.notifyDataSetChanged();
    }

    public void setClickInfo(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        mClickInfo = info;
    }

    @Override
    public void onClick(View view) {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Object tag = view.getTag();
        if (tag instanceof RetFunctionModuleNavigate.FunctionModuleInfo) {
            RetFunctionModuleNavigate.FunctionModuleInfo info = (RetFunctionModuleNavigate.FunctionModuleInfo) tag;
            if (info.getItemType() == ServiceItemBean.ITEM_TYPE_MENU_MORE) {
                Intent intent = new Intent(getActivity(), EditServiceActivity.class);
                intent.putExtra("key_code_edit_module_head", mMenuInfo);
                startActivity(intent);
            } else {
                jumpService(info);
            }
        } else if (tag instanceof TopLineContentListBean.ShowDataBean) {
            TopLineContentListBean.ShowDataBean news = (TopLineContentListBean.ShowDataBean) tag;
            Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
            intent.putExtra("key_home_detail_url", HtmlUtils.getHomeDetailUrl(news.getUrl()));
            intent.putExtra("key_html_show_action_bar", false);
            startActivity(intent);
        } else if (tag instanceof ServiceItemBean
                && ((ServiceItemBean) tag).getItemType() == ServiceItemBean.ITEM_TYPE_FIRM_HEADLINE_HEAD) {
            RetFunctionModuleNavigate.FunctionModuleInfo news = new RetFunctionModuleNavigate.FunctionModuleInfo();
            news.setName(getString(R.string.new_dynamic));
            news.setCode(JumpUtils.CODE_NEWS);
            Intent intent = new Intent(getActivity(), NewsCommonActivity.class);
            intent.putExtra(NewsCommonActivity.MODULE_INFO_STATE, news);
            startActivity(intent);
        }
    }

    /** The same order of checks as a banner's module: forbidden, too old an app, then open. */
    private void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        if (JumpUtils.isForbidden(getActivity(), info.getIsForbidden())) {
            ToastUtil.shwoBottomToast(getActivity(), Utils.getString(R.string.unauthorized));
        } else if (!JumpUtils.isSupportVersion(getActivity(), info.getAndroidVersion())) {
            JumpUtils.jumpMarketDetail(getActivity());
        } else if (JumpUtils.isIgnore(info)) {
            JumpUtils.jumpto(this, info);
        } else {
            setClickInfo(info);
            EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
        }
    }

    /** Fetches the user's latest status, then opens the module tapped last. */
    public void onEvent(HomeRefreshEvent event) {
        if (!event.isGetLatestStatus() || mClickInfo == null || !isResumed()) {
            return;
        }
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mLatestStateElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (mClickInfo != null && isAdded()) {
                            JumpUtils.jumpto(PersonalServiceFragment.this, mClickInfo);
                            mClickInfo = null;
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (isAdded()) {
                            VolleyErrorHelper.handleError(volleyError, getActivity(), R.string.error_network);
                        }
                    }
                }));
    }

    /** The user's modules were edited and saved: show them. */
    public void onEvent(EditServiceEvent event) {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().cancelPendingRequests(mServiceADElement);
        MyApplication.getInstance().cancelPendingRequests(mModuleElement);
        MyApplication.getInstance().cancelPendingRequests(mHeadlineElement);
        mPending = 0;
        mUnbinder.unbind();
        mUnbinder = null;
    }
}
