/*
 * Loads and lists the members of one house, and lets the user delete a member or open
 * AddHouseMemberActivity. The presenter is built with this view and the HouseBean from the intent,
 * and it must reach this view through setPresenter before start is called. It drives the screen
 * through showLoading, hideLoading, loadFail and showHouseMembers. start reloads the list and is
 * called on create, on a tap of the load-state view, and after a successful add.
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
import com.evritor.community.di.components.DaggerHouseMembersComponent;
import com.evritor.community.di.modules.HouseMembersModule;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.bean.HouseMemberBean;
import com.evritor.community.individuation.ehouse.present.HouseMembersContract;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * 房屋成员：the members of one house ("key_house_bean"); "删除" removes a member, "添加成员" opens
 * AddHouseMemberActivity and the list reloads after a member was added.
 */
public class HouseMembersActivity extends BaseSwipBackAppCompatActivity implements HouseMembersContract.View {
    /**
     * Request code for AddHouseMemberActivity, checked in onActivityResult.
     */
    private static final int REQUEST_ADD_MEMBER = 1;
    private LoadStateView mLoadingView;
    private RecyclerView mRecyclerView;
    private HouseMembersContract.Presenter mPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_house_members;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required: getUnitName is called on it below with no null check, and MyHouseActivity
        // supplies the tapped house. It is final so the add-member listener can pass it on.
        final HouseBean houseBean = getIntent().getParcelableExtra("key_house_bean");
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.ehouse_house_members);
        findViewById(R.id.img_back_action_bar_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_unit_name)).setText(houseBean.getUnitName());
        mLoadingView = (LoadStateView) findViewById(R.id.loadingView);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping the load-state view, for example after a failure, retries the load.
        mLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.start();
            }
        });
        findViewById(R.id.tv_add_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HouseMembersActivity.this, AddHouseMemberActivity.class);
                intent.putExtra("key_house_bean", houseBean);
                startActivityForResult(intent, REQUEST_ADD_MEMBER);
            }
        });
        // The built presenter is not kept here; mPresenter is filled by setPresenter, and the
        // start call below needs it to be set.
        DaggerHouseMembersComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .houseMembersModule(new HouseMembersModule(this, houseBean))
                .build()
                .getHouseMembersPresenter();
        mPresenter.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen returned RESULT_OK with its success flag true; a cancel
        // or a missing flag keeps the current list.
        if (requestCode == REQUEST_ADD_MEMBER && resultCode == Activity.RESULT_OK
                && data != null && data.getBooleanExtra("result_add_house_member_success", false)) {
            mPresenter.start();
        }
    }

    @Override
    public void setPresenter(HouseMembersContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHouseMembers(final List<HouseMemberBean> members) {
        // A new adapter per load replaces the old one, so the list always shows exactly the
        // members of the last result.
        BaseQuickAdapter<HouseMemberBean, BaseViewHolder> adapter = new BaseQuickAdapter<HouseMemberBean, BaseViewHolder>(R.layout.item_house_member, members) {
            @Override
            protected void convert(BaseViewHolder helper, HouseMemberBean item) {
                helper.setText(R.id.tv_member_name, item.getCustName());
                helper.setText(R.id.tv_member_phone, item.getCustPhone());
                helper.setText(R.id.tv_member_type, item.getReviewTypeName());
                // Registers only the delete view for child clicks; there is no item click
                // listener, so other parts of the row ignore taps.
                helper.addOnClickListener(R.id.tv_member_delete);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter was built on, so it names the tapped
                // row as long as that list is not changed in between.
                mPresenter.deleteHouseMember(members.get(position));
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        // The list is hidden while loading and shown again only by hideLoading.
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
        ViewUtil.gone(mRecyclerView);
        // isEmptyData picks the empty-member message; otherwise the load-failure view is shown,
        // and a tap on it retries.
        if (isEmptyData) {
            mLoadingView.loadEmpty(R.string.load_state_empty_member);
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
