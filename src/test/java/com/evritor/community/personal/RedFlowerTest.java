/*
 * Opens the red-flower list for USER and reads two lists from the same activity. The
 * pull-to-refresh list shows the newest giving first, and the top-ten RecyclerView is ordered by
 * count. Clicking the first row of the newest list starts RedFlowerPersonalDetailActivity, which
 * is built from that intent; its title names the person and their flower count. Rows are read by
 * index, so the order the seeded data produces is part of what is checked.
 */
package com.evritor.community.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evritor.community.redflower.RedFlowerListActivity;
import com.evritor.community.redflower.RedFlowerPersonalDetailActivity;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Red flowers: the latest given first, the most first in the top ten, and one person's flowers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RedFlowerTest {

    @Test
    public void newListAndTopTenOrderThePeopleAndARowOpensThePerson() throws Exception {
        Session.signIn(Session.USER);
        RedFlowerListActivity activity = Robolectric.buildActivity(RedFlowerListActivity.class).setup().get();
        // The list view may be inflated only after setup, so even the lookup is polled.
        Session.until(() -> activity.findViewById(R.id.listview_pull_to_refresh) != null);
        RecyclerView latest = ((PullToRefreshRecyclerView) activity.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        // At least three rows must be laid out before indexes 0 and 1 are read.
        Session.until(() -> latest.getChildCount() >= 3);
        assertEquals("晓晓", Session.text(latest.getChildAt(0), R.id.tv_red_flower_name));
        assertEquals("阿王", Session.text(latest.getChildAt(1), R.id.tv_red_flower_name));

        // The top-ten list is a separate RecyclerView that loads on its own, so it gets its own
        // wait.
        Session.until(() -> activity.findViewById(R.id.recyclerview) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildCount() >= 3);
        RecyclerView top = activity.findViewById(R.id.recyclerview);
        // The name and the count are read from the same row, index 1, so they must belong to one
        // person.
        assertEquals("小李", Session.text(top.getChildAt(1), R.id.tv_red_flower_name));
        assertEquals("2", Session.text(top.getChildAt(1), R.id.tv_red_flower_count));

        latest.getChildAt(0).performClick();
        Intent person = shadowOf(activity).getNextStartedActivity();
        RedFlowerPersonalDetailActivity detail = Robolectric.buildActivity(RedFlowerPersonalDetailActivity.class, person).setup().get();
        // The title joins the person's name with their total of three flowers.
        Session.until(() -> "晓晓的小红花 3朵".equals(Session.text(detail.getWindow().getDecorView(), R.id.tv_title_action_bar_top)));
    }
}
