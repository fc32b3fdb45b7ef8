/*
 * Checks the not-paid subscriptions list and its detail screen. The list activity is opened with
 * type "2" and polled until its adapter appears, then its single row is clicked. The intent that
 * click started is used to build the detail activity. Both screens fill in asynchronously, so each
 * stage waits with Session.until before asserting.
 */
package com.evritor.community.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My subscriptions: those waiting to be paid, and the details of one. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    @Test
    public void notPaidListOpensTheDetails() throws Exception {
        Session.signIn(Session.USER);
        // The type extra selects which subscriptions are listed; with "2" the test expects exactly
        // one entry.
        Intent notPaid = new Intent().putExtra("key_type_subscribe", "2");
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class, notPaid).setup().get();
        ListView list = activity.findViewById(R.id.lv_personal_list);
        // The adapter is set only after the data arrives, so reading its count earlier would throw
        // on null.
        Session.until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());

        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("s02", next.getStringExtra("key_id_subscribe_detail"));
        // The intent the list started is reused as it is, so the detail screen receives the same
        // id extra the list put in.
        SubscribeDetailsNewActivity details = Robolectric.buildActivity(SubscribeDetailsNewActivity.class, next).setup().get();
        RecyclerView rows = ((PullToRefreshRecyclerView) details.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        // Waiting on a known row value makes sure the rows are bound before the first row's value
        // is read.
        Session.until(() -> Session.row(rows, R.id.tv_subscribe_detail_value, "三楼会议室") != null);
        assertEquals("SO20261204002", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_subscribe_detail_value)).getText().toString());
    }
}
