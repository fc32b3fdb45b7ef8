/*
 * Drives the desk-booking flow end to end under Robolectric: the card list opens the desk chooser,
 * the chosen desk comes back as an activity result, and the confirm screen then pays with Alipay,
 * WeChat or service points. Every test starts from openConfirm, which builds each screen by hand
 * from the intent the previous one started, so screens are chained through Robolectric's
 * started-activity queue rather than a real back stack. payAndWait polls that queue because
 * payment answers arrive asynchronously. PayTask's paid answer is process-wide state that tearDown
 * sets back to false after each test.
 */
package com.evritor.community.sharespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.supero.sharespace.ChooseDeskActivity;
import com.evritor.community.supero.sharespace.ConfigSubscribeActivity;
import com.evritor.community.supero.sharespace.PaymentResultFailActivity;
import com.evritor.community.supero.sharespace.PaymentResultSuccessActivity;
import com.evritor.community.supero.sharespace.ReserveDeskActivity;
import com.evritor.community.testing.Await;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReserveDeskTest {

    @Before
    public void setUp() throws Exception {
        // Every screen here loads from the server as a signed-in user, so each test begins with a
        // completed sign-in.
        SignedIn.user();
    }

    @After
    public void tearDown() {
        // answerPaidForTest is static and outlives a test; resetting it keeps the paid answer set
        // in aPaidAlipayOrderShowsTheSuccessPage from reaching later tests' Alipay payments.
        PayTask.answerPaidForTest(false);
    }

    /**
     * Forces a 1080x1920 measure and layout, since Robolectric does not lay views out on its own
     * and findViewHolderForAdapterPosition finds no holder for an unlaid row; it runs again on
     * every poll so rows loaded since the last call get holders.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView rv = ((PullToRefreshRecyclerView) activity.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static void clickRow(Activity activity, int position) throws Exception {
        // The list holds one item beyond its desk rows (openConfirm puts the last desk at
        // getItemCount() - 2), so position p needs more than p + 1 items: row 0 waits for at least
        // 2.
        Await.until(() -> list(activity).getAdapter().getItemCount() > position + 1);
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private ConfigSubscribeActivity openConfirm() throws Exception {
        return openConfirm(0, false);
    }

    /** Card list -> the first (or last) desk of the card -> the confirm screen for that card and desk. */
    private ConfigSubscribeActivity openConfirm(int card, boolean lastDesk) throws Exception {
        // setup() runs create, start and resume and makes the view visible, so the card list
        // starts loading at once.
        ReserveDeskActivity desks = Robolectric.buildActivity(ReserveDeskActivity.class).setup().get();
        clickRow(desks, card);
        // getNextStartedActivity removes the intent from the queue, so it is kept here;
        // receiveResult below must be given this same intent as the request being answered.
        Intent choose = shadowOf(desks).getNextStartedActivity();
        assertEquals(ChooseDeskActivity.class.getName(), choose.getComponent().getClassName());
        ChooseDeskActivity chooser = Robolectric.buildActivity(ChooseDeskActivity.class, choose).setup().get();
        // Waits for at least one desk plus the trailing item before choosing.
        Await.until(() -> list(chooser).getAdapter().getItemCount() > 1);
        // lastDesk picks getItemCount() - 2, the last desk before the trailing item: with 5 items
        // that is position 3; otherwise the first desk, position 0.
        clickRow(chooser, lastDesk ? list(chooser).getAdapter().getItemCount() - 2 : 0);
        // Choosing a desk sets a result and finishes the chooser; this proves it did so before the
        // result is handed back.
        assertTrue(chooser.isFinishing());
        // Passes the chooser's result intent to the card list as the answer to the choose request,
        // with result code 1 (RESULT_FIRST_USER); the card list answers by starting the confirm
        // screen read next.
        shadowOf(desks).receiveResult(choose, 1, shadowOf(chooser).getResultIntent());
        Intent confirm = shadowOf(desks).getNextStartedActivity();
        ConfigSubscribeActivity activity = Robolectric.buildActivity(ConfigSubscribeActivity.class, confirm).setup().get();
        activity.findViewById(R.id.btn_contants).performClick();
        return activity;
    }

    private static Intent payAndWait(Activity activity) throws Exception {
        // The payment answer arrives asynchronously, so the next started screen is polled for
        // rather than read once.
        activity.findViewById(R.id.tv_go_pay).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand back the intent it found, since a lambda can
        // capture only effectively final locals; the intent is taken off the queue in the same
        // call that tests it.
        Await.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void bookingADeskWithAlipayEndsUnpaidOnTheBookingDetail() throws Exception {
        ConfigSubscribeActivity activity = openConfirm();
        assertTrue(((TextView) activity.findViewById(R.id.tv_name)).getText().toString().startsWith("月卡 A区"));
        activity.findViewById(R.id.ll_aliy_pay).performClick();
        // With Alipay chosen the price shows in yuan; choosing service points on the same default
        // card shows a points amount instead.
        assertEquals("¥599", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());

        Intent next = payAndWait(activity);

        assertEquals(SubscribeDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        // The booking id handed to the detail screen starts with S.
        assertTrue(next.getStringExtra("key_id_subscribe_detail").startsWith("S"));
        // the detail shows the booking, unpaid at its price
        SubscribeDetailsNewActivity details = Robolectric.buildActivity(SubscribeDetailsNewActivity.class, next).setup().get();
        // Waits for the detail rows; rows 2, 4 and 5 hold the booking type, the price with two
        // decimals and the payment state.
        Await.until(() -> list(details).getAdapter().getItemCount() > 0);
        assertEquals("工位预订", value(details, 2));
        assertEquals("599.00", value(details, 4));
        assertEquals("待缴费", value(details, 5));
    }

    private static String value(Activity details, int row) {
        // The row must already be loaded and laid out by list(), otherwise
        // findViewHolderForAdapterPosition yields null and this throws.
        return ((TextView) list(details).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_subscribe_detail_value)).getText().toString();
    }

    @Test
    public void aPaidAlipayOrderShowsTheSuccessPage() throws Exception {
        ConfigSubscribeActivity activity = openConfirm();
        activity.findViewById(R.id.ll_aliy_pay).performClick();
        // Set after choosing the method but before paying, so the pay call gets a paid answer.
        PayTask.answerPaidForTest(true);

        Intent next = payAndWait(activity);

        assertEquals(PaymentResultSuccessActivity.class.getName(), next.getComponent().getClassName());
        // On a paid order the confirm screen reports RESULT_FIRST_USER back to the screen that
        // opened it.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
        PaymentResultSuccessActivity success = Robolectric.buildActivity(PaymentResultSuccessActivity.class, next).setup().get();
        assertTrue(((TextView) success.findViewById(R.id.tv_payment_success_result_content)).getText().toString().endsWith("共享工位"));
    }

    @Test
    public void weChatPayIsNotAvailableSoNothingIsPaid() throws Exception {
        // Uses the third card and its last desk rather than the defaults, so this path starts from
        // a different card and desk.
        ConfigSubscribeActivity activity = openConfirm(2, true);
        activity.findViewById(R.id.ll_wx_pay).performClick();
        activity.findViewById(R.id.tv_go_pay).performClick();

        // No screen is started in this case, so the toast is the only signal to wait on before
        // checking that nothing was started.
        Await.until(() -> "当前微信版本不支持支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tooFewServicePointsShowTheFailurePage() throws Exception {
        ConfigSubscribeActivity activity = openConfirm();
        activity.findViewById(R.id.ll_fwp_pay).performClick();
        // Choosing service points replaces the yuan price with a points amount.
        assertEquals("服务点300", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());

        Intent next = payAndWait(activity);

        // Too few points lead to the failure screen, whose result text is checked below.
        assertEquals(PaymentResultFailActivity.class.getName(), next.getComponent().getClassName());
        PaymentResultFailActivity fail = Robolectric.buildActivity(PaymentResultFailActivity.class, next).setup().get();
        assertEquals("服务点不足", ((TextView) fail.findViewById(R.id.tv_payment_result)).getText().toString());
    }
}
