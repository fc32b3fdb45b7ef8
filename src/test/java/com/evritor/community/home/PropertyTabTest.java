/*
 * Opens the property tab and checks its scores, its wave views and its advert slider. It then taps
 * a wave to open that wave's chart page, with a token in the address.
 */
package com.evritor.community.home;

import static com.evritor.community.home.HomeTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evritor.community.testing.Await;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.wave.WaveView;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PropertyTabTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.signIn();
    }

    @Test
    public void thePropertyTabShowsItsAdvertsAndScoresAndAScoreOpensItsPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        HomeTestSupport.openTab(home, R.string.tab_property);
        // Scores load asynchronously, so one known score being shown marks the tab as loaded.
        Await.until(() -> findText(home, "92%") != null);

        // a score is rounded, and one that is no number shows as 0
        assertNotNull(findText(home, "89%"));
        assertNotNull(findText(home, "0%"));
        // The device wave is checked by its progress rather than by a label.
        assertEquals(95, ((WaveView) home.findViewById(R.id.wave_device)).getProgress());
        SliderLayout slider = (SliderLayout) home.findViewById(R.id.slider_fragment_home);
        // The slider fills later than the scores, so its count is polled.
        Await.until(() -> slider.getSliderCount() == 2);

        HomeTestSupport.nextTap();
        // The safety wave itself is the tap target, and it opens the chart page during the click.
        home.findViewById(R.id.wave_safety).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        // Only the path is checked, so the check holds whatever server address is set.
        assertTrue(next.getStringExtra("key_home_detail_url").contains("/html/chart/safety.html?token="));
    }
}
