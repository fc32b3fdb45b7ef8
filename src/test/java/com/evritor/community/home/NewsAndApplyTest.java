/*
 * Follows two paths from the home page. The news section's more link opens the full news list,
 * whose rows open a detail page with a token in its address and a share button. The business
 * service module opens the service list, whose rows open a service detail by its id. setUp waits
 * for a known news title so each test starts on a loaded home page.
 */
package com.evritor.community.home;

import static com.evritor.community.home.HomeTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evritor.community.share.ShareBoardDialog;
import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsAndApplyTest {

    /**
     * The home screen, built and loaded in setUp.
     */
    private HomeActivity mHome;

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.signIn();
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        Await.until(() -> findText(mHome, "消防演练通知") != null);
    }

    @Test
    public void theNewsListShowsEveryNewsAndANewsOpensItsPage() throws Exception {
        HomeTestSupport.nextTap();
        // The section title is itself a row of the home list, and its more link sits in that same
        // row.
        HomeTestSupport.rowOf(findText(mHome, mHome.getString(R.string.new_dynamic))).findViewById(R.id.tv_more).performClick();
        // The news list starts during the click, so its intent is read without waiting.
        Intent intent = shadowOf(mHome).getNextStartedActivity();
        assertEquals(NewsCommonActivity.class.getName(), intent.getComponent().getClassName());

        NewsCommonActivity news = Robolectric.buildActivity(NewsCommonActivity.class, intent).setup().visible().get();
        // This item is not among the home page's newest three, so seeing it shows the full list
        // has loaded.
        Await.until(() -> findText(news, "园区新增共享会议室") != null);
        // The list screen's title is the same section title the home page shows.
        assertNotNull(findText(news, mHome.getString(R.string.new_dynamic)));

        HomeTestSupport.nextTap();
        HomeTestSupport.rowOf(findText(news, "小微企业租金补贴政策解读")).performClick();
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), page.getComponent().getClassName());
        // The detail address is this news item's page with the token appended.
        assertTrue(page.getStringExtra("key_home_detail_url").startsWith("http://127.0.0.1/html/news/n2.html?token="));

        // the page shows its title bar, whose button opens the share board
        HomeDetailActivity detail = Robolectric.buildActivity(HomeDetailActivity.class, page).setup().visible().get();
        View share = detail.findViewById(R.id.img_share_action_bar_top);
        // isShown also checks that every parent is visible, so the whole title bar must be shown.
        assertTrue(share.isShown());
        share.performClick();
        // The share board appears as a dialog during the click.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBoardDialog);
    }

    @Test
    public void aBusinessServiceIsChosenAfterTheLatestStatusAndShowsItsDetail() throws Exception {
        HomeTestSupport.nextTap();
        ((View) findText(mHome, "企业服务申请").getParent()).performClick();
        // this module waits for the user's latest status before it opens
        Await.until(() -> shadowOf(mHome).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent the wait saw off the queue.
        Intent intent = shadowOf(mHome).getNextStartedActivity();
        assertEquals(ApplyServiceActivity.class.getName(), intent.getComponent().getClassName());

        ApplyServiceActivity apply = Robolectric.buildActivity(ApplyServiceActivity.class, intent).setup().visible().get();
        // The services load asynchronously, so this one being shown means the list is filled.
        Await.until(() -> findText(apply, "绿植租摆") != null);
        // The module's name is also the screen's title.
        assertNotNull(findText(apply, "企业服务申请"));
        HomeTestSupport.nextTap();
        HomeTestSupport.rowOf(findText(apply, "办公保洁")).performClick();
        Intent detailIntent = shadowOf(apply).getNextStartedActivity();
        // The row passes its service id, "s1" for this service, as "businessId".
        assertEquals("s1", detailIntent.getStringExtra("businessId"));

        BusinessServiceActivity detail = Robolectric.buildActivity(BusinessServiceActivity.class, detailIntent).setup().visible().get();
        // The detail loads by that id, and its opening hours and place appear once it arrives.
        Await.until(() -> findText(detail, "营业时间：08:00-18:00") != null);
        assertNotNull(findText(detail, "A座1楼服务中心"));
    }
}
