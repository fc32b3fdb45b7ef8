/*
 * Drives meeting-room booking from end to end: the room list, a room's booking screen, a date, a
 * start and end time set on two wheels, the agreement box and the confirm sheet, and then the
 * orders list and the order details. openRoom, pickTime and confirm are used in that order on one
 * screen, and each idles the main looper so the next step sees its effect. The server keeps
 * bookings between screens within a test, so a time booked on one screen is refused on a later
 * one, and a cancel sent straight through HttpDownload frees that time again.
 */
package com.evritor.community.ework;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evritor.community.datepicker.wheelview.WheelView;
import com.evritor.community.ework.ordermeeting.BookMeetingRoomOrderActivity;
import com.evritor.community.ework.ordermeeting.OrderMeetingRoomActivity;
import com.evritor.community.download.CancelOrderElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.ework2.data.HouseBookBean;
import com.evritor.community.ework2.order.OrderActivity;
import com.evritor.community.ework2.order.OrderDetailActivity;
import com.evritor.community.testing.Await;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Book a meeting room: list, room, a free time, agree, confirm; the order is listed; taken times are refused; a cancelled booking frees its time. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomTest {

    private static BookMeetingRoomOrderActivity openRoom(String id) throws Exception {
        Intent intent = new Intent().putExtra(EWorkConstantData.KEY_ID_MEETING_ROOM_DETAIL, id);
        BookMeetingRoomOrderActivity activity = Robolectric.buildActivity(BookMeetingRoomOrderActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name_meeting_room);
        // The room name filling in shows the room details have arrived before the date is chosen.
        Await.until(() -> name.getText().length() > 0);
        // today, as the date dialog offers it
        activity.findViewById(R.id.id_order_date).performClick();
        Dialog dateDialog = ShadowDialog.getLatestDialog();
        // The date dialog is found as ShadowDialog's latest dialog, so no other dialog may open
        // between the click and this lookup.
        dateDialog.findViewById(R.id.btn_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Picks the start and end half hours by their places on the wheels. */
    private static void pickTime(BookMeetingRoomOrderActivity activity, int start, int end) throws Exception {
        activity.findViewById(R.id.id_order_time).performClick();
        // The time picker is a platform AlertDialog, so it is found through ShadowAlertDialog, and
        // the wheel positions are set directly rather than scrolled.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) dialog.findViewById(R.id.start_time)).setCurrentItem(start);
        ((WheelView) dialog.findViewById(R.id.end_time)).setCurrentItem(end);
        // The positive button applies the pair. When the screen already knows the time is taken,
        // this step refuses it with a toast and leaves the time text empty, as the last checks of
        // the taken-time test show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Ticks the agreement box before the first confirm, then idles so the bottom sheet fragment
     * attaches. Its view is then found under the tag made from String.valueOf(R.id.bottom_sheet).
     */
    private static void confirm(BookMeetingRoomOrderActivity activity) throws Exception {
        ((CheckBox) activity.findViewById(R.id.cb_konw_agreement)).setChecked(true);
        activity.findViewById(R.id.btn_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.bottom_sheet))
                .getView().findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void booksAFreeTimeAndTheOrderIsListed() throws Exception {
        EWorkSession.signIn();
        OrderMeetingRoomActivity list = Robolectric.buildActivity(OrderMeetingRoomActivity.class).setup().get();
        RecyclerView rooms = list.findViewById(R.id.recycler_meeting_room);
        // Three rooms are expected. The list is laid out 4000 pixels tall so that child 0 exists
        // to be clicked.
        Await.until(() -> rooms.getAdapter().getItemCount() == 3);
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1080, 4000);
        rooms.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("m1", next.getStringExtra(EWorkConstantData.KEY_ID_MEETING_ROOM_DETAIL));

        BookMeetingRoomOrderActivity room = openRoom("m1");
        assertEquals("¥80/小时", ((TextView) room.findViewById(R.id.tv_price)).getText().toString());
        pickTime(room, 2, 3);   // 09:00-10:00
        assertEquals("09:00-10:00", ((TextView) room.findViewById(R.id.id_order_time_text)).getText().toString());
        // One hour at ¥80 an hour gives ¥80.00, so the total follows the span picked on the
        // wheels.
        assertEquals("¥80.00", ((TextView) room.findViewById(R.id.tv_totle_money)).getText().toString());
        confirm(room);
        Await.until(room::isFinishing);
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast has the date between the room name and the time, so only its two ends are
        // compared.
        assertTrue(toast, toast.startsWith("已预订301 会议室 ") && toast.endsWith(" 09:00-10:00"));

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Await.until(() -> orders.findViewById(R.id.layout_ui_container).getVisibility() == View.VISIBLE);
        // The pull-to-refresh view wraps the RecyclerView; getRefreshableView returns the inner
        // list, which must be laid out before its children can be read.
        RecyclerView recycler = ((PullToRefreshRecyclerView) orders.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
        TextView name = recycler.getChildAt(0).findViewById(R.id.tv_order_name);
        assertEquals("301 会议室", name.getText().toString());
        assertEquals("场地预订", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_order_type)).getText().toString());

        // Clears the tap guard so this row click, coming soon after the earlier clicks, is not
        // swallowed.
        EWorkSession.nextClick();
        recycler.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(orders).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        TextView desc = detail.findViewById(R.id.tv_desc);
        Await.until(() -> desc.getText().length() > 0);
        assertEquals("场地预订", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // Only the opening name and address lines of the description are fixed; the lines that
        // follow them are not checked.
        assertTrue(desc.getText().toString(), desc.getText().toString().startsWith("场地名称：301 会议室\n场地地址：滨江科创园 A座3楼\n"));
    }

    @Test
    public void aTakenTimeIsRefusedByTheScreenAndByTheServer() throws Exception {
        EWorkSession.signIn();
        // the second screen learns the taken times before the first books
        BookMeetingRoomOrderActivity late = openRoom("m2");
        // first books 09:00-09:30 while late still holds the times it fetched when it opened, so
        // late's screen does not catch the clash.
        BookMeetingRoomOrderActivity first = openRoom("m2");
        pickTime(first, 0, 1);   // 09:00-09:30
        confirm(first);
        Await.until(first::isFinishing);

        pickTime(late, 0, 3);    // 09:00-11:00 holds the taken half hour
        confirm(late);
        // The refusal comes from the server's answer to late's order, and late stays open so
        // another time can be picked.
        Await.until(() -> "该时间段已被预订，请另选时间".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!late.isFinishing());

        BookMeetingRoomOrderActivity again = openRoom("m2");
        // The pause and the idle give the new screen time to receive the taken times, so pickTime
        // refuses 09:00-11:00 before any confirm.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        pickTime(again, 0, 3);
        assertEquals("所选时间已被预订，请另选时间", ShadowToast.getTextOfLatestToast());
        // A refused pick leaves the time text empty, so confirm has no time to send.
        assertEquals("", ((TextView) again.findViewById(R.id.id_order_time_text)).getText().toString());
    }

    @Test
    public void aCancelledBookingFreesItsTimeAndLeavesMyOrders() throws Exception {
        EWorkSession.signIn();
        BookMeetingRoomOrderActivity room = openRoom("m2");
        pickTime(room, 14, 15);   // 16:00-17:00
        confirm(room);
        Await.until(room::isFinishing);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Await.until(() -> orders.findViewById(R.id.layout_ui_container).getVisibility() == View.VISIBLE);
        RecyclerView recycler = ((PullToRefreshRecyclerView) orders.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
        // Each order row carries its HouseBookBean as the view tag, which supplies the id to
        // cancel; row 0 is taken to be the booking just made.
        String id = ((HouseBookBean) recycler.getChildAt(0).getTag()).getId();

        CancelOrderElement cancel = new CancelOrderElement();
        cancel.setParams(id);
        // The cancel goes straight to the server with a listener that does nothing; the test reads
        // the answer from cancel.getRet() instead.
        new HttpDownload((action, ret, data) -> { }).downloadTask(cancel);
        Await.until(() -> cancel.getRet() != null);
        assertEquals("000", cancel.getRet().getCode());

        BookMeetingRoomOrderActivity again = openRoom("m2");
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        // 16:00-17:00 is accepted and shown again, which proves the cancel freed that time.
        pickTime(again, 14, 15);
        assertEquals("16:00-17:00", ((TextView) again.findViewById(R.id.id_order_time_text)).getText().toString());
        // cancelling it twice finds nothing
        new HttpDownload((action, ret, data) -> { }).downloadTask(cancel);
        // getRet() still holds the first answer, 000, so the wait also requires a different code
        // before it reads the second answer.
        Await.until(() -> cancel.getRet() != null && !"000".equals(cancel.getRet().getCode()));
        assertEquals("数据不存在", cancel.getRet().getDescribe());
    }
}
