/*
 * Tests meeting-room booking. ReserveChooseTimeActivity lists rooms for a chosen date, and a room
 * is picked. ConfigSubscribeActivity then lets hours be chosen and paid, after which the list must
 * show those hours as taken once the result comes back. The filter test picks a facility in
 * FiltrateMeetRoomActivity and expects the room list to shrink to one room. The last test books
 * the same hours twice through ElementSubMeetRoom and expects the second booking to be refused.
 * The helpers lay the lists out at a fixed size so their view holders exist.
 */
package com.evritor.community.sharespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.app.MyApplication;
import com.evritor.community.supero.sharespace.ConfigSubscribeActivity;
import com.evritor.community.supero.sharespace.ElementSubMeetRoom;
import com.evritor.community.supero.sharespace.FiltrateMeetRoomActivity;
import com.evritor.community.supero.sharespace.PaymentResultSuccessActivity;
import com.evritor.community.supero.sharespace.ReserveChooseTimeActivity;
import com.evritor.community.supero.sharespace.ReserveMeetRoomBean;
import com.evritor.community.supero.sharespace.ReserveMeetRoomAdapter;
import com.evritor.community.testing.Await;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeetRoomTest {

    @Before
    public void setUp() throws Exception {
        SignedIn.user();
    }

    /**
     * Measures and lays the list out at 1080 by 4000 so its rows get view holders; the height must
     * cover every row the tests click.
     */
    private static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Lays the pull-to-refresh list out and returns its adapter cast to ReserveMeetRoomAdapter.
     */
    private static ReserveMeetRoomAdapter rooms(Activity activity) {
        return (ReserveMeetRoomAdapter) layout(((PullToRefreshRecyclerView) activity.findViewById(R.id.listview_pull_to_refresh))
                .getRefreshableView()).getAdapter();
    }

    /** The listed rooms' names once the list (ending with its foot row) has come. */
    private static List<String> roomNames(Activity activity) throws Exception {
        // Waits for any item, the foot row included, then keeps only content rows so the foot row
        // is never counted as a room.
        Await.until(() -> rooms(activity).getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (ReserveMeetRoomBean bean : rooms(activity).getData()) {
            if (bean.getItemType() == ReserveMeetRoomBean.ITEM_TYPE_CONTENT) {
                names.add(bean.getSpaceName());
            }
        }
        return names;
    }

    /**
     * Finds a room by exact name in the adapter data, failing the test with that name if none
     * matches.
     */
    private static ReserveMeetRoomBean room(Activity activity, String name) {
        for (ReserveMeetRoomBean bean : rooms(activity).getData()) {
            if (name.equals(bean.getSpaceName())) {
                return bean;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void bookingFreeHoursOfARoomListsThemAsTaken() throws Exception {
        ReserveChooseTimeActivity activity = Robolectric.buildActivity(ReserveChooseTimeActivity.class).setup().get();
        // Clicks the ll_date_two tab before reading the rooms.
        ll(activity, R.id.ll_date_two).performClick();
        assertTrue(roomNames(activity).contains("小会议室"));
        RecyclerView list = layout(((PullToRefreshRecyclerView) activity.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView());
        // The room's index in the adapter data gives the view holder to click, since the data also
        // holds non-room rows.
        list.findViewHolderForAdapterPosition(rooms(activity).getData().indexOf(room(activity, "小会议室"))).itemView.performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        Intent confirm = shadowOf(activity).getNextStartedActivity();

        ConfigSubscribeActivity config = Robolectric.buildActivity(ConfigSubscribeActivity.class, confirm).setup().get();
        RecyclerView times = (RecyclerView) config.findViewById(R.id.time_rcy);
        // Twelve hour slots are expected for the chosen day.
        Await.until(() -> layout(times).getAdapter().getItemCount() == 12);
        // Slots 1 and 2 are the 9:00-10:00 and 10:00-11:00 hours, joined with 、 in the chosen-time
        // text.
        layout(times).findViewHolderForAdapterPosition(1).itemView.performClick();
        layout(times).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("9:00-10:00、10:00-11:00", ((TextView) config.findViewById(R.id.tv_choose_time)).getText().toString());
        assertEquals(View.VISIBLE, config.findViewById(R.id.tv_free).getVisibility());
        config.findViewById(R.id.btn_contants).performClick();
        config.findViewById(R.id.tv_go_pay).performClick();
        Intent[] next = new Intent[1];
        // The pay step answers asynchronously, so the started intent is polled for.
        Await.until(() -> (next[0] = shadowOf(config).getNextStartedActivity()) != null);
        assertEquals(PaymentResultSuccessActivity.class.getName(), next[0].getComponent().getClassName());

        // Feeding RESULT_FIRST_USER back for the confirm intent is expected to refresh the list;
        // the wait ends once the room shows hour 9 as taken.
        shadowOf(activity).receiveResult(confirm, Activity.RESULT_FIRST_USER, null);
        Await.until(() -> room(activity, "小会议室").getSelectedTimeList().contains("9"));
        // Exactly two hours are marked for the room, matching the two slots booked.
        assertEquals(2, room(activity, "小会议室").getSelectedTimeList().size());
    }

    /**
     * A plain findViewById under another name; it adds no check.
     */
    private static View ll(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void theFilterLeavesOnlyRoomsWithTheChosenFacility() throws Exception {
        ReserveChooseTimeActivity activity = Robolectric.buildActivity(ReserveChooseTimeActivity.class).setup().get();
        // Three rooms are listed before any filter is applied.
        assertEquals(3, roomNames(activity).size());
        FiltrateMeetRoomActivity filter = Robolectric.buildActivity(FiltrateMeetRoomActivity.class).setup().get();
        LinearLayout container = (LinearLayout) filter.findViewById(R.id.ll_container);
        // The filter builds its sections after a load; three children are expected, the second
        // holding the facility list.
        Await.until(() -> container.getChildCount() == 3);
        // The facility list is the second child of the second section; the click goes to the first
        // child of its third item.
        RecyclerView facilities = layout((RecyclerView) ((ViewGroup) container.getChildAt(1)).getChildAt(1));
        ((ViewGroup) facilities.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        filter.findViewById(R.id.btn_confirm).performClick();
        // Confirming closes the filter at once, while the room list updates afterwards, hence the
        // wait.
        assertTrue(filter.isFinishing());

        Await.until(() -> roomNames(activity).size() == 1);
        assertEquals("国际会议中心", roomNames(activity).get(0));
    }

    @Test
    public void hoursAlreadyTakenCannotBeBookedAgain() throws Exception {
        // A date three days ahead, 3 times 86400000 ms from now, formatted as yyyy-MM-dd with a
        // fixed locale.
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(System.currentTimeMillis() + 3 * 86400000L));
        Object[] answer = new Object[1];
        // The same request is sent twice, clearing the slot first so each wait sees only its own
        // answer; only the second answer is checked.
        for (int i = 0; i < 2; i++) {
            answer[0] = null;
            ElementSubMeetRoom element = new ElementSubMeetRoom();
            // Room r03, hours 14 and 15; all arguments are the same both times, so the second call
            // asks for hours the first already took.
            element.setParams("r03", "14,15", "", "15", date, "1", "1", "张晓", "13800000001", null);
            MyApplication.getInstance().addToRequestQueue(new ListStringRequest(element, r -> answer[0] = r, e -> answer[0] = e));
            Await.until(() -> answer[0] != null);
        }
        // The refusal arrives as UnkonwStatusException with code "003" and a non-empty
        // description.
        assertTrue(answer[0] instanceof UnkonwStatusException);
        assertEquals("003", ((UnkonwStatusException) answer[0]).getCode());
        assertFalse(((UnkonwStatusException) answer[0]).getDescribe().isEmpty());
    }
}
