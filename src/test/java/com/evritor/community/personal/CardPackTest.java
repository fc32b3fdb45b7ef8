/*
 * Walks a seed user through the card bag. The bag first shows zero cards, and tapping the VIP row
 * starts BindOneCardActivity with the card type. Binding with an empty phone is refused by toast
 * and keeps the screen open; binding with the phone finishes with RESULT_OK. A fresh bag then
 * shows one card, and the same row opens MyCardListActivity instead. Robolectric does not launch
 * started activities, so the test reads each Intent from the shadow and builds the next activity
 * from it.
 */
package com.evritor.community.personal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evritor.community.cardpack.BindOneCardActivity;
import com.evritor.community.cardpack.MyCardListActivity;
import com.evritor.community.supero.cardbag.CardBagActivity;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The card bag: the project's one card is bound to a phone number, then the bag lists it. */
@RunWith(RobolectricTestRunner.class)
public class CardPackTest {

    @Test
    public void theOnlyCardIsBoundAndThenListed() throws Exception {
        Session.signIn("13800000003");
        CardBagActivity bag = Robolectric.buildActivity(CardBagActivity.class).setup().get();
        // The count comes from the server, so the test polls until the text reads "0".
        Session.until(() -> "0".equals(Session.text(bag.getWindow().getDecorView(), R.id.tv_vip_card_num)));
        bag.findViewById(R.id.ll_vip_card).performClick();
        // peek leaves the intent queued, so getNextStartedActivity can take it on the next line.
        Session.until(() -> shadowOf(bag).peekNextStartedActivity() != null);
        Intent bind = shadowOf(bag).getNextStartedActivity();
        assertEquals(BindOneCardActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("vip01", bind.getStringExtra("key_code_card_type_one"));

        BindOneCardActivity one = Robolectric.buildActivity(BindOneCardActivity.class, bind).setup().get();
        one.findViewById(R.id.btn_bind_card).performClick();
        // The empty-phone check happens before any reply: the toast is already present and the
        // activity is not finishing.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(one.isFinishing());
        ((EditText) one.findViewById(R.id.et_bind_card_tel)).setText("13800000003");
        one.findViewById(R.id.btn_bind_card).performClick();
        // A valid phone goes to the server, and the activity finishes only once the answer
        // arrives.
        Session.until(one::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(one).getResultCode());

        // A new bag instance loads the count afresh; the first instance is not checked again.
        CardBagActivity again = Robolectric.buildActivity(CardBagActivity.class).setup().get();
        Session.until(() -> "1".equals(Session.text(again.getWindow().getDecorView(), R.id.tv_vip_card_num)));
        // Runs the queued main-looper work before the click, so the row's handler acts on the
        // loaded count.
        shadowOf(getMainLooper()).idle();
        again.findViewById(R.id.ll_vip_card).performClick();
        Session.until(() -> shadowOf(again).peekNextStartedActivity() != null);
        // With one card bound, the same row leads to the card list rather than the bind screen.
        assertTrue(MyCardListActivity.class.getName().equals(shadowOf(again).getNextStartedActivity().getComponent().getClassName()));
    }
}
