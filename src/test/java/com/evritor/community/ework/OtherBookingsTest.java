/*
 * Robolectric tests that book a table, a shower time range and a visit against seeded data after
 * EWorkSession.signIn. Each test builds every screen itself from the intent the previous screen
 * started, rather than letting the app navigate. The shared choose helper completes one round trip
 * from the table filter to the choice list and back: it captures the started intent, builds the
 * choice screen from it, picks the first entry, and delivers that entry's result to the filter as
 * if it had returned. Later screens are built either from captured intents or from hand-made
 * intents holding the same extras.
 */
package com.evritor.community.ework;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.evritor.community.ework.ordershower.OrderShowerRoomActivity;
import com.evritor.community.ework.ordertable.OrderChooseActivity;
import com.evritor.community.ework.ordertable.OrderTableActivity;
import com.evritor.community.ework.ordertable.OrderTableBookActivity;
import com.evritor.community.ework.ordertable.OrderTableFilterActivity;
import com.evritor.community.ework.ordervisit.OrderVisitActivity;
import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Book a table, a shower room and a visit. */
@RunWith(RobolectricTestRunner.class)
public class OtherBookingsTest {

    /** Opens the choice screen the filter starts, picks the first value and hands it back. */
    private static void choose(OrderTableFilterActivity filter, int rowId) throws Exception {
        // Called before every click that has to start another screen, as the tests below also do.
        EWorkSession.nextClick();
        filter.findViewById(rowId).performClick();
        // Taking the intent here removes it from the shadow's queue, and the same object is later
        // passed to receiveResult so the filter can match the result to its request.
        Intent intent = shadowOf(filter).getNextStartedActivity();
        OrderChooseActivity choose = Robolectric.buildActivity(OrderChooseActivity.class, intent).setup().get();
        ListView list = choose.findViewById(R.id.lv_order_choose);
        // The adapter is set only once the choices have loaded, so clicking before then would find
        // no rows.
        Await.until(() -> list.getAdapter() != null);
        list.performItemClick(null, 0, 0);
        // The result intent exists only because the item click above set it; the filter receives
        // it with RESULT_OK just as onActivityResult would deliver it.
        shadowOf(filter).receiveResult(intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    }

    @Test
    public void aTableIsChosenByAreaAndBooked() throws Exception {
        EWorkSession.signIn();
        OrderTableFilterActivity filter = Robolectric.buildActivity(OrderTableFilterActivity.class).setup().get();
        // Submit stays disabled until both the area and the stay time are chosen, and the
        // assertion after the two choose calls checks that it then becomes enabled.
        assertFalse(filter.findViewById(R.id.btn_submit).isEnabled());
        choose(filter, R.id.id_order_area);
        choose(filter, R.id.id_order_stay_time);
        assertTrue(filter.findViewById(R.id.btn_submit).isEnabled());
        EWorkSession.nextClick();
        filter.findViewById(R.id.btn_submit).performClick();
        Intent listIntent = shadowOf(filter).getNextStartedActivity();
        // "A座" is the first entry of the area list, which choose picked, and the filter passes it
        // on to the table list.
        assertEquals("A座", listIntent.getStringExtra(EWorkConstantData.KEY_ORDER_CHOOSE_AREA));

        OrderTableActivity tables = Robolectric.buildActivity(OrderTableActivity.class, listIntent).setup().get();
        RecyclerView list = tables.findViewById(R.id.recycler_table);
        // the two tables of A座 and the footer
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        // A RecyclerView has no child views under Robolectric until it is measured and laid out,
        // and the 1080×4000 box leaves room for every row so getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        EWorkSession.nextClick();
        list.getChildAt(0).findViewById(R.id.id_container).performClick();
        // The details screen is started asynchronously after the click, so the test waits for it
        // instead of reading the queue at once.
        Await.until(() -> shadowOf(tables).peekNextStartedActivity() != null);
        Intent details = shadowOf(tables).getNextStartedActivity();
        assertEquals("0571-88881101", details.getStringExtra(EWorkConstantData.KEY_ORDER_TABLE_PHONE));

        // The booking screen is built from a hand-made intent with the extras it reads, rather
        // than being reached through the details screen.
        Intent bookIntent = new Intent().putExtra(EWorkConstantData.KEY_ORDER_TABLE_ID, "o1")
                .putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_AREA, "A座")
                .putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_TENANCY, "1个月")
                .putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_BEGIN_TIME, "2030-01-02");
        OrderTableBookActivity book = Robolectric.buildActivity(OrderTableBookActivity.class, bookIntent).setup().get();
        ((EditText) book.findViewById(R.id.et_phone)).setText("1380000");
        // A 7-digit number is refused with a toast and the screen stays open, so the same screen
        // is reused for the valid attempt.
        book.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) book.findViewById(R.id.et_phone)).setText("13800000001");
        book.findViewById(R.id.btn_submit).performClick();
        // The request completes asynchronously, and only a successful one finishes the screen with
        // RESULT_OK.
        Await.until(book::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
    }

    @Test
    public void aShowerRangeBookedIsNoLongerOffered() throws Exception {
        EWorkSession.signIn();
        OrderShowerRoomActivity shower = Robolectric.buildActivity(OrderShowerRoomActivity.class).setup().get();
        ListView ranges = shower.findViewById(R.id.lv_time_range);
        Await.until(() -> ranges.getAdapter() != null && ranges.getAdapter().getCount() == 3);
        // With no range checked, submitting only shows a toast.
        shower.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择时间段", ShadowToast.getTextOfLatestToast());

        // Checking row 0 is the selection that submit reads, so the first of the three ranges is
        // booked.
        ranges.setItemChecked(0, true);
        shower.findViewById(R.id.btn_submit).performClick();
        Await.until(shower::isFinishing);
        Intent result = shadowOf(shower).getResultIntent();
        assertTrue(result.getStringExtra(EWorkConstantData.RESULT_BOOK_SUCCESS_MESSAGE).endsWith("07:00-07:30"));

        // A fresh screen reloads the ranges, and because the booking is kept the count drops from
        // 3 to 2 and the first range offered becomes "12:00-12:30".
        OrderShowerRoomActivity again = Robolectric.buildActivity(OrderShowerRoomActivity.class).setup().get();
        ListView left = again.findViewById(R.id.lv_time_range);
        Await.until(() -> left.getAdapter() != null && left.getAdapter().getCount() == 2);
        assertEquals("12:00-12:30", left.getAdapter().getItem(0));
    }

    @Test
    public void aVisitNeedsItsTimeAndIsSent() throws Exception {
        EWorkSession.signIn();
        OrderVisitActivity visit = Robolectric.buildActivity(OrderVisitActivity.class).setup().get();
        ((EditText) visit.findViewById(R.id.et_visitor_number)).setText("3");
        visit.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写完整的参观信息", ShadowToast.getTextOfLatestToast());

        // the dialog offers the earliest time it allows
        visit.findViewById(R.id.id_visit_time).performClick();
        // The latest dialog is the time picker the row just opened, and confirming it accepts the
        // earliest time it preselected.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Idling the main looper runs the posted callbacks that store the chosen time before
        // submit reads it.
        shadowOf(getMainLooper()).idle();
        visit.findViewById(R.id.btn_submit).performClick();
        Await.until(visit::isFinishing);
        assertEquals("预订成功", ShadowToast.getTextOfLatestToast());
    }
}
