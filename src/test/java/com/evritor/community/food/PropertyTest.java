/*
 * Robolectric tests that the property page leads to notices and repairs, that the complaint entry
 * only shows a not-yet-open toast, and that the module navigation helper opens the property and
 * welfare-flat screens from a fragment. Every test first signs in the seed user.
 */
package com.evritor.community.food;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.goodwelfare.flat.WelfareFlatActivity;
import com.evritor.community.notice.NoticeActivity;
import com.evritor.community.property.PropertyActivity;
import com.evritor.community.repair.RepairActivity;
import com.evritor.community.utils.JumpUtils;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PropertyTest {

    @Before
    public void setUp() throws Exception {
        FoodTestSupport.signIn();
    }

    @Test
    public void thePropertyPageLeadsToNoticesAndRepairsAndComplaintsAreNotOpenYet() throws Exception {
        // visible() attaches the window so the page is displayed as it would be on a device.
        PropertyActivity property = Robolectric.buildActivity(PropertyActivity.class).setup().visible().get();
        assertEquals(property.getString(R.string.title_property), ((TextView) property.findViewById(R.id.tv_title)).getText().toString());

        // Each click is preceded by nextTap so it falls outside the double-tap window and the
        // click debounce.
        FoodTestSupport.nextTap();
        property.findViewById(R.id.id_notice).performClick();
        assertEquals(NoticeActivity.class.getName(), shadowOf(property).getNextStartedActivity().getComponent().getClassName());
        FoodTestSupport.nextTap();
        property.findViewById(R.id.id_repair).performClick();
        assertEquals(RepairActivity.class.getName(), shadowOf(property).getNextStartedActivity().getComponent().getClassName());
        FoodTestSupport.nextTap();
        property.findViewById(R.id.id_complain).performClick();
        // The complaint entry starts no screen; it only shows this toast.
        assertEquals("该功能即将开放...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePropertyAndWelfareFlatModulesOpenTheirScreens() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // A headless fragment is committed with commitNow so it is attached to the host before
        // jumpto uses it; the started intent then lands on the host's shadow.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "module").commitNow();
        // Each pair maps a module code to the activity class that the jump must start.
        String[][] modules = {{JumpUtils.CODE_PROPERTY, PropertyActivity.class.getName()},
                {JumpUtils.CODE_WELFARE_FLAT, WelfareFlatActivity.class.getName()}};
        for (String[] module : modules) {
            RetFunctionModuleNavigate.FunctionModuleInfo info = new RetFunctionModuleNavigate.FunctionModuleInfo();
            info.setCode(module[0]);
            info.setShowType("1");
            JumpUtils.jumpto(fragment, info);
            // Both codes run through the same host, and each iteration takes its own intent off
            // the queue.
            assertEquals(module[1], shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
