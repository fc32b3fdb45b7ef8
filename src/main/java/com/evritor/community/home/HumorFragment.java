/*
 * Shows a row of news tabs whose titles come from the network, with one news page per tab.
 * onCreateView binds the views and registers with EventBus. It then builds the request element,
 * sets up the title bar and queues a Volley request for the title list while the load-state view
 * shows progress. On success the parsed list gets an extra first entry. On a new thread it becomes
 * one TopLineNewsFragment page per title, each carrying its code under TITLE_CODE, and the pages
 * are attached to the ViewPager and tab layout on the main thread. onDestroyView undoes this
 * setup: it cancels the request, disposes the subscription and unregisters from EventBus.
 */
package com.evritor.community.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.supero.topline.TopLineNewsElement;
import com.evritor.community.supero.topline.TopLineNewsFragment;
import com.evritor.community.supero.topline.TopLineTitleBean;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.evritor.community.views.tablayout.v4.FragmentStatePagerItemAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HumorFragment extends BaseFragment {
    private static final String TAG = "HumorFragment";

    /**
     * Bundle key put into every tab page's arguments. Its value is that tab's code from the title
     * list.
     */
    public static final String TITLE_CODE = "title_code";
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;

    public static HumorFragment newInstance(String param1) {
        HumorFragment fragment = new HumorFragment();
        return fragment;
    }


    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo functionModule) {
        mModuleInfo = functionModule;
    }

    public HumorFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView()");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself. Attaching it here too would add it twice.
        View root = inflater.inflate(R.layout.activity_top_line_list, container, false);
        ButterKnife.bind(this, root);
        // This is paired with unregister in onDestroyView. greenrobot EventBus throws if the same
        // subscriber is registered twice, so each view creation needs a matching destruction.
        EventBus.getDefault().register(this);

        // Must run before getTabTitleList, which passes mTopLineNewsElement into the request.
        // Swapping the two calls would build the request with a null element.
        initData();
        initTitleBar();
        getTabTitleList();
        initImgBackEvent();
        // Assigned after the request is queued. It is still set in time because Volley delivers
        // the response on the main thread after this method returns, and only then does the
        // page-building thread read myContext.
        myContext = getContext();

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initView() {
        LogUtils.i(TAG, "initView()");

    }

    private void initTitleBar() {
        ViewUtil.invisible(imgBack);
        tvTitle.setText(Utils.getString(R.string.new_dynamic));
        mSmartTabLayout.setDistributeEvenly(false);

    }

    /**
     * Parsed title list with the extra first entry added. It is replaced on every successful
     * response.
     */
    private List<TopLineTitleBean> mTitleList;
    /**
     * Kept in a field so onDestroyView can cancel it if the view goes away before a reply arrives.
     */
    private ListStringRequest mTitleRequest;

    /**
     * Shows the loading state, then sends one request through the application-wide Volley queue.
     * Success hides the load-state view and hands the list to initTabLayoutView. Failure leaves
     * that view visible in its failed state, and nothing here retries.
     */
    private void getTabTitleList() {
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        mTitleRequest = new ListStringRequest(mTopLineNewsElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ViewUtil.gone(mLoadStateView);
                        Gson gson = new Gson();
                        // A response that parses to null is treated as an empty list;
                        // an empty list still yields the single "全部" tab.
                        mTitleList = gson.fromJson(response, new TypeToken<List<TopLineTitleBean>>() {
                        }.getType());
                        if (mTitleList == null) {
                            mTitleList = new ArrayList<>();
                        }
                        LogUtils.i(TAG, mTitleList.toString());
                        // The added entry has only its val set and its code is never set. For
                        // example, a reply with titles A and B yields three tabs: the added one at
                        // index 0, then A and B.
                        TopLineTitleBean topLineTitleBean = new TopLineTitleBean();
                        topLineTitleBean.setVal("全部");
                        mTitleList.add(0, topLineTitleBean);
                        initTabLayoutView(mTitleList);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mLoadStateView.loadDataFail();

            }
        });
        MyApplication.getInstance().addToRequestQueue(mTitleRequest);

    }


    private void initImgBackEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    /**
     * Subscription from initTabLayoutView. It is disposed in onDestroyView so pages built on the
     * worker thread are not delivered to views that are already unbound.
     */
    private Disposable mSubscriber;
    private Context myContext;

    /**
     * Builds the page list off the main thread and delivers it once. The page order matches
     * titleList, so tab index i shows titleList.get(i).
     */
    private void initTabLayoutView(final List<TopLineTitleBean> titleList) {
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> emitter) throws Exception {
                // Uses myContext, which onCreateView sets before any response can trigger this.
                FragmentPagerItems pages = new FragmentPagerItems(myContext);
                for (TopLineTitleBean topLineTitleBean : titleList) {
                    Bundle bundle = new Bundle();
                    bundle.putString(TITLE_CODE, topLineTitleBean.getCode());
                    pages.add(FragmentPagerItem.of(topLineTitleBean.getVal(), TopLineNewsFragment.class, bundle));
                }
                emitter.onNext(pages);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DefaultObserver<FragmentPagerItems>() {
                    @Override
                    public void onNext(FragmentPagerItems fragmentPagerItems) {
                        super.onNext(fragmentPagerItems);
                        // getChildFragmentManager nests the tab pages inside this fragment, so
                        // they are created and destroyed along with it.
                        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(
                                getChildFragmentManager(), fragmentPagerItems);
                        // If setAdapter throws, the catch block still links the tab layout and
                        // selects the first page. The same two calls then run again after the
                        // block in both cases.
                        try {
                            mViewPager.setAdapter(adapter);
                        } catch (Exception e) {
                            mSmartTabLayout.setViewPager(mViewPager);
                            mViewPager.setCurrentItem(0);
                        }
                        // The adapter is set first, then the tab layout is linked to the pager,
                        // then index 0 (the added first tab) is selected.
                        mSmartTabLayout.setViewPager(mViewPager);
                        mViewPager.setCurrentItem(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Created in initData and passed as the first argument of the title request.
     */
    private TopLineNewsElement mTopLineNewsElement;

    private void initData() {//数据的初始化 data initialization
        mTopLineNewsElement = new TopLineNewsElement();
    }

    /**
     * greenrobot EventBus of this package throws on register when a subscriber has no public
     * onEvent method, so this method lets register in onCreateView succeed. Refresh events arrive
     * here and nothing is done with them.
     */
    public void onEvent(HomeRefreshEvent event) {
    }

    @Override
    public void showView(int type) {
    }

    @Override
    public void resetView() {
    }

    private void loadSavedData(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i(TAG, "onDestroyView()");
        // Cancelling the request keeps onResponse or onErrorResponse from running against views
        // that are about to be unbound.
        if (mTitleRequest != null) {
            mTitleRequest.cancel();
        }
        if (mSubscriber != null) {
            mSubscriber.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
