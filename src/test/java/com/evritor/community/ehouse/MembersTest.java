/*
 * Walks the owner's member management for 1号楼101室: open my houses, tap the single house to reach
 * its members, add a renter, then delete that renter again. The members activity learns of the
 * addition only through the result passed to it with receiveResult. The count taken before the add
 * is the baseline for both the add check and the delete check.
 */
package com.evritor.community.ehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evritor.community.individuation.ehouse.house.AddHouseMemberActivity;
import com.evritor.community.individuation.ehouse.house.HouseMembersActivity;
import com.evritor.community.individuation.ehouse.house.MyHouseActivity;
import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    /** The owner's members screen of 1号楼101室, opened from my houses. */
    private static HouseMembersActivity openMembers() throws Exception {
        House.signIn("13800000001");
        MyHouseActivity houses = Robolectric.buildActivity(MyHouseActivity.class).setup().get();
        // My houses lists exactly one house for this account, and row 0 leads to that house's
        // members.
        House.clickRow(houses, 1, 0);
        Intent toMembers = shadowOf(houses).getNextStartedActivity();
        return Robolectric.buildActivity(HouseMembersActivity.class, toMembers).setup().get();
    }

    private static int count(Activity activity) {
        // -1 marks a list whose adapter is not set yet, so any wait that compares counts keeps
        // failing until data binds.
        return House.list(activity).getAdapter() == null ? -1 : House.list(activity).getAdapter().getItemCount();
    }

    @Test
    public void listsAddsAndDeletesMembers() throws Exception {
        HouseMembersActivity members = openMembers();
        assertEquals("1号楼101室", House.text(members, R.id.tv_unit_name));
        // Needs at least the owner and one other member; the actual count is recorded rather than
        // assumed.
        Await.until(() -> count(members) >= 2);
        int before = count(members);
        assertEquals("张晓", House.rowText(members, 0, R.id.tv_member_name));
        assertEquals("业主", House.rowText(members, 0, R.id.tv_member_type));

        members.findViewById(R.id.tv_add_member).performClick();
        Intent toAdd = shadowOf(members).getNextStartedActivity();
        AddHouseMemberActivity add = Robolectric.buildActivity(AddHouseMemberActivity.class, toAdd).setup().get();
        assertEquals("1号楼101室", House.text(add, R.id.tv_unit_name));
        // Submit stays off until both the name and the phone are filled, as the next three checks
        // show.
        assertFalse(add.findViewById(R.id.tv_submit).isEnabled());
        House.type(add, R.id.et_member_name, "孙悦");
        assertFalse(add.findViewById(R.id.tv_submit).isEnabled());
        House.type(add, R.id.et_member_phone, "13911112222");
        assertTrue(add.findViewById(R.id.tv_submit).isEnabled());
        // Tapping the renter row selects the member type; the idle then runs any work it posted
        // before submit is clicked.
        add.findViewById(R.id.rl_select_renter).performClick();
        shadowOf(getMainLooper()).idle();
        add.findViewById(R.id.tv_submit).performClick();
        Await.until(add::isFinishing);
        assertEquals(add.getString(R.string.toast_add_member_success), ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass results between separately built activities, so the add
        // screen's result code and intent are handed back by hand, which makes the members list
        // reload.
        shadowOf(members).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Await.until(() -> count(members) == before + 1);
        // The new member is added after the existing ones, so with before at 2 it sits at position
        // 2.
        int last = before;
        assertEquals("孙悦", House.rowText(members, last, R.id.tv_member_name));
        assertEquals("租户", House.rowText(members, last, R.id.tv_member_type));

        House.row(members, last).findViewById(R.id.tv_member_delete).performClick();
        Await.until(() -> count(members) == before);
        assertEquals(members.getString(R.string.toast_delete_member_success), ShadowToast.getTextOfLatestToast());
    }
}
