/*
 * Covers registration on the UR screen and its MCT subclass: the phone number asks the server for
 * a code, the code is read back through StartApi.smsTo, the form is submitted and the app should
 * start its sign-in screen; the new account is then signed in through LoginModel to prove the
 * server stored it. The refusal test checks the client-side checks for an empty code and
 * mismatched passwords, which toast at once, then a server refusal for a code never sent, which
 * arrives asynchronously. All steps act on the one screen held in mScreen.
 */
package com.evritor.community.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.evritor.community.individuation.mct.LoginActivityMCT;
import com.evritor.community.individuation.mct.RegisterActivityMCT;
import com.evritor.community.individuation.ur.LoginActivityUR;
import com.evritor.community.individuation.ur.RegisterActivityUR;
import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.server.StartApi;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registration on RegisterActivityUR and RegisterActivityMCT. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Set by open(); the helpers below all act on it, so open must run first.
     */
    private RegisterActivityUR mScreen;

    private void open(Class<? extends RegisterActivityUR> screen) throws Exception {
        Start.fresh("1.2.0");
        mScreen = Robolectric.buildActivity(screen).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) mScreen.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper after the click opens the click guard again and runs work the click
     * posted, so the next click is not dropped.
     */
    private void click(int id) {
        View view = mScreen.findViewById(id);
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void fill(String phone, String code, String password, String confirm) {
        type(R.id.ed_input_phone_number_fragment_input_phone, phone);
        type(R.id.enter_auth_code, code);
        type(R.id.ed_password_fragment_register_set_user, password);
        type(R.id.ed_confirm_password_fragment_register_set_user, confirm);
    }

    private void registerThenSignIn(Class<? extends RegisterActivityUR> screen, String phone,
                                    Class<?> signIn) throws Exception {
        open(screen);
        type(R.id.ed_input_phone_number_fragment_input_phone, phone);
        click(R.id.btn_getauth_fragment_input_phone);
        // The code-sent toast shows the server has issued a code, which smsTo can then read.
        Await.until(() -> mScreen.getString(R.string.register_auth_sent).equals(ShadowToast.getTextOfLatestToast()));
        // Reads back the code the server issued for this phone.
        String code = StartApi.smsTo(phone);

        fill(phone, code, "abc123", "abc123");
        click(R.id.btn_register_fragment_register_input_pass_word);
        String[] next = new String[1];
        // The register request is asynchronous, so the next started screen is polled for.
        Await.until(() -> (next[0] = Start.next(mScreen)) != null);
        assertEquals(signIn.getName(), next[0]);
        assertEquals(mScreen.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());

        // Signing in with the new password proves the account exists on the server, not only that
        // the screen moved on.
        LoginModel.getInstance().login(phone, "abc123", false);
        Await.until(() -> !LoginModel.getInstance().isLoading());
        assertTrue(LoginModel.getInstance().isLogin());
    }

    @Test
    public void newAccountRegistersAndCanSignIn() throws Exception {
        // Each edition registers its own number, since both run in one test against one server.
        registerThenSignIn(RegisterActivityUR.class, "13900000001", LoginActivityUR.class);
        registerThenSignIn(RegisterActivityMCT.class, "13900000002", LoginActivityMCT.class);
    }

    @Test
    public void missingOrMismatchedFieldsAndAWrongCaptchaAreRefused() throws Exception {
        open(RegisterActivityUR.class);
        fill("13900000003", "", "abc123", "abc123");
        // An empty code is refused on the client before any request, so the toast is already there
        // after the click.
        click(R.id.btn_register_fragment_register_input_pass_word);
        assertEquals(mScreen.getString(R.string.register_input_auth), ShadowToast.getTextOfLatestToast());

        // The code is now filled in, so the next check to fail is the password match: abc123
        // against abc124.
        fill("13900000003", "123456", "abc123", "abc124");
        click(R.id.btn_register_fragment_register_input_pass_word);
        assertEquals(mScreen.getString(R.string.register_password_mismatch), ShadowToast.getTextOfLatestToast());

        // No captcha was sent to this number: the server refuses the check.
        fill("13900000003", "123456", "abc123", "abc123");
        click(R.id.btn_register_fragment_register_input_pass_word);
        // The server's refusal arrives asynchronously, so its toast is polled for.
        Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // null means the screen started nothing.
        assertEquals(null, Start.next(mScreen));
    }
}
