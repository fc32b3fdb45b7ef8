/*
 * Lists the children of one building node and lets the user walk down the tree. A child marked as
 * the end of the hierarchy is returned to the caller as the selection, while any other child opens
 * a new HouseBuildingChildActivity one level deeper. Each level waits for the deeper one's result
 * and passes a selection straight up, so choosing a leaf closes the whole chain of levels. A node
 * with no children shows the empty-building state instead of the list.
 */
package com.evritor.community.individuation.ehouse.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evritor.community.adapter.itemdecoration.HorizontalDividerItemDecoration;
import com.evritor.community.individuation.ehouse.adapter.HouseBuildingRecyclerAdapter;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

/**
 * 我的楼栋页面
 */

public class HouseBuildingChildFragment extends BaseFragment {
    @BindView(R.id.loadingView)
    LoadStateView mLoadingView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_building_child;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        HouseBuildingBean houseBuildingBean = (HouseBuildingBean) arguments.getSerializable("key_house_building_children");
        // A missing bean, a null child list and an empty child list are all treated as empty.
        if (houseBuildingBean == null || houseBuildingBean.getChildren() == null|| houseBuildingBean.getChildren().isEmpty()) {
            mLoadingView.loadEmptyBuilding();
        } else {
            ViewUtil.gone(mLoadingView);
            ViewUtil.visiable(mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The divider color is transparent, so no line is drawn between rows.
            RecyclerView.ItemDecoration dividerItem = new HorizontalDividerItemDecoration.Builder(getActivity()).
                    color(android.R.color.transparent).build();
            mRecyclerView.addItemDecoration(dividerItem);
            HouseBuildingRecyclerAdapter mAdapter = new HouseBuildingRecyclerAdapter();
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setBuildingBeanList(houseBuildingBean.getChildren());
            mAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that come too close together are ignored, which stops one tap from
                    // opening the same level twice.
                    if (!Utils.isFastDoubleClick())
                    {
                        // The clicked view's tag is read as the child bean; a view without one is
                        // ignored.
                        HouseBuildingBean houseBuildingBean = (HouseBuildingBean) v.getTag();
                        if (houseBuildingBean != null)
                        {
                            if (houseBuildingBean.isEndChildren())
                            {
                                Intent intent = new Intent();
                                intent.putExtra("result_selected_house_building", houseBuildingBean);
                                getActivity().setResult(getActivity().RESULT_OK, intent);
                                getActivity().finish();
                            } else {
                                Intent intent = new Intent(getActivity(),HouseBuildingChildActivity.class);
                                intent.putExtra("key_house_building_children",houseBuildingBean);
                                // Request code 0 is not checked in onActivityResult; only the
                                // result code and the extra decide.
                                startActivityForResult(intent,0);
                            }
                        }

                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example with three levels, building, unit and room: picking a room finishes level three
        // with RESULT_OK, and this check passes in level two, which hands the same intent up and
        // finishes; level one then does the same. A back press gives a non-OK result, so this
        // level stays open for another choice.
        if(resultCode== getActivity().RESULT_OK && data != null && data.hasExtra("result_selected_house_building")){
            getActivity().setResult(getActivity().RESULT_OK, data);
            getActivity().finish();
        }
    }
}
