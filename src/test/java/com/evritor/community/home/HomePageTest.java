/*
 * Checks the home page's first load and its failure path. The first test waits for a known news
 * title, then checks the banner, the news and the modules, and checks that a module opens its web
 * page with a token and that the search hint opens search. The second test points the app at a
 * server that gives no answer, waits for the failure text, restores the server, and taps that text
 * to load again.
 */
package com.evritor.community.home;

import static com.evritor.community.home.HomeTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evritor.community.search.CompanyOrBuildingSearchActivity;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.server.StandInServer;
import com.ixdatec.community.office.R;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.signIn();
    }

    @Test
    public void homeShowsAdvertsModulesAndNewsAndAModuleOpensItsPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // This news title appears only once the page's data has arrived.
        Await.until(() -> findText(home, "消防演练通知") != null);

        // adverts: the banner of slot ADP001 is shown; news: the newest three, newest first
        Banner banner = (Banner) HomeTestSupport.findShown(HomeTestSupport.layout(home), R.id.banner);
        // The banner is looked up only among shown views, so a hidden banner fails this check too.
        assertNotNull(banner);
        assertNotNull(findText(home, "园区春季市集开幕"));
        // An older news item beyond the newest three is left out.
        assertNull(findText(home, "园区新增共享会议室"));
        // modules: the user's home modules and the "more" entry
        assertNotNull(findText(home, "企业服务申请"));
        assertNotNull(findText(home, home.getString(R.string.func_more_class)));

        HomeTestSupport.nextTap();
        ((View) findText(home, "园区地图").getParent()).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        // The module's page address carries the token in its query.
        assertTrue(next.getStringExtra("key_home_detail_url").startsWith("http://127.0.0.1/html/map.html?token="));

        HomeTestSupport.nextTap();
        findText(home, home.getString(R.string.search_hint_company)).performClick();
        assertEquals(CompanyOrBuildingSearchActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHomePageThatGetsNoAnswerSaysSoAndATapLoadsItAgain() throws Exception {
        // The current server setting is kept so the finally block can put it back for the tests
        // that follow.
        String server = System.getProperty("office.server");
        // Nothing answers on this port, so every request the home page makes fails.
        System.setProperty("office.server", "http://127.0.0.1:1");
        // initUrl is called after each change of the property so that the app's request addresses
        // follow it.
        ConfigUtils.initUrl(0);
        HomeActivity home;
        try {
            home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
            Await.until(() -> findText(home, home.getString(R.string.load_state_data_fail)) != null);
        } finally {
            // The setting is restored even when the wait fails, so one failure does not break
            // later tests.
            System.setProperty("office.server", server);
            ConfigUtils.initUrl(0);
        }
        ((View) findText(home, home.getString(R.string.load_state_data_fail)).getParent()).performClick();
        // The tap on the failure text's parent reloads using the restored server, so the news
        // arrives and the failure text goes away.
        Await.until(() -> findText(home, "消防演练通知") != null);
        assertNull(findText(home, home.getString(R.string.load_state_data_fail)));
    }
}
