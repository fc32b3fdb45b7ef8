/*
 * Checks the pass-code home tab for a certified user and the help page's feedback form. The tab
 * test reads the shown eight-digit code and decodes the QR image with ZXing. It compares the
 * decoded text to the key EncodeUtil.encodeKey builds from that code, then advances the looper
 * clock and taps the code to see it step. The help tests check the character counter, the thanks
 * toast after sending, and the refusal of a blank suggestion.
 */
package com.evritor.community.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;

import java.time.Duration;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.home.HomeActivity;
import com.evritor.community.home.HomeTestSupport;
import com.evritor.community.home.PassCodeHelpActivity;
import com.evritor.community.passphrase.EncodeUtil;
import com.evritor.community.testing.Await;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My pass code on its home tab; the help page's feedback. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeTest {

    @Test
    public void theTabShowsTheCodeCountedFromThePrivateValueAsAQrCodeAndStepsItOnATap() throws Exception {
        Session.signIn("13800000702");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeTestSupport.openTab(home, R.string.home_tab_pass_code);
        // Idling lets the tab's content attach before its views are looked up.
        shadowOf(getMainLooper()).idle();
        TextView code = home.findViewById(R.id.tv_pass_code);
        ImageView qr = home.findViewById(R.id.iv_qrcode);
        Await.until(() -> code.getText().length() > 0);
        // privateVal 5000 of the seed user, one step on; the door reads the key as a QR code
        assertEquals("00005001", code.getText().toString());
        // A certified user sees no failure panel.
        assertEquals(View.GONE, home.findViewById(R.id.ll_container_pass_fail_info).getVisibility());
        // The QR payload must equal the key built from the shown code, so the image and the text
        // step together.
        assertEquals(keyFor("00005001"), decode(qr));

        // the util's timer steps it every 30 seconds
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Thirty seconds of looper time moves the code up by one.
        assertEquals("00005002", code.getText().toString());
        assertEquals(keyFor("00005002"), decode(qr));

        Session.nextClick();
        // A tap on the QR frame steps the code at once, to 00005003.
        home.findViewById(R.id.fl_qrcode).performClick();
        Await.until(() -> "00005003".equals(code.getText().toString()));
    }

    private static String keyFor(String passcode) {
        // The first argument is seventeen digits, enough for encodeKey. Build.MODEL and
        // Build.VERSION.RELEASE fill the last two parts.
        return EncodeUtil.encodeKey("13800000702000007", passcode, Build.MODEL, Build.VERSION.RELEASE);
    }

    private static String decode(ImageView view) throws Exception {
        // The cast requires the QR image to be set as a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills ARGB ints row by row, with a stride equal to the width, which is the
        // layout RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // decode throws when it finds no QR code, which fails the test instead of returning a
        // wrong value.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void helpPageSendsTheSuggestionAndCloses() throws Exception {
        Session.signIn("13800000702");
        PassCodeHelpActivity activity = Robolectric.buildActivity(PassCodeHelpActivity.class).setup().get();
        EditText suggest = activity.findViewById(R.id.et_suggest);
        suggest.setText("闸机识别慢");
        // The counter shows five characters typed out of 500 allowed.
        assertEquals("5/500", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());

        activity.findViewById(R.id.btn_submit).performClick();
        // A successful send closes the page.
        Await.until(activity::isFinishing);
        assertEquals("感谢您的宝贵意见", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpPageRefusesOnlySpaces() throws Exception {
        Session.signIn("13800000702");
        PassCodeHelpActivity activity = Robolectric.buildActivity(PassCodeHelpActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_suggest)).setText("   ");
        activity.findViewById(R.id.btn_submit).performClick();
        // Text of only spaces counts as empty. It is checked without waiting, so the refusal comes
        // before any request and the page stays open.
        assertEquals("请输入您的建议!", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
