/*
 * Lets the user pick a unit through HouseBuildingActivity and an identity among three tabs, then
 * shows the matching form fragment with a freshly built presenter. Both choices feed showForm: a
 * tab click stores the review type, and a returned unit is stored in mUnit. Each call replaces the
 * container's fragment, but only once a unit exists. The form fragment, not this activity, sets
 * the RESULT_OK result and finishes the screen.
 */
package com.evritor.community.individuation.ehouse.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.di.components.DaggerHouseFamilyOrRenterIdentityComponent;
import com.evritor.community.di.components.DaggerHouseOwnerIdentityComponent;
import com.evritor.community.di.modules.HouseFamilyOrRenterIdentityModule;
import com.evritor.community.di.modules.HouseOwnerIdentityModule;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.utils.CacheUtils;
import com.ixdatec.community.office.R;

/**
 * 房屋认证：the user picks the house (building, then unit, in HouseBuildingActivity) and who he is
 * there: the owner form asks for an auth code, the family member's or renter's form only for name
 * and phone.
 */
public class HouseIdentityActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Request code matched in onActivityResult for the unit picker.
     */
    private static final int REQUEST_HOUSE = 1;
    /** reviewType: 1 owner, 2 family member, 3 renter. */
    private static final int[] IDENTITY_VIEWS = {R.id.tv_identity_owner, R.id.tv_identity_family, R.id.tv_identity_renter};
    private TextView mTvChooseHouse;
    /**
     * Null until a unit comes back from the picker; while it is null, no form is shown.
     */
    private HouseBuildingBean mUnit;
    /**
     * Starts on the owner identity, so the owner tab is selected on launch.
     */
    private String mReviewType = "1";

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
        for (int i = 0; i < IDENTITY_VIEWS.length; i++) {
            // Final per iteration so each listener keeps its own value: index 0 gives "1", and
            // index 2 gives "3".
            final String reviewType = String.valueOf(i + 1);
            findViewById(IDENTITY_VIEWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectIdentity(reviewType);
                }
            });
        }
        // Marks the default tab; showForm returns at once here because no unit has been chosen
        // yet.
        selectIdentity(mReviewType);
    }

    private void selectIdentity(String reviewType) {
        mReviewType = reviewType;
        for (int i = 0; i < IDENTITY_VIEWS.length; i++) {
            // Only the view whose position plus one equals reviewType is selected; for example,
            // "2" selects tv_identity_family and clears the other two.
            findViewById(IDENTITY_VIEWS[i]).setSelected(String.valueOf(i + 1).equals(reviewType));
        }
        showForm();
    }

    /** The form of the chosen identity for the chosen unit, with its presenter. */
    private void showForm() {
        if (mUnit == null) {
            return;
        }
        // Every call builds a new fragment and component, so switching tabs or units drops
        // whatever was typed into the previous form.
        Fragment fragment;
        if ("1".equals(mReviewType)) {
            HouseOwnerIdentityFragment owner = new HouseOwnerIdentityFragment();
            // The returned presenter is discarded; the fragment depends on setPresenter having run
            // by the time its onViewCreated calls start.
            DaggerHouseOwnerIdentityComponent.builder()
                    .applicationComponent(getApplicationComponent())
                    .activityModule(getActivityModule())
                    .houseOwnerIdentityModule(new HouseOwnerIdentityModule(owner, CacheUtils.getProjectId(), mUnit.getId()))
                    .build()
                    .getHouseOwnerIdentityPresenter();
            fragment = owner;
        } else {
            HouseFamilyOrRenterIdentityFragment member = new HouseFamilyOrRenterIdentityFragment();
            DaggerHouseFamilyOrRenterIdentityComponent.builder()
                    .applicationComponent(getApplicationComponent())
                    .activityModule(getActivityModule())
                    .houseFamilyOrRenterIdentityModule(new HouseFamilyOrRenterIdentityModule(member, mUnit.getId(), mReviewType))
                    .build()
                    .getHouseFamilyOrRenterIdentityPresenter();
            fragment = member;
        }
        // replace removes the old form, and the old form's onDestroyView then destroys its
        // presenter.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HOUSE && resultCode == Activity.RESULT_OK && data != null) {
            // The unit comes back as a Serializable extra; its name labels the picker, and
            // showForm rebuilds the form for the current tab.
            mUnit = (HouseBuildingBean) data.getSerializableExtra("result_selected_house_building");
            mTvChooseHouse.setText(mUnit.getName());
            showForm();
        }
    }
}
