/*
 * Covers two signed-in flows. ElegantActivity lists companies by building and floor in fragment
 * pages; the helper reads the names from the last fragment's list, and clicking a floor row is
 * expected to change that list. JumpUtils.jumpto with module code M0604 opens ScratchCardActivity
 * once per draw, each showing the next result. Once the draws are spent, a toast appears in place
 * of the start.
 */
package com.evritor.community.sharespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.supero.ScratchCardActivity;
import com.evritor.community.supero.elegant.ElegantActivity;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.JumpUtils;
import com.google.gson.Gson;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ElegantAndScratchCardTest {

    @Before
    public void setUp() throws Exception {
        SignedIn.user();
    }

    /**
     * RecyclerView binds view holders only after measure and layout, so without this
     * findViewHolderForAdapterPosition returns null; the fixed 1080 by 1920 size must be large
     * enough to lay out every row read.
     */
    private static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The company names the newest floor page shows, or null while it loads. */
    private static String companies(ElegantActivity activity) {
        // The last fragment is taken as the current floor's page.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // Null means not ready yet: there is no page, or its view has not been created.
        if (pages.isEmpty() || pages.get(pages.size() - 1).getView() == null) {
            return null;
        }
        RecyclerView rv = layout((RecyclerView) pages.get(pages.size() - 1).getView().findViewById(R.id.rv_company));
        // A missing adapter means the data has not arrived; the caller's wait treats the null as
        // still loading.
        if (rv.getAdapter() == null) {
            return null;
        }
        // Each name is followed by a semicolon, so two companies read as "A;B;" and one as "A;".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.append(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_company_name)).getText()).append(";");
        }
        return names.toString();
    }

    @Test
    public void companiesAreListedByBuildingAndFloor() throws Exception {
        ElegantActivity activity = Robolectric.buildActivity(ElegantActivity.class).setup().get();
        Await.until(() -> companies(activity) != null);
        assertEquals("一期A座", ((TextView) activity.findViewById(R.id.tv_property)).getText().toString());
        assertEquals("滨江星辰科技有限公司;云帆数据有限公司;", companies(activity));

        RecyclerView floors = layout((RecyclerView) activity.findViewById(R.id.rv_sort));
        // Position 1 is the second floor entry; its label is checked before clicking so a wrong
        // row fails clearly.
        assertEquals("11楼", ((TextView) floors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_sort)).getText().toString());
        floors.findViewHolderForAdapterPosition(1).itemView.performClick();
        Await.until(() -> "杭州青禾设计有限公司;".equals(companies(activity)));
    }

    @Test
    public void theScratchCardModuleDrawsUntilTheDrawsAreUsedUp() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // jumpto takes a fragment, so a blank one is attached with commitNow, which adds it before
        // the first jump.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "home").commitNow();
        // The module is parsed from JSON with Gson; its code M0604 is the value that routes jumpto
        // to the scratch card here.
        RetFunctionModuleNavigate.FunctionModuleInfo module = new Gson().fromJson(
                "{\"code\":\"M0604\",\"businessID\":\"g1\",\"name\":\"刮刮卡\"}", RetFunctionModuleNavigate.FunctionModuleInfo.class);
        // Three draws are expected to succeed with these results in this order, and the fourth to
        // be refused.
        String[] shown = {"谢谢参与，明天再来", "咖啡券一张", "谢谢参与，明天再来"};
        for (String text : shown) {
            JumpUtils.jumpto(fragment, module);
            // A one-item array lets the lambda store the started intent while the wait polls for
            // it.
            Intent[] next = new Intent[1];
            Await.until(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
            ScratchCardActivity card = Robolectric.buildActivity(ScratchCardActivity.class, next[0]).setup().get();
            assertEquals(text, ((TextView) card.findViewById(R.id.scratch_result)).getText().toString());
        }

        JumpUtils.jumpto(fragment, module);
        // With the draws used up, a toast comes instead of a new screen.
        Await.until(() -> "抽奖次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
