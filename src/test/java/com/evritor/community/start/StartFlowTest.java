/*
 * Checks where the splash screen leads: the guide on a first run, sign-in once the first-run flag
 * is cleared or when the stored password is wrong, and home or the pass code when a stored account
 * signs in. splash() waits for any sign-in the splash started, advances the main looper past the
 * splash timer and reads the screen it started. Each case calls Start.fresh first so state from
 * the case before is dropped.
 */
package com.evritor.community.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.evritor.community.MainActivity;
import com.evritor.community.guide.GuideActivity1;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.home.ShowPassCodeActivity;
import com.evritor.community.individuation.ur.LoginActivityUR;
import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The splash screen and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /** Opens the splash, lets a started sign-in finish, then lets its timer run out. */
    private String splash() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no stored account the model is not loading, so this returns at once.
        Await.until(() -> !LoginModel.getInstance().isLoading());
        // Three seconds of looper time run out the splash timer without waiting in real time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return Start.next(main);
    }

    @Test
    public void withoutAccountTheGuideOpensOnFirstRunAndSignInAfter() throws Exception {
        Start.fresh("1.2.0");
        assertEquals(GuideActivity1.class.getName(), splash());

        Start.fresh("1.2.0");
        // Clearing the first-run flag makes the splash skip the guide and go to sign-in.
        Utils.setFirstIn(org.robolectric.RuntimeEnvironment.getApplication(), false);
        assertEquals(LoginActivityUR.class.getName(), splash());
    }

    @Test
    public void storedAccountSignsInToHomeOrThePassCode() throws Exception {
        // fresh returns the application, which saveAccountInfo stores the account into before the
        // splash reads it.
        Utils.saveAccountInfo(Start.fresh("1.2.0"), "13800000010", "654321");
        assertEquals(HomeActivity.class.getName(), splash());

        // This user's showPass is "1": jumpToHome opens the pass code.
        Utils.saveAccountInfo(Start.fresh("1.2.0"), "13800000001", "123456");
        assertEquals(ShowPassCodeActivity.class.getName(), splash());
    }

    @Test
    public void wrongStoredPasswordLeadsToSignIn() throws Exception {
        Utils.saveAccountInfo(Start.fresh("1.2.0"), "13800000010", "000000");
        assertEquals(LoginActivityUR.class.getName(), splash());
    }
}
