/*
 * Hosts the house selection screen. onCreate reads a project id from the launching intent, adds a
 * HouseBuildingFragment to the container on first launch, and builds a Dagger component whose
 * HouseBuildingModule receives that fragment and project id. After recreation the restored
 * fragment is looked up in the container and injected again with the id from the intent. The title
 * bar gets a fixed title and its back icon finishes the activity.
 */
package com.evritor.community.individuation.ehouse.house;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.di.components.DaggerHouseBuildingComponent;
import com.evritor.community.di.modules.HouseBuildingModule;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.ixdatec.community.office.R;

/**
 * Describe:房屋选择
 */
public class HouseBuildingActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @Override
    protected int getLayout() {
        return R.layout.activity_house_building;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read on every create, so a recreated activity passes the same id to the restored
        // fragment's module.
        String projectId = getIntent().getStringExtra("key_project_id");

        HouseBuildingFragment fragment;
        // The fragment is created only on first launch; a restored fragment is injected again.
        if (savedInstanceState == null) {
            fragment = new HouseBuildingFragment();
            //设置activity布局
            addFragment(R.id.fragmentContainer, fragment);
            initializeInjector(fragment, projectId);
        } else {
            fragment = (HouseBuildingFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            // With no fragment in the container there is nothing to pass to the module, so
            // injection is skipped.
            if (fragment != null) {
                initializeInjector(fragment, projectId);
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
     * The presenter from getPresenter is not stored; the link to the fragment is the module built
     * with it.
     */
    private void initializeInjector(HouseBuildingFragment fragment, String projectId) {
        DaggerHouseBuildingComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .houseBuildingModule(new HouseBuildingModule(fragment,projectId))
                .build()
                .getPresenter();
    }
}
