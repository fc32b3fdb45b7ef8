/*
 * Drives the settings screen under Robolectric in one ordered test. It first sets up a session and
 * a saved account, then flips the push switch and checks the stored preference. It then taps
 * sign-out and checks the next screen, that the activity finishes, that the account name is kept
 * with a blanked password, and that the token is emptied. Sign-out is checked against the state
 * the first half leaves, so the steps cannot be split or reordered.
 */
package com.evritor.community.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.support.v7.widget.SwitchCompat;

import com.evritor.community.individuation.ur.LoginActivityUR;
import com.evritor.community.setting.SettingActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings: the push switch, and signing out back to the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void pushSwitchIsKeptAndSigningOutForgetsThePassword() throws Exception {
        // Signing in and saving the account with a password first gives sign-out something to
        // clear; without the saved pair the blank-password check would prove nothing.
        Session.signIn(Session.USER);
        Utils.saveAccountInfo(org.robolectric.RuntimeEnvironment.getApplication(), Session.USER, "123456");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchCompat push = activity.findViewById(R.id.sc_push_setting);
        // never set counts as on
        assertTrue(push.isChecked());
        // One click turns the switch off, which the stored push value then reports as 0.
        push.performClick();
        assertEquals(0, Utils.getPushSwitch(activity));

        activity.findViewById(R.id.tv_login_out_setting).performClick();
        // Sign-out is expected to start the sign-in screen with a flag marking it as the user's
        // own choice, and to finish the settings screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivityUR.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("key_login_out_by_self", false));
        assertTrue(activity.isFinishing());
        // The saved account comes back as a two-item array, name first and password second; only
        // the password is expected to be blanked.
        String[] saved = Utils.getAccountInfo(activity);
        assertEquals(Session.USER, saved[0]);
        assertEquals("", saved[1]);
        assertTrue(TextUtils.isEmpty(CacheUtils.getToken()));
    }
}
