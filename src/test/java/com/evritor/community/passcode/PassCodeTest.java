package com.evritor.community.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;

import java.time.Duration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.home.PassCodeHelpActivity;
import com.evritor.community.home.ShowPassCodeActivity;
import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Show my pass code; the help page's feedback. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeTest {

    @Test
    public void showsTheCodeCountedFromThePrivateValueAndStepsItOnATap() throws Exception {
        Session.signIn("13800000702");
        ShowPassCodeActivity activity = Robolectric.buildActivity(ShowPassCodeActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.tv_pass_code);
        Await.until(() -> code.getText().length() > 0);
        // privateVal 5000 of the seed user, one step on
        assertEquals("00005001", code.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_container_pass_fail_info).getVisibility());

        // the util's timer steps it every 30 seconds
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("00005002", code.getText().toString());

        Session.nextClick();
        activity.findViewById(R.id.fl_qrcode).performClick();
        Await.until(() -> "00005003".equals(code.getText().toString()));
    }

    @Test
    public void helpPageSendsTheSuggestionAndCloses() throws Exception {
        Session.signIn("13800000702");
        PassCodeHelpActivity activity = Robolectric.buildActivity(PassCodeHelpActivity.class).setup().get();
        EditText suggest = activity.findViewById(R.id.et_suggest);
        suggest.setText("闸机识别慢");
        assertEquals("5/500", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());

        activity.findViewById(R.id.btn_submit).performClick();
        Await.until(activity::isFinishing);
        assertEquals("感谢您的宝贵意见", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpPageRefusesOnlySpaces() throws Exception {
        Session.signIn("13800000702");
        PassCodeHelpActivity activity = Robolectric.buildActivity(PassCodeHelpActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_suggest)).setText("   ");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的建议!", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
