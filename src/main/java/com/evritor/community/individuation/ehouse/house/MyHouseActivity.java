/*
 * Loads the user's houses through the presenter and lists each one with its unit name and
 * identity. Tapping a house opens HouseMembersActivity for it, and the identity button opens
 * HouseIdentityActivity. start loads the list on create, on a tap of the load-state view, and
 * whenever the identity screen returns RESULT_OK. The presenter answers through showLoading,
 * hideLoading, loadFail and showHouseList.
 */
package com.evritor.community.individuation.ehouse.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.di.components.DaggerMyHouseComponent;
import com.evritor.community.di.modules.MyHouseModule;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.present.MyHouseContract;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * 我的房屋：the user's houses with the user's identity in each; a house opens its members, "认证房屋"
 * identifies one more.
 */
public class MyHouseActivity extends BaseSwipBackAppCompatActivity implements MyHouseContract.View {
    /**
     * Request code of HouseIdentityActivity, checked in onActivityResult.
     */
    private static final int REQUEST_IDENTITY = 1;
    private LoadStateView mLoadingView;
    private RecyclerView mRecyclerView;
    private MyHouseContract.Presenter mPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_house;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.ehouse_my_house);
        findViewById(R.id.img_back_action_bar_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoadingView = (LoadStateView) findViewById(R.id.loadingView);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping the load-state view, such as the failure view, runs the load again.
        mLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.start();
            }
        });
        findViewById(R.id.tv_identity_house).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched with no extras; the identity screen reads the project id from
                // CacheUtils itself.
                startActivityForResult(new Intent(MyHouseActivity.this, HouseIdentityActivity.class), REQUEST_IDENTITY);
            }
        });
        // The returned presenter is dropped; mPresenter comes only from setPresenter and must be
        // set before the start call below.
        DaggerMyHouseComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .myHouseModule(new MyHouseModule(this))
                .build()
                .getMyHousePresenter();
        mPresenter.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the list, with or without data; a back press or the back arrow
        // sets no OK result and keeps the list.
        if (requestCode == REQUEST_IDENTITY && resultCode == Activity.RESULT_OK) {
            mPresenter.start();
        }
    }

    @Override
    public void setPresenter(MyHouseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHouseList(final List<HouseBean> houseBeanList) {
        // Each load builds a fresh adapter on the new list, which replaces the old rows.
        BaseQuickAdapter<HouseBean, BaseViewHolder> adapter = new BaseQuickAdapter<HouseBean, BaseViewHolder>(R.layout.item_my_house, houseBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, HouseBean item) {
                helper.setText(R.id.tv_house_unit_name, item.getUnitName());
                helper.setText(R.id.tv_house_review_type, item.getReviewTypeName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyHouseActivity.this, HouseMembersActivity.class);
                // The HouseBean goes as a Parcelable extra under the key HouseMembersActivity
                // reads. It is started without a result, so this list does not reload after
                // members change.
                intent.putExtra("key_house_bean", houseBeanList.get(position));
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        // Loading hides the list; only hideLoading brings it back.
        ViewUtil.gone(mRecyclerView);
        mLoadingView.loading();
    }

    @Override
    public void hideLoading() {
        ViewUtil.gone(mLoadingView);
        ViewUtil.visiable(mRecyclerView);
    }

    @Override
    public void loadFail(boolean isEmptyData) {
        // isEmptyData picks the empty-house message; otherwise the load-failure view is shown, and
        // a tap on it retries.
        if (isEmptyData) {
            mLoadingView.loadEmpty(R.string.load_state_empty_house);
        } else {
            mLoadingView.loadDataFail();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.shwoBottomToast(this, msg);
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void dimissDialog() {
        dissmissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if setPresenter never ran.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }
}
