/*
 * Covers joining a house from the app in two ways: as owner, through the building and unit chooser
 * and an auth code, and as renter of a house that already has an owner. Screens are built one at a
 * time with Robolectric and joined by hand. Each started intent is taken with
 * getNextStartedActivity, and each finished screen's result code and intent are given back with
 * receiveResult, child first. identityIn then reads the user's role for a unit off the my houses
 * list.
 */
package com.evritor.community.ehouse;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;

import com.evritor.community.individuation.ehouse.house.HouseBuildingActivity;
import com.evritor.community.individuation.ehouse.house.HouseBuildingChildActivity;
import com.evritor.community.individuation.ehouse.house.HouseIdentityActivity;
import com.evritor.community.individuation.ehouse.house.MyHouseActivity;
import com.evritor.community.testing.Await;
import com.google.gson.Gson;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyHouseTest {

    /** Picks building 1号楼, unit 1号楼102室 from the identity screen and hands the unit back to it. */
    private static void chooseUnit102(HouseIdentityActivity identity) throws Exception {
        identity.findViewById(R.id.tv_choose_house).performClick();
        Intent toBuildings = shadowOf(identity).getNextStartedActivity();
        HouseBuildingActivity buildings = Robolectric.buildActivity(HouseBuildingActivity.class, toBuildings).setup().get();
        // Two buildings are listed; row 0 is 1号楼, as the title of the unit screen then confirms.
        House.clickRow(buildings, 2, 0);
        Intent toUnits = shadowOf(buildings).getNextStartedActivity();
        HouseBuildingChildActivity units = Robolectric.buildActivity(HouseBuildingChildActivity.class, toUnits).setup().get();
        assertEquals("1号楼", House.text(units, R.id.tv_title_action_bar_top));
        // Of the two units, row 1 is 1号楼102室; picking it finishes the unit screen with that unit
        // as its result.
        House.clickRow(units, 2, 1);
        ShadowActivity shadowUnits = shadowOf(units);
        assertTrue(units.isFinishing());
        // Giving that result to the building screen makes it finish as well and pass the unit on.
        // Results therefore go back child first: units to buildings, then buildings to identity.
        shadowOf(buildings).receiveResult(toUnits, shadowUnits.getResultCode(), shadowUnits.getResultIntent());
        assertTrue(buildings.isFinishing());
        shadowOf(identity).receiveResult(toBuildings, shadowOf(buildings).getResultCode(), shadowOf(buildings).getResultIntent());
        assertEquals("1号楼102室", House.text(identity, R.id.tv_choose_house));
    }

    @Test
    public void identifiesAsOwnerAndListsTheHouse() throws Exception {
        House.signIn("13800000003");
        MyHouseActivity houses = Robolectric.buildActivity(MyHouseActivity.class).setup().get();
        // Either a visible list or the empty-house text means the first load has finished; account
        // 13800000003 may have no house yet.
        Await.until(() -> House.list(houses).getVisibility() == android.view.View.VISIBLE
                || houses.getString(R.string.load_state_empty_house).equals(House.text(houses, R.id.tv_load_state)));
        houses.findViewById(R.id.tv_identity_house).performClick();
        Intent toIdentity = shadowOf(houses).getNextStartedActivity();
        HouseIdentityActivity identity = Robolectric.buildActivity(HouseIdentityActivity.class, toIdentity).setup().get();
        chooseUnit102(identity);
        // The auth-code button turns enabled once the chosen unit is handled, so the form is
        // filled only after that.
        Await.until(() -> identity.findViewById(R.id.tv_request_auth_code) != null && identity.findViewById(R.id.tv_request_auth_code).isEnabled());

        House.type(identity, R.id.et_owner_name, "王强");
        House.type(identity, R.id.et_owner_phone, "13800000003");
        // Here the phone is accepted, so a code is sent and the code field opens. Submit stays off
        // until a code is typed.
        identity.findViewById(R.id.tv_request_auth_code).performClick();
        Await.until(() -> identity.findViewById(R.id.et_auth_code).isEnabled());
        assertEquals(identity.getString(R.string.toast_auth_code_sended_success), ShadowToast.getTextOfLatestToast());
        assertTrue(!identity.findViewById(R.id.tv_submit).isEnabled());
        // 000003 is accepted for this phone, so submit finishes the screen with RESULT_OK.
        House.type(identity, R.id.et_auth_code, "000003");
        identity.findViewById(R.id.tv_submit).performClick();
        Await.until(identity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(identity).getResultCode());

        // Handing the result back makes my houses reload; the wait ends once a row for the new
        // unit appears.
        shadowOf(houses).receiveResult(toIdentity, Activity.RESULT_OK, shadowOf(identity).getResultIntent());
        Await.until(() -> identityIn(houses, "1号楼102室") != null);
        assertEquals("业主", identityIn(houses, "1号楼102室"));
    }

    @Test
    public void identifiesAsRenterOfAHouseWithAnOwner() throws Exception {
        House.signIn("13800000003");
        // Built without a starting intent; the unit is again given as a chooser result, which
        // skips the building screens.
        HouseIdentityActivity identity = Robolectric.buildActivity(HouseIdentityActivity.class).setup().get();
        identity.findViewById(R.id.tv_choose_house).performClick();
        Intent unit = new Intent().putExtra("result_selected_house_building",
                new Gson().fromJson("{\"id\":\"u101\",\"name\":\"1号楼101室\",\"level\":\"4\"}", HouseBuildingBean.class));
        shadowOf(identity).receiveResult(shadowOf(identity).getNextStartedActivity(), Activity.RESULT_OK, unit);
        // Choosing renter switches the form to member name and phone fields, and submit stays off
        // until both are typed.
        identity.findViewById(R.id.tv_identity_renter).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(identity.findViewById(R.id.tv_identity_renter).isSelected());
        assertFalse(identity.findViewById(R.id.tv_submit).isEnabled());
        // 13800000003 now claims renter in u101, which already has an owner, and submit goes
        // through without an auth code.
        House.type(identity, R.id.et_member_name, "刘洋");
        House.type(identity, R.id.et_member_phone, "13800000003");
        identity.findViewById(R.id.tv_submit).performClick();
        Await.until(identity::isFinishing);
        assertEquals(identity.getString(R.string.toast_identity_success_welcome_home), ShadowToast.getTextOfLatestToast());

        // A new my houses screen loads its list from the server, so the renter entry must appear
        // without any result being handed back.
        MyHouseActivity houses = Robolectric.buildActivity(MyHouseActivity.class).setup().get();
        Await.until(() -> identityIn(houses, "1号楼101室") != null);
        assertEquals("租户", identityIn(houses, "1号楼101室"));
    }

    /** The user's identity in the house of that name on the list, or null. */
    private static String identityIn(MyHouseActivity houses, String unitName) {
        RecyclerView list = House.list(houses);
        // Because the adapter is checked in the loop condition, the method returns null instead of
        // failing while the list is still unset.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (unitName.equals(House.rowText(houses, i, R.id.tv_house_unit_name))) {
                return House.rowText(houses, i, R.id.tv_house_review_type);
            }
        }
        return null;
    }
}
