/*
 * Builds each edition's guide directly, pages to its last page and clicks the open button, which
 * should start that edition's sign-in screen. Both editions run in one test through the shared
 * helper, each after its own fresh start.
 */
package com.evritor.community.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evritor.community.adapter.GuideFragmentAdapter;
import com.evritor.community.guide.GuideActivityMct;
import com.evritor.community.guide.GuideActivityTF;
import com.evritor.community.individuation.mct.LoginActivityMCT;
import com.evritor.community.login.LoginActivityTF;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The guides of the TF and MCT editions (the flow of this build opens GuideActivity1, so these
 * are opened directly): the open button shows on the last page only and leads to the edition's
 * sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    private void lastPageOpensSignIn(Class<? extends FragmentActivity> guide, Class<?> signIn) throws Exception {
        // Resets sign-in state, permissions and click guards, since the second edition runs in the
        // same test right after the first.
        Start.fresh("1.2.0");
        FragmentActivity screen = Robolectric.buildActivity(guide).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager_activity_guide1);
        View open = screen.findViewById(R.id.btn_open_right_now);
        // On the first page the open button is hidden.
        assertEquals(View.GONE, open.getVisibility());

        // Jumps to the last page, index ICONS.length - 1; the button's visibility is checked only
        // after the main looper has run the work the page change left pending.
        pager.setCurrentItem(GuideFragmentAdapter.ICONS.length - 1);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        // The click must start exactly the sign-in class of this edition, compared by class name.
        assertEquals(signIn.getName(), Start.next(screen));
    }

    @Test
    public void eachEditionsGuideLeadsToItsSignIn() throws Exception {
        lastPageOpensSignIn(GuideActivityTF.class, LoginActivityTF.class);
        lastPageOpensSignIn(GuideActivityMct.class, LoginActivityMCT.class);
    }
}
