/*
 * Robolectric tests of the work-station screens: today's list, pricing per place, refusal when too
 * few places remain, booking, and how the list reacts to paid and unpaid bookings. todaysStation
 * waits for the first list in the pager to show three stations, lays the list out, clicks one row
 * and returns the intent that row started. openDetail builds the detail screen from a station and
 * today's date and waits until a price is shown. bookFromTheList books from a captured intent and
 * hands the result back to the list. PayTask's test answer is set by one test and reset after
 * every test.
 */
package com.evritor.community.ework;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.evritor.community.datepicker.DateUtils;
import com.evritor.community.ework2.data.StationBean;
import com.evritor.community.ework2.station.StationActivity;
import com.evritor.community.ework2.station.StationDetailActivity;
import com.evritor.community.testing.Await;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Work stations: today's list, the price of the places asked for, places running out, booking. */
@RunWith(RobolectricTestRunner.class)
public class StationTest {

    /**
     * Runs even when a test fails, so a paid answer never leaks into the next test.
     */
    @After
    public void tearDown() {
        PayTask.answerPaidForTest(false);
    }

    /** The intent with which today's list opens the detail of its index-th station. */
    private static Intent todaysStation(StationActivity activity, int index) throws Exception {
        // findViewById searches depth-first inside the pager and returns its first list, which the
        // tests treat as today's tab.
        View page = activity.findViewById(R.id.vp_station);
        Await.until(() -> {
            // The view is looked up again on every poll so each check sees the current list and
            // adapter.
            RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        });
        RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        // Measuring and laying out creates the row views; without this getChildAt(index) would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        EWorkSession.nextClick();
        list.getChildAt(index).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static StationDetailActivity openDetail(StationBean station) throws Exception {
        // The date is today with an offset of 0, formatted as yyyy-MM-dd, which is the day the
        // detail prices and books.
        Intent intent = new Intent().putExtra("key_station_detail", station)
                .putExtra("key_station_detail_date", DateUtils.getDateString(System.currentTimeMillis(), 0, "yyyy-MM-dd"));
        StationDetailActivity detail = Robolectric.buildActivity(StationDetailActivity.class, intent).setup().get();
        TextView price = detail.findViewById(R.id.tv_price);
        // Empty price text means the detail has not finished loading.
        Await.until(() -> price.getText().length() > 0);
        return detail;
    }

    @Test
    public void pricesThePlacesAndRefusesMoreThanAreLeft() throws Exception {
        EWorkSession.signIn();
        StationActivity activity = Robolectric.buildActivity(StationActivity.class).setup().get();
        StationBean station = todaysStation(activity, 0).getParcelableExtra("key_station_detail");
        assertEquals("科创园共享工位", station.getHouseName());

        StationDetailActivity detail = openDetail(station);
        TextView price = detail.findViewById(R.id.tv_price);
        // Each place costs 30.00, so adding places gives 60.00 and then 90.00; a fourth place is
        // refused with a toast, which shows that station 0 has exactly three places left.
        assertEquals("¥ 30.00", price.getText().toString());
        detail.findViewById(R.id.tv_add_station).performClick();
        Await.until(() -> "¥ 60.00".equals(price.getText().toString()));
        detail.findViewById(R.id.tv_add_station).performClick();
        Await.until(() -> "¥ 90.00".equals(price.getText().toString()));
        detail.findViewById(R.id.tv_add_station).performClick();
        assertEquals("剩余工位不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookingThePlaceUsesItUp() throws Exception {
        EWorkSession.signIn();
        StationActivity activity = Robolectric.buildActivity(StationActivity.class).setup().get();
        // Station 1 has a single place left, so one booking uses it up.
        StationBean station = todaysStation(activity, 1).getParcelableExtra("key_station_detail");
        assertEquals(1, station.getAmount());

        StationDetailActivity detail = openDetail(station);
        detail.findViewById(R.id.tv_book_now).performClick();
        Await.until(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // a second screen still showing the place finds it gone
        StationDetailActivity stale = Robolectric.buildActivity(StationDetailActivity.class,
                new Intent().putExtra("key_station_detail", station)
                        .putExtra("key_station_detail_date", DateUtils.getDateString(System.currentTimeMillis(), 0, "yyyy-MM-dd")))
                .setup().get();
        Await.until(() -> "剩余工位不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, stale.findViewById(R.id.layout_loading_status).getVisibility());
    }

    /** Books one place on the detail that the list opened and hands the detail's result back to the list. */
    private static void bookFromTheList(StationActivity activity, Intent toDetail) throws Exception {
        StationDetailActivity detail = Robolectric.buildActivity(StationDetailActivity.class, toDetail).setup().get();
        Await.until(() -> ((TextView) detail.findViewById(R.id.tv_price)).getText().length() > 0);
        detail.findViewById(R.id.tv_book_now).performClick();
        Await.until(detail::isFinishing);
        // The captured request intent is passed back unchanged together with the detail's own
        // result code and data, as the framework would deliver them.
        shadowOf(activity).receiveResult(toDetail, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    @Test
    public void anUnpaidBookingReloadsTheListAndAPaidOneClosesIt() throws Exception {
        EWorkSession.signIn();
        StationActivity activity = Robolectric.buildActivity(StationActivity.class).setup().get();
        // The payment answer starts out unpaid, so this booking returns to the list, which
        // reloads; station 0 drops from three places to two.
        bookFromTheList(activity, todaysStation(activity, 0));
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        Await.until(() -> {
            // The layout call sits inside the poll because the reload replaces the rows, and new
            // rows become children only after another layout.
            list.layout(0, 0, 1080, 4000);
            return "剩余2个".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_station_remain_number)).getText().toString());
        });
        assertFalse(activity.isFinishing());

        // With payment answered as paid, the same flow closes the list screen instead of reloading
        // it.
        PayTask.answerPaidForTest(true);
        bookFromTheList(activity, todaysStation(activity, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theThirdTabListsOnlyOnceADateIsPicked() throws Exception {
        EWorkSession.signIn();
        StationActivity activity = Robolectric.buildActivity(StationActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_station);
        // The third fragment already exists after setup, and before any date is picked it shows
        // the empty-station message.
        Fragment third = activity.getSupportFragmentManager().getFragments().get(2);
        TextView state = third.getView().findViewById(R.id.tv_load_state);
        assertEquals(activity.getString(R.string.load_state_empty_station), state.getText().toString());

        // Switching to the third tab opens a date dialog, and idling the looper lets it appear
        // before the test reads it.
        pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        RecyclerView list = ((PullToRefreshRecyclerView) third.getView().findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        // Confirming the default date of today loads three stations and puts that date on the
        // third tab's title.
        assertEquals(DateUtils.getDateString(System.currentTimeMillis(), 0, "yyyy-MM-dd"),
                ((TabLayout) activity.findViewById(R.id.tab_station)).getTabAt(2).getText().toString());
    }
}
