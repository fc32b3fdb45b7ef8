package com.evritor.community.home;

import static com.evritor.community.home.HomeTestSupport.findText;
import static com.evritor.community.home.HomeTestSupport.rowOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceListsTest {

    private HomeActivity mHome;

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.signIn();
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    @Test
    public void aCirclePostIsPraisedAndThePraiseTakenBack() throws Exception {
        mHome.selectTab(2);
        Await.until(() -> findText(mHome, "求拼车") != null);
        View post = rowOf(findText(mHome, "求拼车"));

        post.findViewById(R.id.image_app_forum_yes).performClick();
        Await.until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, post.findViewById(R.id.image_app_forum_yes_success).getVisibility());

        post.findViewById(R.id.image_app_forum_yes_success).performClick();
        Await.until(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, post.findViewById(R.id.image_app_forum_yes).getVisibility());
    }

    @Test
    public void aModuleTooNewForThisAppSendsTheUserToTheMarket() throws Exception {
        mHome.selectTab(1);
        Await.until(() -> findText(mHome, "人才招聘") != null);
        HomeTestSupport.nextTap();
        ((View) findText(mHome, "人才招聘").getParent()).performClick();
        Intent next = shadowOf(mHome).getNextStartedActivity();
        assertEquals("market://details?id=" + mHome.getPackageName(), next.getDataString());
    }
}
