/*
 * Checks the e-work page. Once its content is visible it shows two adverts, the PM text and the
 * change-project button, and an entry opens its screen. A result from the shower-room screen
 * closes the page only when it carries a booking message. JumpUtils maps the e-work and station
 * module codes to their activities. The first two tests call EWorkSession.signIn before building
 * the page.
 */
package com.evritor.community.ework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.ework.ordermeeting.OrderMeetingRoomActivity;
import com.evritor.community.ework.ordershower.OrderShowerRoomActivity;
import com.evritor.community.ework2.station.StationActivity;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.views.slider.SliderLayout;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The e-work page: its adverts, PM line and service phone, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class EWorkPageTest {

    @Test
    public void showsAdvertsPmAndServiceOnceBothAnswersAreIn() throws Exception {
        EWorkSession.signIn();
        EWorkActivity activity = Robolectric.buildActivity(EWorkActivity.class).setup().get();
        View container = activity.findViewById(R.id.layout_ui_container);
        // The container turns visible once the page has its data, so the checks below read views
        // that are already filled.
        Await.until(() -> container.getVisibility() == View.VISIBLE);

        assertEquals(2, ((SliderLayout) activity.findViewById(R.id.slider_ework)).getSliderCount());
        assertEquals("PM2.5 室外 56 · 室内 18", ((TextView) activity.findViewById(R.id.tv_pm)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_change_project).getVisibility());

        activity.findViewById(R.id.id_order_meeting_room).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderMeetingRoomActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onlyABookedShowerRoomClosesThePage() throws Exception {
        EWorkSession.signIn();
        EWorkActivity activity = Robolectric.buildActivity(EWorkActivity.class).setup().get();
        activity.findViewById(R.id.id_order_shower_room).performClick();
        Intent shower = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderShowerRoomActivity.class.getName(), shower.getComponent().getClassName());

        // Neither a cancelled result nor an OK result without the booking extra closes the page.
        // Only an OK result carrying RESULT_BOOK_SUCCESS_MESSAGE makes it finish.
        shadowOf(activity).receiveResult(shower, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(shower, Activity.RESULT_OK, new Intent());
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(shower, Activity.RESULT_OK,
                new Intent().putExtra(EWorkConstantData.RESULT_BOOK_SUCCESS_MESSAGE, "已预约淋浴间"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEWorkAndStationModulesOpenTheirScreens() throws Exception {
        // JumpUtils.jumpto takes a fragment, so a bare FragmentActivity hosts an empty one;
        // commitNow attaches it before the first jump.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "module").commitNow();
        String[][] modules = {{JumpUtils.CODE_EWORK, EWorkActivity.class.getName()},
                {JumpUtils.CODE_STATION, StationActivity.class.getName()}};
        for (String[] module : modules) {
            RetFunctionModuleNavigate.FunctionModuleInfo info = new RetFunctionModuleNavigate.FunctionModuleInfo();
            info.setCode(module[0]);
            // Both codes get the same show type, so only the code decides which screen opens.
            info.setShowType("1");
            JumpUtils.jumpto(fragment, info);
            // Each getNextStartedActivity call consumes one started intent, so each pass of the
            // loop checks only its own jump.
            assertEquals(module[1], shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
