/*
 * Shows the project's business services in a four-column grid and opens the detail page of the
 * tapped service. onCreate binds the views and sets the title from the module passed in the
 * intent, falling back to a fixed string. It builds the adapter over mList and then calls
 * loadServices. loadServices shows the load-state view and requests the services of the current
 * project, then shows failure, an empty message or the filled grid. A tap on back finishes the
 * screen, a tap on the load state retries, and onDestroy cancels the pending request.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.supero.data.ServiceGridItemInfo;
import com.evritor.community.supero.download.AppServiceListElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 企业服务申请: the business services of the project, in a grid; a service opens its detail page,
 * where the user applies. A failed load can be retried by tapping the failure text.
 */
public class ApplyServiceActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;

    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private final List<ServiceGridItemInfo> mList = new ArrayList<>();
    private BaseQuickAdapter<ServiceGridItemInfo, BaseViewHolder> mAdapter;
    private AppServiceListElement mAppServiceListElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_service);
        ButterKnife.bind(this);
        // The extra may be absent, which gives null, and the name may be null; either case makes
        // the title use R.string.title_apply_service.
        RetFunctionModuleNavigate.FunctionModuleInfo module =
                (RetFunctionModuleNavigate.FunctionModuleInfo) getIntent().getSerializableExtra("key_code_module_info");
        mTvTitleActionBarTop.setText(module != null && module.getName() != null
                ? module.getName() : getString(R.string.title_apply_service));
        // The grid is looked up directly, not through a bound field.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcl_apply_service);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new BaseQuickAdapter<ServiceGridItemInfo, BaseViewHolder>(R.layout.item_apply_service, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final ServiceGridItemInfo item) {
                helper.setText(R.id.tv_service_item, item.getName());
                // The placeholder and the error image are the same drawable, so a slow load and a
                // failed load look alike.
                Glide.with(ApplyServiceActivity.this).load(item.getImg())
                        .placeholder(R.drawable.pic_smallpicplaceholder)
                        .error(R.drawable.pic_smallpicplaceholder)
                        .into((ImageView) helper.getView(R.id.iv_service_item));
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fast repeated taps are dropped, so one double tap opens only one detail
                        // page.
                        if (!Utils.isFastDoubleClick()) {
                            Intent intent = new Intent(ApplyServiceActivity.this, BusinessServiceActivity.class);
                            // The detail page gets the service id under "businessId".
                            intent.putExtra("businessId", item.getId());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        // One element serves every load and is also what onDestroy passes to cancel the pending
        // request.
        mAppServiceListElement = new AppServiceListElement();
        loadServices();
    }

    private void loadServices() {
        // The load state is shown again on each call, retries included, so the old failure or
        // empty text is replaced by the loading view.
        ViewUtil.visiable(mLayoutLoadingStatus);
        mLayoutLoadingStatus.loading();
        // The project id is read on each call, so a retry uses whatever project is cached at that
        // moment.
        mAppServiceListElement.setParams(CacheUtils.getProjectId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mAppServiceListElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<ServiceGridItemInfo> list = mAppServiceListElement.parseResponseData(response);
                        // A null list from parsing counts as failure and an empty list gets its
                        // own message. For example, three services hide the load state and fill
                        // the grid with three cells.
                        if (list == null) {
                            mLayoutLoadingStatus.loadDataFail();
                        } else if (list.isEmpty()) {
                            mLayoutLoadingStatus.loadEmpty(R.string.empty_apply_service);
                        } else {
                            ViewUtil.gone(mLayoutLoadingStatus);
                            // Clearing and then adding keeps the list object that the adapter
                            // holds, so notifyDataSetChanged shows the new rows.
                            mList.clear();
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        mLayoutLoadingStatus.loadNetWorkFail();
                    }
                }));
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back_action_bar_top) {
            finish();
        } else if (!mLayoutLoadingStatus.isLoading()) {
            loadServices();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests for this element are cancelled before the activity is destroyed, so no
        // load is left outstanding for the finished screen.
        MyApplication.getInstance().cancelPendingRequests(mAppServiceListElement);
        super.onDestroy();
    }
}
