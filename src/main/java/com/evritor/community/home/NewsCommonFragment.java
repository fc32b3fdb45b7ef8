/*
 * Keeps one growing list of news that TopLineNewsAdapter shows. The adapter is given this fragment
 * as its click listener, so row taps come to onClick. Every load goes through load(pageNo): page 1
 * on creation, on pull-down and on a tap of the load view, and the next page on load-more. The
 * element object is the single request tag, so a new load cancels the one in flight, and mPageNo
 * moves only when a response arrives. The title and the kind of news both come from the module
 * info in the arguments.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.supero.topline.TopLineContentListBean;
import com.evritor.community.supero.topline.TopLineContentListElement;
import com.evritor.community.supero.topline.TopLineNewsAdapter;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 资讯: the news of one kind (the module's business code; none means all), a page at a time:
 * pulling down loads the first page again, reaching the end loads the next while pages come full.
 * A news opens its page.
 */
public class NewsCommonFragment extends Fragment implements View.OnClickListener {
    protected static final int PAGE_SIZE = 10;

    ImageView imgBack;
    TextView tvTitle;
    RelativeLayout mUiContainer;
    LoadStateView mLoadStateView;
    RecyclerView mRefreshableView;
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    private Unbinder mUnbinder;
    /**
     * The list the adapter was built with. Each response changes it and then notifies the adapter.
     */
    private final List<TopLineContentListBean.ShowDataBean> mList = new ArrayList<>();
    private TopLineNewsAdapter mAdapter;
    private TopLineContentListElement mElement;
    /**
     * The last page that loaded, starting at 1. Load-more asks for mPageNo + 1, so a page that
     * failed is asked for again next time.
     */
    private int mPageNo = 1;

    public static NewsCommonFragment newInstance() {
        return new NewsCommonFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mElement = new TopLineContentListElement();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_news_common, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        initTitleBar(root);
        mRefreshableView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TopLineNewsAdapter(mList, this);
        mRefreshableView.setAdapter(mAdapter);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down always asks for page 1, and the list is cleared only when that
                // response comes.
                load(1);
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                load(mPageNo + 1);
            }
        });
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during a load are ignored; otherwise the load view starts again from page
                // 1.
                if (!mLoadStateView.isLoading()) {
                    load(1);
                }
            }
        });
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        load(1);
        return root;
    }

    /** Shows the module's name as the title; the back arrow closes the screen. */
    protected void initTitleBar(View root) {
        RetFunctionModuleNavigate.FunctionModuleInfo module = getModuleInfo();
        // Falls back to the new_dynamic string when there is no module or the module has no name.
        tvTitle.setText(module != null && module.getName() != null ? module.getName() : getString(R.string.new_dynamic));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    protected RetFunctionModuleNavigate.FunctionModuleInfo getModuleInfo() {
        // Null when there are no arguments or nothing is stored under the NewsCommonActivity key.
        return getArguments() == null ? null
                : (RetFunctionModuleNavigate.FunctionModuleInfo) getArguments().getSerializable(NewsCommonActivity.MODULE_INFO_STATE);
    }

    /** The kind of news listed; empty for all. */
    protected String getTypeCode() {
        RetFunctionModuleNavigate.FunctionModuleInfo module = getModuleInfo();
        return module == null || module.getBusCode() == null ? "" : module.getBusCode();
    }

    private void load(final int pageNo) {
        // Cancelling first means that, for example, a pull-down right after a load-more keeps only
        // the newer request, so rows from two loads never mix.
        MyApplication.getInstance().cancelPendingRequests(mElement);
        mElement.setParams(getTypeCode(), pageNo, PAGE_SIZE);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A response that parses to nothing, or has no show data, counts as an
                        // empty page, not as an error.
                        TopLineContentListBean page = mElement.parseResponseData(response);
                        List<TopLineContentListBean.ShowDataBean> news = page == null || page.getShowData() == null
                                ? new ArrayList<TopLineContentListBean.ShowDataBean>() : page.getShowData();
                        mPageNo = pageNo;
                        // Only page 1 clears the list; later pages append. For example, pages 1
                        // and 2 of ten rows each give twenty rows and mPageNo 2.
                        if (pageNo == 1) {
                            mList.clear();
                        }
                        mList.addAll(news);
                        mAdapter.notifyDataSetChanged();
                        mPtrClassicFrameLayout.refreshComplete();
                        // Load-more stays on only after a full page. Ten news (PAGE_SIZE) keep it
                        // on, while seven mean the end was reached.
                        mPtrClassicFrameLayout.loadMoreComplete(news.size() >= PAGE_SIZE);
                        // An empty result shows the empty message; any rows hide the load view.
                        if (mList.isEmpty()) {
                            mLoadStateView.loadEmpty(R.string.empty_news);
                        } else {
                            ViewUtil.gone(mLoadStateView);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        mPtrClassicFrameLayout.refreshComplete();
                        // After a failure, load-more stays on so the same next page can be tried
                        // again.
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                        // If rows are already shown, the error is only a toast and the list is
                        // kept. With no rows, the load view shows the failure and a tap on it
                        // retries.
                        if (mList.isEmpty()) {
                            mLoadStateView.loadDataFail();
                        } else {
                            ToastUtil.shwoBottomToast(getActivity(), R.string.error_network);
                        }
                    }
                }));
    }

    @Override
    public void onClick(View view) {
        // Rows carry their news as the view tag. Other clicks and quick repeats do nothing.
        if (!Utils.isFastDoubleClick() && view.getTag() instanceof TopLineContentListBean.ShowDataBean) {
            TopLineContentListBean.ShowDataBean news = (TopLineContentListBean.ShowDataBean) view.getTag();
            Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
            // HomeDetailActivity later reads its share fields from this same converted address.
            intent.putExtra("key_home_detail_url", HtmlUtils.getHomeDetailUrl(news.getUrl()));
            intent.putExtra("key_home_detail_title", news.getTitle());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending page request before the views are unbound.
        MyApplication.getInstance().cancelPendingRequests(mElement);
        mUnbinder.unbind();
    }
}
