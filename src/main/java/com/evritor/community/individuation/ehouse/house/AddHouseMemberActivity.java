/*
 * Hosts the add-member screen. onCreate reads the house passed by the caller, places an
 * AddHouseMemberFragment in the container on first launch, and wires it to its presenter through a
 * Dagger component built with a module that holds that fragment and house. The title bar gets a
 * fixed title and its back icon closes the activity. The fragment reports the outcome by setting
 * this activity's result.
 */
package com.evritor.community.individuation.ehouse.house;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.di.components.DaggerAddHouseMemberComponent;
import com.evritor.community.di.modules.AddHouseMemberModule;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.ixdatec.community.office.R;

public class AddHouseMemberActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_house_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Taken from the launching intent on every create, including recreation, so the restored
        // fragment is injected with the same house.
        HouseBean houseBean = getIntent().getParcelableExtra("key_house_bean");
        AddHouseMemberFragment fragment;
        // After recreation the fragment already exists, so only the restored fragment is injected.
        if (savedInstanceState == null) {
            fragment = new AddHouseMemberFragment();
            //设置activity布局
            addFragment(R.id.fragmentContainer, fragment);
            initializeInjector(fragment,houseBean);
        } else {
            fragment = (AddHouseMemberFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            // Injection needs a fragment instance, so when no restored fragment is found in the
            // container it is skipped.
            if (fragment != null) {
                initializeInjector(fragment, houseBean);
            }
        }
        initContentView();
        initEvent();
    }

    private void initContentView() {
        tvTitle.setText("我的房屋");
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * The presenter returned by the component is not kept here; the module receives the fragment
     * and house, and the fragment's mPresenter must be set through setPresenter before its
     * onViewCreated calls start.
     */
    private void initializeInjector(AddHouseMemberFragment fragment,HouseBean houseBean) {
        DaggerAddHouseMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .addHouseMemberModule(new AddHouseMemberModule(fragment,houseBean))
                .build()
                .getAddHouseMemberPresenter();
    }
}
