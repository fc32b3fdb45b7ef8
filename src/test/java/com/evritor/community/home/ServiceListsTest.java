/*
 * Checks the other tabs of the home screen. On the circle tab it covers the praise toggle and the
 * delete rule, on the enterprise tab a module too new for this app, and it checks that module taps
 * open their screens. setUp signs in and builds the home screen without waiting, so each test
 * waits for the content it needs.
 */
package com.evritor.community.home;

import static com.evritor.community.home.HomeTestSupport.findText;
import static com.evritor.community.home.HomeTestSupport.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evritor.community.ework.EWorkActivity;
import com.evritor.community.ework2.station.StationActivity;
import com.evritor.community.goodwelfare.flat.WelfareFlatActivity;
import com.evritor.community.property.PropertyActivity;
import com.evritor.community.redflower.RedFlowerListActivity;
import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceListsTest {

    /**
     * Built in setUp; each test waits on it for its own tab's content.
     */
    private HomeActivity mHome;

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.signIn();
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    @Test
    public void aCirclePostIsPraisedAndThePraiseTakenBack() throws Exception {
        HomeTestSupport.openTab(mHome, R.string.tab_circle);
        Await.until(() -> findText(mHome, "求拼车") != null);
        // The row is kept so the later checks read the same post's icons.
        View post = rowOf(findText(mHome, "求拼车"));

        // Praising shows a toast and swaps the icon for its praised twin.
        post.findViewById(R.id.image_app_forum_yes).performClick();
        Await.until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, post.findViewById(R.id.image_app_forum_yes_success).getVisibility());

        // Tapping the praised icon takes the praise back and brings the plain icon back.
        post.findViewById(R.id.image_app_forum_yes_success).performClick();
        Await.until(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, post.findViewById(R.id.image_app_forum_yes).getVisibility());
    }

    @Test
    public void onlyTheWriterMayDeleteAPostAndADeletedPostLeavesTheList() throws Exception {
        HomeTestSupport.openTab(mHome, R.string.tab_circle);
        Await.until(() -> findText(mHome, "楼下新开的面馆") != null);
        View others = rowOf(findText(mHome, "求拼车"));
        // A post by another user has no delete icon at all: it is GONE, not merely hidden.
        assertEquals(View.GONE, others.findViewById(R.id.image_app_forum_time_delete).getVisibility());

        // The signed-in user's own post shows the delete icon, which asks for confirmation in a
        // dialog first.
        rowOf(findText(mHome, "楼下新开的面馆")).findViewById(R.id.image_app_forum_time_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm_ok).performClick();
        // Once confirmed, the post leaves the list after the delete completes.
        Await.until(() -> findText(mHome, "楼下新开的面馆") == null);
        // Only the deleted post goes; the other post stays.
        assertNotNull(findText(mHome, "求拼车"));
    }

    @Test
    public void aModuleTooNewForThisAppSendsTheUserToTheMarket() throws Exception {
        HomeTestSupport.openTab(mHome, R.string.tab_enterprise);
        Await.until(() -> findText(mHome, "人才招聘") != null);
        HomeTestSupport.nextTap();
        ((View) findText(mHome, "人才招聘").getParent()).performClick();
        // A module whose required version is above this app's starts a market link for this app's
        // package instead of its screen. That start happens during the click, so it is read at
        // once.
        Intent next = shadowOf(mHome).getNextStartedActivity();
        assertEquals("market://details?id=" + mHome.getPackageName(), next.getDataString());
    }

    @Test
    public void thePropertyFlatEWorkAndStationModulesOpenTheirScreens() throws Exception {
        // The home tab's modules must be loaded before they are tapped.
        Await.until(() -> findText(mHome, "福利公寓") != null);
        opens("物业", PropertyActivity.class);
        opens("福利公寓", WelfareFlatActivity.class);
        // The E-work and station modules live on the enterprise tab.
        HomeTestSupport.openTab(mHome, R.string.tab_enterprise);
        Await.until(() -> findText(mHome, "E办公") != null);
        opens("E办公", EWorkActivity.class);
        opens("工位预订", StationActivity.class);
    }

    @Test
    public void theRedFlowerModuleOpensTheRedFlowers() throws Exception {
        HomeTestSupport.openTab(mHome, R.string.tab_enterprise);
        Await.until(() -> findText(mHome, "小红花") != null);
        opens("小红花", RedFlowerListActivity.class);
    }

    /** Taps the shown module with this name; it opens after the user's latest status. */
    private void opens(String module, Class<?> screen) throws Exception {
        // Clears the last tap so that back-to-back calls are not debounced.
        HomeTestSupport.nextTap();
        ((View) findText(mHome, module).getParent()).performClick();
        // Waits because these modules open only after the user's latest status arrives.
        Await.until(() -> shadowOf(mHome).peekNextStartedActivity() != null);
        // getNextStartedActivity takes this start off the queue, so the next call waits for its
        // own.
        assertEquals(screen.getName(), shadowOf(mHome).getNextStartedActivity().getComponent().getClassName());
    }
}
