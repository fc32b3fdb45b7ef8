/*
 * Drives the welfare flat list and its check-in screen for a signed-in user. Filters narrow the
 * list, a row's tap starts a check-in screen built from the started intent, and submitting either
 * finishes that screen with RESULT_OK and a toast or leaves it open with a refusal toast. Every
 * test starts from mFlats, which setUp builds and waits on until the list has loaded.
 */
package com.evritor.community.food;

import static com.evritor.community.food.FoodTestSupport.findText;
import static com.evritor.community.food.FoodTestSupport.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evritor.community.goodwelfare.flat.WelfareFlatActivity;
import com.evritor.community.goodwelfare.flat.WelfareFlatCheckInActivity;
import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelfareFlatTest {

    /**
     * The flat list screen every test starts from, set up, shown and loaded in setUp.
     */
    private WelfareFlatActivity mFlats;

    @Before
    public void setUp() throws Exception {
        FoodTestSupport.signIn();
        mFlats = Robolectric.buildActivity(WelfareFlatActivity.class).setup().visible().get();
        // The list loads asynchronously, so a flat that only the unfiltered list shows marks that
        // the first page has arrived.
        Await.until(() -> findText(mFlats, "西湖青年公寓") != null);
    }

    /**
     * Opens the check-in screen of the named flat and returns it already set up and visible.
     */
    private WelfareFlatCheckInActivity openCheckIn(String flat) throws Exception {
        // Clears the last tap first so the row click is not dropped by the debounce.
        FoodTestSupport.nextTap();
        rowOf(findText(mFlats, flat)).performClick();
        // The start comes after the click returns, so it is polled for. getNextStartedActivity
        // then takes the intent off the queue, which lets a second call for the same flat wait for
        // its own start.
        Await.until(() -> shadowOf(mFlats).peekNextStartedActivity() != null);
        Intent intent = shadowOf(mFlats).getNextStartedActivity();
        return Robolectric.buildActivity(WelfareFlatCheckInActivity.class, intent).setup().visible().get();
    }

    @Test
    public void aFlatFoundByThePriceFilterIsCheckedIn() throws Exception {
        FoodTestSupport.nextTap();
        mFlats.findViewById(R.id.rl_rental_price).performClick();
        findText(mFlats, "1500元以下").performClick();
        // Both halves are needed: "西湖青年公寓" leaving shows the filter was applied, and "滨江人才公寓A栋"
        // staying shows it did not empty the list.
        Await.until(() -> findText(mFlats, "西湖青年公寓") == null && findText(mFlats, "滨江人才公寓A栋") != null);

        WelfareFlatCheckInActivity checkIn = openCheckIn("滨江人才公寓A栋");
        // The screen opens with room "601" already chosen, shown in the view tv_flat_name.
        assertEquals("601", ((android.widget.TextView) checkIn.findViewById(R.id.tv_flat_name)).getText().toString());
        findText(checkIn, "603").performClick();
        // Choosing room "603" updates the rent shown to "1250".
        assertEquals("1250", ((android.widget.TextView) checkIn.findViewById(R.id.tv_rental_price)).getText().toString());
        checkIn.findViewById(R.id.tv_submit).performClick();
        // A successful check-in closes the screen on its own, so the result code and toast are
        // read after it finishes.
        Await.until(() -> checkIn.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(checkIn).getResultCode());
        assertEquals(checkIn.getString(R.string.toast_flat_check_in_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTakenRoomCannotBeChosenAndAWrongPhoneIsRefused() throws Exception {
        WelfareFlatCheckInActivity checkIn = openCheckIn("滨江人才公寓A栋");
        // "602" is taken, so the tap leaves "601" chosen.
        findText(checkIn, "602").performClick();
        assertEquals("601", ((android.widget.TextView) checkIn.findViewById(R.id.tv_flat_name)).getText().toString());

        EditText phone = (EditText) checkIn.findViewById(R.id.ed_user_phone);
        phone.setText("");
        // An empty phone keeps submit disabled, while a short number such as "12345" already
        // enables it; its format is refused only on submit.
        assertFalse(checkIn.findViewById(R.id.tv_submit).isEnabled());
        phone.setText("12345");
        assertTrue(checkIn.findViewById(R.id.tv_submit).isEnabled());
        checkIn.findViewById(R.id.tv_submit).performClick();
        Await.until(() -> "手机号码格式错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused number leaves the screen open for a correction.
        assertFalse(checkIn.isFinishing());
    }

    @Test
    public void aRoomTakenMeanwhileIsRefused() throws Exception {
        WelfareFlatCheckInActivity first = openCheckIn("西湖青年公寓");
        // Both screens open on the same default room before either submits.
        WelfareFlatCheckInActivity second = openCheckIn("西湖青年公寓");
        first.findViewById(R.id.tv_submit).performClick();
        Await.until(() -> first.getString(R.string.toast_flat_check_in_success).equals(ShadowToast.getTextOfLatestToast()));
        // Without clearing the last tap, the second submit could be dropped by the debounce of the
        // first and do nothing.
        FoodTestSupport.nextTap();
        second.findViewById(R.id.tv_submit).performClick();
        // The room the first screen took meanwhile makes the second submit fail with this toast.
        Await.until(() -> second.getString(R.string.flat_room_is_check_out).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }

    @Test
    public void theMoreFilterNarrowsTheList() throws Exception {
        FoodTestSupport.nextTap();
        mFlats.findViewById(R.id.rl_detail_fliter).performClick();
        findText(mFlats, "洗衣机").performClick();
        Await.until(() -> findText(mFlats, "西湖青年公寓") == null);
        assertNotNull(findText(mFlats, "滨江人才公寓A栋"));
        // The option's text leaving the screen shows that the filter panel closed once an option
        // was chosen.
        assertNull(findText(mFlats, "洗衣机"));
    }
}
