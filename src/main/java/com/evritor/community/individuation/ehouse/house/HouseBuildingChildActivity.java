/*
 * Shows one level of the building hierarchy. The node comes from the intent extra, or from
 * CacheUtils when the intent carries none, and its name becomes the title. On first launch a
 * HouseBuildingChildFragment receives the node in its arguments under the same key. Selection
 * results are set by that fragment; this activity only closes on the back icon.
 */
package com.evritor.community.individuation.ehouse.house;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.utils.CacheUtils;
import com.ixdatec.community.office.R;

/**
 * Describe:房屋级联子类别列表
 */
public class HouseBuildingChildActivity extends BaseSwipBackAppCompatActivity{

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @Override
    protected int getLayout() {
        return R.layout.activity_house_building_child;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        HouseBuildingBean houseBuildingBean = (HouseBuildingBean) getIntent().getSerializableExtra("key_house_building_children");
        // Falling back to the cached bean keeps the title and list filled when the activity is
        // started without the extra.
        if (houseBuildingBean == null){
            houseBuildingBean = CacheUtils.getHouseBuildingBean();
        }
        tvTitle.setText(houseBuildingBean.getName());
        HouseBuildingChildFragment fragment;
        // On recreation the fragment manager restores the fragment together with its arguments, so
        // it is neither rebuilt nor added again.
        if (savedInstanceState == null) {
            fragment = new HouseBuildingChildFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_house_building_children",houseBuildingBean);
            fragment.setArguments(bundle);
            //设置activity布局
            addFragment(R.id.fragmentContainer, fragment);
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
