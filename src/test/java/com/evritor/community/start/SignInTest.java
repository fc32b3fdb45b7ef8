/*
 * Exercises the three sign-in screens, which share LoginActivityUR's behaviour: the login button
 * stays disabled until both fields hold text, a click anyway toasts about the first missing field,
 * and a good account starts HomeActivity and stores the account and password. A wrong password is
 * shown as an error on the password field and starts nothing. open() clears the stored account
 * first so the fields start empty, and login() idles the main looper after each click so the next
 * one is taken.
 */
package com.evritor.community.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;

import com.evritor.community.home.HomeActivity;
import com.evritor.community.individuation.mct.LoginActivityMCT;
import com.evritor.community.individuation.ur.LoginActivityUR;
import com.evritor.community.login.LoginActivityTF;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The sign-in screens (LoginActivityUR of the flow, and the TF and MCT editions). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private LoginActivityUR mScreen;
    private EditText mAccount;
    private EditText mPassword;
    private Button mLogin;

    private void open(Class<? extends LoginActivityUR> screen) throws Exception {
        // no stored account: the sign-in screen would fill it in
        Utils.saveAccountInfo(Start.fresh("1.2.0"), "", "");
        mScreen = Robolectric.buildActivity(screen).setup().get();
        mAccount = mScreen.findViewById(R.id.tie_account);
        mPassword = mScreen.findViewById(R.id.tie_password);
        mLogin = mScreen.findViewById(R.id.btn_login_activity_login);
    }

    private void login() {
        mLogin.performClick();
        // the binding's debouncing listener takes the next click once the main looper has run
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void eachSignInScreenRefusesEmptyFieldsAndSignsInToHome() throws Exception {
        for (Class<? extends LoginActivityUR> screen : Arrays.asList(
                LoginActivityUR.class, LoginActivityTF.class, LoginActivityMCT.class)) {
            open(screen);
            // performClick calls the listener even on a disabled button, so the click below still
            // reaches the empty-field checks.
            assertFalse(mLogin.isEnabled());
            login();
            // The account is checked before the password, so with both empty the account toast is
            // the one shown.
            assertEquals("请输入账号!", ShadowToast.getTextOfLatestToast());
            mAccount.setText("13800000010");
            login();
            assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast());

            mPassword.setText("654321");
            // Both fields now hold text, which is what enables the button.
            assertTrue(mLogin.isEnabled());
            login();
            String[] next = new String[1];
            // Sign-in answers asynchronously, so the started screen is polled for.
            Await.until(() -> (next[0] = Start.next(mScreen)) != null);
            // The screen's simple name is the assertion message, so a failure names the edition
            // that broke.
            assertEquals(screen.getSimpleName(), HomeActivity.class.getName(), next[0]);
            // A successful sign-in stores exactly the account and password typed.
            assertArrayEquals(new String[]{"13800000010", "654321"}, Utils.getAccountInfo(mScreen));
        }
    }

    @Test
    public void wrongPasswordIsMarkedOnThePasswordField() throws Exception {
        open(LoginActivityUR.class);
        mAccount.setText("13800000010");
        mPassword.setText("111111");
        login();
        // The error is set only when the server answers, so it is polled for.
        Await.until(() -> mPassword.getError() != null);
        assertEquals(mScreen.getString(R.string.error_account_info), mPassword.getError().toString());
        assertEquals(null, Start.next(mScreen));
    }
}
