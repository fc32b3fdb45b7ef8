/*
 * Tests the steward screen. It loads the signed-in user's steward, lets another steward be picked
 * from a popup address list, and opens a call dialog whose confirm starts a dial intent. It also
 * loads again after recreation, and asks a user with no house to identify one. The popup and the
 * dialog are reached through Robolectric shadows and the fragment manager, so each step waits for
 * the view it needs before touching it.
 */
package com.evritor.community.ehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evritor.community.individuation.ehouse.house.HouseIdentityActivity;
import com.evritor.community.individuation.ehouse.steward.MyStewardActivity;
import com.evritor.community.testing.Await;
import com.evritor.community.testing.Taps;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StewardTest {

    /**
     * Returns null until the screen has shown a fragment under that tag.
     */
    private static DialogFragment dialog(MyStewardActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void callsTheStewardChosenFromTheAddressList() throws Exception {
        House.signIn("13800000001");
        MyStewardActivity activity = Robolectric.buildActivity(MyStewardActivity.class).setup().get();
        // The steward name is the sign that loading has finished; the phone and WeChat id are read
        // straight after it.
        Await.until(() -> "陈管家".equals(House.text(activity, R.id.tv_steward_name)));
        assertEquals("13700000011", House.text(activity, R.id.tv_steward_phone));
        assertEquals("chen_steward", House.text(activity, R.id.tv_steward_wechat));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_steward_addr).getVisibility());

        // the second steward, chosen from the address list, is the one shown and called
        activity.findViewById(R.id.ll_steward_addr).performClick();
        // The address list opens in a popup window, not in the activity, so it is found through
        // the application's latest popup. It is laid out by hand, because its row holders exist
        // only after layout.
        RecyclerView units = (RecyclerView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
        units.measure(0, 0);
        units.layout(0, 0, 1080, 1920);
        units.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_custom_stl_food).performClick();
        assertEquals("周管家", House.text(activity, R.id.tv_steward_name));

        // Clears the tap guard so that the phone click, coming right after the list pick, is not
        // dropped.
        Taps.reset();
        activity.findViewById(R.id.rl_steward_phone).performClick();
        Await.until(() -> dialog(activity, "CallPhoneDialog") != null);
        View call = dialog(activity, "CallPhoneDialog").getView();
        assertEquals("13700000012", ((android.widget.TextView) call.findViewById(R.id.tv_call_phone)).getText().toString());
        // Confirming starts ACTION_DIAL with a tel: URI, which opens the dialer with the number
        // filled in and does not place the call.
        call.findViewById(R.id.tv_call_confirm).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000012", dial.getDataString());
    }

    /** After the screen is recreated, as on turning the phone, the restored page loads its steward again. */
    @Test
    public void aRecreatedScreenShowsTheStewardAgain() throws Exception {
        House.signIn("13800000001");
        // get() after recreate() returns the rebuilt instance, so the wait checks that the
        // restored screen loads its steward again.
        MyStewardActivity activity = Robolectric.buildActivity(MyStewardActivity.class).setup().recreate().get();
        Await.until(() -> "陈管家".equals(House.text(activity, R.id.tv_steward_name)));
    }

    /** A user without a house gets the empty state and is asked to identify one. */
    @Test
    public void withoutAHouseAsksForIdentity() throws Exception {
        House.signIn("13800000002");
        MyStewardActivity activity = Robolectric.buildActivity(MyStewardActivity.class).setup().get();
        Await.until(() -> dialog(activity, "IdentityNoticeDialog") != null);
        assertEquals(activity.getString(R.string.load_state_empty_steward), House.text(activity, R.id.tv_load_state));
        // Confirming the notice starts HouseIdentityActivity; the content container stays hidden
        // because no steward was loaded.
        dialog(activity, "IdentityNoticeDialog").getView().findViewById(R.id.tv_identity_confirm).performClick();
        assertEquals(HouseIdentityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.findViewById(R.id.uicontainer).getVisibility() != View.VISIBLE);
    }
}
