/*
 * Exercises the notice list and notice details screens under Robolectric, signing in before each
 * test. Each test builds an activity, waits with Await until the adapter count or a status text
 * reaches the expected value, then idles the main looper so the RecyclerView lays out rows before
 * they are read. Pull gestures are made by dispatching raw touch events to the pull-to-refresh
 * frame. The project id and login token in CacheUtils are shared state: the last test changes both
 * between steps, then calls signIn again to restore a signed-in session on p01.
 */
package com.evritor.community.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.evritor.server.StandInServer;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Before
    public void signIn() throws Exception {
        // The test waits on isLogin before going on, because every screen below needs a signed-in
        // session.
        StandInServer.startOnce();
        LoginModel.getInstance().login("13800000001", "123456", false);
        Await.until(() -> LoginModel.getInstance().isLogin());
        // The list tests expect p01 to hold notices; the empty-state test switches to p02.
        CacheUtils.setProjectId("p01");
    }

    private static NoticeActivity openList() {
        // setup() takes the activity through create, start and resume, so its first page request
        // starts here.
        return Robolectric.buildActivity(NoticeActivity.class).setup().get();
    }

    private static RecyclerView list(NoticeActivity activity) {
        // The frame wraps the RecyclerView, and the tests count rows on that inner list's adapter.
        return ((PullToRefreshRecyclerView) activity.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger drag over the pull-to-refresh frame, from y0 to y1. */
    private static void drag(View view, float y0, float y1) {
        // All three events share one timestamp and x = 100. Down is at y0, and move and up are at
        // y1, so drag(frame, 400, 50) is one 350 px pull upward and drag(frame, 50, 400) pulls
        // down.
        long t = SystemClock.uptimeMillis();
        // Each row holds an action and a y selector: 0 picks y0 and 1 picks y1.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], 100, step[1] == 0 ? y0 : y1, 0);
            view.dispatchTouchEvent(e);
            // The obtained event goes back to its pool once it has been dispatched.
            e.recycle();
        }
    }

    @Test
    public void listLoadsTenAPageMoreOnPullUpAndStartsOverOnPullDown() throws Exception {
        NoticeActivity activity = openList();
        RecyclerView list = list(activity);
        Await.until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_ui_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_loading_status).getVisibility());
        // Without this layout pass, findViewHolderForAdapterPosition can return null.
        shadowOf(getMainLooper()).idle();
        TextView first = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_notice_title);
        assertEquals("【公告】园区春季消防演练通知", first.getText().toString());

        PullToRefreshRecyclerView frame = (PullToRefreshRecyclerView) activity.findViewById(R.id.listview_pull_to_refresh);
        // Scrolling to the tenth row puts the list at its end, so the upward drag asks for the
        // next page.
        list.scrollToPosition(9);
        shadowOf(getMainLooper()).idle();
        drag(frame, 400, 50);
        // 10 + 2 = 12: the second page holds two notices, and the refresh indicator must end
        // afterwards.
        Await.until(() -> list.getAdapter().getItemCount() == 12);
        assertFalse(frame.isRefreshing());

        // Two notices made a short page, the last: pulling up again asks for nothing.
        list.scrollToPosition(11);
        shadowOf(getMainLooper()).idle();
        drag(frame, 400, 50);
        assertFalse(frame.isRefreshing());

        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        // A downward drag at the top starts over from page one, so the count falls from 12 back to
        // 10.
        drag(frame, 50, 400);
        Await.until(() -> list.getAdapter().getItemCount() == 10);
    }

    /** After the screen is recreated, as on turning the phone, the restored list loads again. */
    @Test
    public void aRecreatedListLoadsItsNoticesAgain() throws Exception {
        // recreate() tears down and rebuilds the activity after setup, and the wait checks the new
        // instance.
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().recreate().get();
        Await.until(() -> list(activity).getAdapter().getItemCount() == 10);
    }

    @Test
    public void aNoticeOpensItsDetails() throws Exception {
        NoticeActivity activity = openList();
        RecyclerView list = list(activity);
        Await.until(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Robolectric records the started intent instead of launching it, so the test builds the
        // details screen from it by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailsActivity.class.getName(), intent.getComponent().getClassName());
        NoticeDetailsActivity details = Robolectric.buildActivity(NoticeDetailsActivity.class, intent).setup().get();
        // The details view becomes visible only after its content has loaded.
        Await.until(() -> details.findViewById(R.id.id_sview_activity_notice_detail).getVisibility() == View.VISIBLE);
        assertEquals("【公告】园区春季消防演练通知", text(details, R.id.tv_notice_title));
        assertEquals("滨江科创园物业", text(details, R.id.tv_notice_company));
        assertEquals("本周五下午三点在A座广场进行消防演练，请各企业配合。", text(details, R.id.tv_notice_content).trim());
        // Only the prefix is checked, because the reader count is not fixed.
        assertTrue(text(details, R.id.tv_notice_reader).startsWith("浏览： "));
    }

    @Test
    public void emptyProjectExpiredSessionAndUnknownNoticeShowTheirStates() throws Exception {
        // A project without notices shows the empty line instead of the list.
        CacheUtils.setProjectId("p02");
        NoticeActivity empty = openList();
        Await.until(() -> text(empty, R.id.tv_load_state).equals("暂无公告"));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_loading_status).getVisibility());

        // A token the server no longer knows fails the list (code 10000 through the mapper).
        CacheUtils.setProjectId("p01");
        // The cached login info now carries a token the server rejects, so the next list request
        // fails.
        CacheUtils.getLoginInfo().setToken("expired");
        NoticeActivity failed = openList();
        Await.until(() -> text(failed, R.id.tv_load_state).equals("加载失败，点击重试"));
        assertEquals(0, list(failed).getAdapter().getItemCount());

        // A notice the server doesn't have keeps the details hidden behind the failure line.
        signIn();
        Intent intent = new Intent().putExtra("key_id_notice_detail", "n99");
        NoticeDetailsActivity details = Robolectric.buildActivity(NoticeDetailsActivity.class, intent).setup().get();
        // The test waits for loading to end before it reads the status text.
        Await.until(() -> !((LoadStateView) details.findViewById(R.id.layout_loading_status)).isLoading());
        assertEquals("加载失败，点击重试", text(details, R.id.tv_load_state));
        assertEquals(View.GONE, details.findViewById(R.id.id_sview_activity_notice_detail).getVisibility());
    }
}
