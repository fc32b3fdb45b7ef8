/*
 * Opens the wallet, taps pay and inspects the pop-up window that appears. It then presses
 * on-screen keys to check that the code field takes at most six digits, that the delete key
 * removes the last digit and that the clear key empties the field. The key helper finds buttons by
 * their label, so the test depends on the keyboard's layout of rows of buttons rather than on
 * their ids.
 */
package com.evritor.community.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.evritor.community.wallet.MyWalletActivity;
import com.evritor.community.wallet.view.PasswordInputView;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallet: paying opens the pay-code window, whose keys fill, delete and clear the code. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void payCodeKeysFillDeleteAndClearTheCode() throws Exception {
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        activity.findViewById(R.id.tv_wallet_pay).performClick();
        // The window is not part of the activity's view tree, so the latest pop-up shown through
        // the application is taken instead.
        PopupWindow window = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        View content = window.getContentView();
        assertEquals("0.00", Session.text(content, R.id.tv_money_num));
        PasswordInputView code = content.findViewById(R.id.et_input_pass_code);
        ViewGroup keyboard = content.findViewById(R.id.decode_keybord);
        // Seven keys are pressed so that the seventh tests the six-digit limit.
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7"}) {
            key(keyboard, key).performClick();
        }
        // six digits at most
        assertEquals("123456", code.getText().toString());
        key(keyboard, "删除").performClick();
        assertEquals("12345", code.getText().toString());
        key(keyboard, "清空").performClick();
        assertEquals("", code.getText().toString());
    }

    /**
     * Searches the keyboard row by row for the button whose label equals the text; every keyboard
     * child must be a ViewGroup and every row child a Button, or the casts throw
     * ClassCastException.
     */
    private static Button key(ViewGroup keyboard, String text) {
        for (int r = 0; r < keyboard.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                Button key = (Button) row.getChildAt(k);
                if (text.equals(key.getText().toString())) {
                    return key;
                }
            }
        }
        // Throwing AssertionError turns a missing key into a test failure that names the label,
        // rather than a later NullPointerException on click.
        throw new AssertionError("no key " + text);
    }
}
