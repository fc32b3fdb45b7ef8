/*
 * Checks the top-line tab of the home screen for a signed-in user. The category strip loads from
 * the server with the 全部 tab first. Choosing the third tab must move the pager to page 2 and show
 * only that category's news. pageWith finds the pager page that holds a given headline but not a
 * headline from another category, so the chosen page can be told apart from the neighbours the
 * pager keeps.
 */
package com.evritor.community.home;

import static com.evritor.community.home.HomeTestSupport.findText;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.views.tablayout.SmartTabLayout;

import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopLineTest {

    @Before
    public void setUp() throws Exception {
        // HomeActivity is built in each test and expects a signed-in user, so sign-in runs before
        // every test.
        HomeTestSupport.signIn();
    }

    @Test
    public void theTopLineHasATabACategoryAfterAllAndATabShowsOnlyItsNews() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        HomeTestSupport.openTab(home, R.string.tab_top_line);
        // The category tabs arrive asynchronously, so the test waits for the 全部 tab before it
        // reads tab 2.
        Await.until(() -> findText(home, "全部") != null);
        SmartTabLayout tabs = (SmartTabLayout) home.findViewById(R.id.smart_tab_layout);
        // Index 2 is the third tab, which is the second category after 全部.
        assertEquals("政策解读", ((TextView) tabs.getTabAt(2)).getText().toString());

        tabs.getTabAt(2).performClick();
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        Await.until(() -> pageWith(pager, "小微企业租金补贴政策解读") != null);
        View page = pageWith(pager, "小微企业租金补贴政策解读");
        // The chosen page must hold no headline from another category.
        assertEquals(null, findText(page, "园区新增共享会议室"));
    }

    /** The page of the pager that shows this text but not the news of other kinds. */
    private static View pageWith(ViewPager pager, String text) {
        // A layout pass runs first so the pager's children show their current content before they
        // are searched.
        HomeTestSupport.layout((android.app.Activity) pager.getContext());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager keeps neighbouring pages as children, so the page is picked by holding the
            // text while lacking 消防演练通知.
            if (findText(page, text) != null && findText(page, "消防演练通知") == null) {
                return page;
            }
        }
        // Returns null when no child matches, so the polling condition above stays false until the
        // page has loaded.
        return null;
    }
}
