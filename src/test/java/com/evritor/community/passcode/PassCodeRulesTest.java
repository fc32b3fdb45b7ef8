/*
 * Checks pass-code rules under Robolectric: the eight-digit display of the stored counter, the
 * move of a counter from the shared "passcode" preferences file into the user's own file, the
 * layout of the key that EncodeUtil builds, and how CodeConnectUtil reports closes when it is
 * reopened. The per-user file is named by LoginCacheUtil.getLoginUser(), so tests that touch
 * storage or the socket sign in first.
 */
package com.evritor.community.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.passphrase.CodeConnectUtil;
import com.evritor.community.passphrase.EncodeUtil;
import com.evritor.community.passphrase.GenerateCodeUtil;
import com.evritor.community.passphrase.MD5;
import com.evritor.community.testing.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules the pass code rests on: the counted code, its storage per user, and the key mixing. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeRulesTest {

    @Test
    public void aCounterPastEightDigitsShowsItsLastEight() throws Exception {
        Session.signIn("13800000702");
        Context context = RuntimeEnvironment.getApplication();
        // The assertions show that each of the two updates adds one. 99999999 becomes 100000000,
        // shown as its last eight digits "00000000", and then 100000001, shown as "00000001".
        GenerateCodeUtil.savePassCode(context, 99999999L);
        GenerateCodeUtil.hasPassCode();
        final String[] shown = new String[1];
        GenerateCodeUtil.updatePassCode(passcode -> shown[0] = passcode);
        assertEquals("00000000", shown[0]);
        GenerateCodeUtil.updateForce();
        assertEquals("00000001", shown[0]);
        assertEquals(100000001L, GenerateCodeUtil.loadPassCode(context));
        GenerateCodeUtil.destroy();
    }

    @Test
    public void theSharedCounterMovesOnceToTheUserWhoHasNone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Session.signIn("13800000703");
        // Clearing the user's file leaves the user with no counter, which is the case in which
        // init takes the shared one.
        context.getSharedPreferences(LoginCacheUtil.getLoginUser(), Context.MODE_PRIVATE).edit().clear().commit();
        context.getSharedPreferences("passcode", Context.MODE_PRIVATE).edit().putLong("PASSCODE", 42L).commit();

        GenerateCodeUtil.init(context);

        assertEquals(42L, GenerateCodeUtil.loadPassCode(context));
        // The shared key then reads 0 rather than the default -1, so it is zeroed and not removed.
        // A second init would find nothing to move.
        assertEquals(0L, context.getSharedPreferences("passcode", Context.MODE_PRIVATE).getLong("PASSCODE", -1));
    }

    @Test
    public void theKeyInterleavesNumberAndCodeAndNeedsSixteenDigits() {
        // Worked example: the first sixteen digits are split into groups of four, each followed by
        // two letters of the code: 1234 AB 5678 CD 9012 EF 3456 GH. The seventeenth digit 7 comes
        // next, then the 16-character MD5 of the code, then the last two arguments.
        String key = EncodeUtil.encodeKey("12345678901234567", "ABCDEFGH", "M", "9");
        assertEquals("1234AB5678CD9012EF3456GH7" + MD5.getMD5_16("ABCDEFGH") + "M9", key);
        assertEquals(16, MD5.getMD5_16("ABCDEFGH").length());
        // An eleven-digit number, or an empty one, is shorter than sixteen digits, so no key is
        // built.
        assertNull(EncodeUtil.encodeKey("13800000001", "00005001", "M", "9"));
        assertNull(EncodeUtil.encodeKey("", "00005001", "M", "9"));
    }

    /**
     * Opening the code's socket again while one is open: the old socket's close, which comes
     * later, reads as closed by the app; only the new one's failure reads as a network close.
     */
    @Test
    public void aSocketClosedForANewOneReadsAsClosedByTheApp() throws Exception {
        Session.signIn("13800000702");
        final List<Boolean> closes = new ArrayList<>();
        CodeConnectUtil socket = CodeConnectUtil.getInstance();
        socket.setCodeConnectListener(new CodeConnectUtil.CodeConnectListener() {
            @Override
            public void onTextMessage(String text) {
            }

            @Override
            public void onClose(boolean closeConnectionBySelf) {
                closes.add(closeConnectionBySelf);
            }

            @Override
            public void onFailed() {
            }
        });
        socket.setCodeType(CodeConnectUtil.CODE_TYPE_NORMAL);
        socket.openConnection();
        // The second open happens while the first socket is still open, which should produce two
        // close callbacks.
        socket.openConnection();
        Await.until(() -> closes.size() == 2);
        socket.close();
        // The callbacks may arrive in either order, so the test checks membership, not position.
        assertTrue(closes.contains(true));
        assertTrue(closes.contains(false));
    }
}
