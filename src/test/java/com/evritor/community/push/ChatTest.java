/*
 * Checks the service-desk entry on the home screen's second tab. A user is signed in through
 * LoginModel, the home activity is made visible, and the entry is found by its shown text and
 * tapped. The first tap is expected to show a failure toast while the chat sign-in data is fetched
 * in the background. A later tap then either starts the chat for an account that has that data or
 * starts nothing for one that does not. GetIMLoginData is a shared singleton, so each test resets
 * its success flag before signing in.
 */
package com.evritor.community.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.community.home.HomeActivity;
import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.community.yunwang.GetIMLoginData;
import com.evritor.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The shown text view with exactly this text on the screen laid out at a phone size, or null. */
    private static TextView findText(HomeActivity home, String text) {
        // Measuring and laying out the decor view at a fixed 1080 by 4000 gives every view a real
        // size before the search walks the tree.
        View decor = home.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return findText(decor, text);
    }

    /**
     * Depth-first search that skips an invisible view together with all its children and returns
     * the first TextView whose text matches exactly.
     */
    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The loop condition also tests for ViewGroup, so a plain view simply has no children to
        // visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private HomeActivity openServices(String account) throws Exception {
        StandInServer.startOnce();
        // Clearing the flag first keeps one test's chat sign-in from leaking into the next through
        // the singleton.
        GetIMLoginData.getInstance().setImIsLoginSuccess(false);
        LoginModel.getInstance().login(account, "123456", false);
        // Waits until the login call has both finished and succeeded, since the home screen is
        // built right after.
        Await.until(() -> !LoginModel.getInstance().isLoading() && LoginModel.getInstance().isLogin());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.selectTab(1);
        // The tab's entries load asynchronously; waiting for the label avoids tapping before it
        // exists.
        Await.until(() -> findText(home, "超级前台") != null);
        return home;
    }

    private void tapServiceDesk(HomeActivity home) throws Exception {
        Thread.sleep(600); // the app takes a second tap within 500 ms for a double tap
        // Toasts are reset after the pause so the wait below sees only what this tap produced.
        ShadowToast.reset();
        ((View) findText(home, "超级前台").getParent()).performClick();
        // The tap counts as handled once it has shown a toast or started an activity; peek leaves
        // the started intent queued for the caller to read.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(home).peekNextStartedActivity() != null);
    }

    @Test
    public void theServiceDeskSignsInWithTheServersDataAndOpensTheChat() throws Exception {
        HomeActivity home = openServices("13700000001");
        tapServiceDesk(home);
        // the first tap fetches the chat sign-in data
        assertEquals("连接客服失败", ShadowToast.getTextOfLatestToast());
        // The second tap can only open the chat after the background chat sign-in reports success.
        Await.until(() -> GetIMLoginData.getInstance().isImIsLoginSuccess());

        tapServiceDesk(home);
        // The chat is started for a result, so it is read from the for-result queue rather than
        // the plain one.
        Intent chat = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("office_desk", chat.getStringExtra("contactId"));
        assertEquals(157, chat.getIntExtra("groupId", 0));
    }

    @Test
    public void aUserWithoutAChatAccountIsNotSignedIn() throws Exception {
        HomeActivity home = openServices("13700000002");
        tapServiceDesk(home);
        assertEquals("连接客服失败", ShadowToast.getTextOfLatestToast());
        // Fifty rounds of idling the main looper with a 20 ms pause give about a second for the
        // refusal to be handled before the second tap.
        for (int i = 0; i < 50; i++) { // the server's refusal comes meanwhile
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        tapServiceDesk(home);
        assertFalse(GetIMLoginData.getInstance().isImIsLoginSuccess());
        // No started activity confirms the second tap did not open the chat.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
