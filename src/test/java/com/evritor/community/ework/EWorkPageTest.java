package com.evritor.community.ework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.ework.ordermeeting.OrderMeetingRoomActivity;
import com.evritor.community.testing.Await;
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
        Await.until(() -> container.getVisibility() == View.VISIBLE);

        assertEquals(2, ((SliderLayout) activity.findViewById(R.id.slider_ework)).getSliderCount());
        assertEquals("PM2.5 室外 56 · 室内 18", ((TextView) activity.findViewById(R.id.tv_pm)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_change_project).getVisibility());

        activity.findViewById(R.id.id_order_meeting_room).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderMeetingRoomActivity.class.getName(), next.getComponent().getClassName());
    }
}
