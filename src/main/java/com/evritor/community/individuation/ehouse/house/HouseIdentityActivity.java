package com.evritor.community.individuation.ehouse.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.di.components.DaggerHouseOwnerIdentityComponent;
import com.evritor.community.di.modules.HouseOwnerIdentityModule;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.utils.CacheUtils;
import com.ixdatec.community.office.R;

/**
 * 房屋认证：the user first picks the house (building, then unit, in HouseBuildingActivity); the
 * owner form for that unit then asks for an auth code and identifies the user as its owner.
 */
public class HouseIdentityActivity extends BaseSwipBackAppCompatActivity {
    private static final int REQUEST_HOUSE = 1;
    private TextView mTvChooseHouse;

    @Override
    protected int getLayout() {
        return R.layout.activity_house_identity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.ehouse_house_identity);
        findViewById(R.id.img_back_action_bar_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvChooseHouse = (TextView) findViewById(R.id.tv_choose_house);
        mTvChooseHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HouseIdentityActivity.this, HouseBuildingActivity.class);
                intent.putExtra("key_project_id", CacheUtils.getProjectId());
                startActivityForResult(intent, REQUEST_HOUSE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HOUSE && resultCode == Activity.RESULT_OK && data != null) {
            HouseBuildingBean unit = (HouseBuildingBean) data.getSerializableExtra("result_selected_house_building");
            mTvChooseHouse.setText(unit.getName());
            HouseOwnerIdentityFragment fragment = new HouseOwnerIdentityFragment();
            DaggerHouseOwnerIdentityComponent.builder()
                    .applicationComponent(getApplicationComponent())
                    .activityModule(getActivityModule())
                    .houseOwnerIdentityModule(new HouseOwnerIdentityModule(fragment, CacheUtils.getProjectId(), unit.getId()))
                    .build()
                    .getHouseOwnerIdentityPresenter();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
