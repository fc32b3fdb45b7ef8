/*
 * Shows a project's buildings under a presenter that calls back into showLoading,
 * showBuildingList, hideLoading and loadFail. Tapping a building opens the unit screen for a
 * result. An OK result with a chosen house is passed to the host activity, which then finishes.
 * Tapping the load-state view starts the presenter again, and the presenter is destroyed along
 * with the view.
 */
package com.evritor.community.individuation.ehouse.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evritor.community.individuation.ehouse.adapter.HouseBuildingRecyclerAdapter;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.individuation.ehouse.present.HouseBuildingContract;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * 楼栋列表：the project's buildings; a building opens its units (HouseBuildingChildActivity), and
 * the unit chosen there comes back as this screen's result.
 */
public class HouseBuildingFragment extends BaseFragment implements HouseBuildingContract.View {
    @BindView(R.id.loadingView)
    LoadStateView mLoadingView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private HouseBuildingContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_building;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setPresenter must have run before this point, since start is called on mPresenter
        // without a null check.
        mPresenter.start();
    }

    @OnClick(R.id.loadingView)
    public void onClick(View view) {
        mPresenter.start();
    }

    @Override
    public void setPresenter(HouseBuildingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showBuildingList(List<HouseBuildingBean> buildingList) {
        // A new adapter each time, so a second list replaces the first instead of merging with it.
        HouseBuildingRecyclerAdapter adapter = new HouseBuildingRecyclerAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setBuildingBeanList(buildingList);
        // Set after the list, which still works because rows are bound on a later layout pass,
        // after this method returns.
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops fast repeat taps, so the unit screen is not opened twice.
                if (!Utils.isFastDoubleClick()) {
                    HouseBuildingBean bean = (HouseBuildingBean) v.getTag();
                    Intent intent = new Intent(getActivity(), HouseBuildingChildActivity.class);
                    intent.putExtra("key_house_building_children", bean);
                    // Started from the fragment so the result comes back to this fragment's
                    // onActivityResult.
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any OK result carrying the selected house, for example
        // a unit picked in the child screen, ends this screen with that same Intent.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("result_selected_house_building")) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    @Override
    public void showLoading() {
        ViewUtil.visiable(mLoadingView);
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
        // isEmptyData picks the empty-building message; any other failure shows the failure state,
        // which can be tapped to retry.
        if (isEmptyData) {
            mLoadingView.loadEmptyBuilding();
        } else {
            mLoadingView.loadDataFail();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.shwoBottomToast(getActivity(), msg);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dimissDialog() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before any presenter was set.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }
}
