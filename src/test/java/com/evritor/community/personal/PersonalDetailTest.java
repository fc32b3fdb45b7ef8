/*
 * Edits a seed user's detail screen. A nick name typed into the edit dialog is saved, shown,
 * cached in CacheUtils, and flagged in the result intent. A head picture is taken through the
 * first option of the picture dialog; the camera intent is answered with an 800 by 800 bitmap, and
 * the bitmap handed back is 120 wide. A blank nick name is refused with a toast and leaves both
 * the text and the result untouched. enter fills the dialog's field, presses its positive button,
 * and idles the looper.
 */
package com.evritor.community.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.evritor.community.utils.CacheUtils;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My details: the nick name and the head picture are saved; an empty nick name is refused. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailTest {

    @Test
    public void newNickNameAndHeadPictureAreSavedAndHandedBack() throws Exception {
        Session.signIn("13800000003");
        PersonalDetailActivity activity = Robolectric.buildActivity(PersonalDetailActivity.class).setup().get();
        // The phone text appears after the profile loads and confirms the screen shows the
        // signed-in user.
        Session.until(() -> "13800000003".equals(Session.text(activity.getWindow().getDecorView(), R.id.tv_phone_activity_personal_detail)));

        activity.findViewById(R.id.rl_user_name_activity_personal_detail).performClick();
        // The dialog is shown by posted work, so the looper must run before getLatestAlertDialog
        // can find it.
        shadowOf(getMainLooper()).idle();
        enter("王小强");
        Session.until(() -> "王小强".equals(Session.text(activity.getWindow().getDecorView(), R.id.tv_user_name_activity_personal_detail)));
        assertEquals("王小强", CacheUtils.getLoginInfo().getNickName());
        // The flag in the result intent tells the caller that the name changed.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("result_saved_user_name", false));

        // The name click was under 500 ms earlier, so the guard is reset first.
        Session.nextClick();
        activity.findViewById(R.id.rl_headpic_activity_personal_detail).performClick();
        shadowOf(getMainLooper()).idle();
        // Item 0 of the chooser starts the camera, whose intent is then taken from the shadow.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888));
        // receiveResult delivers the photo to the activity as the camera's answer.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, photo);
        Session.until(() -> shadowOf(activity).getResultIntent().hasExtra("result_saved_head_pic"));
        Bitmap handedBack = shadowOf(activity).getResultIntent().getParcelableExtra("result_saved_head_pic");
        // The 800-pixel photo comes back scaled to 120 pixels wide.
        assertEquals(120, handedBack.getWidth());
    }

    @Test
    public void emptyNickNameIsRefusedAndNothingIsSent() throws Exception {
        Session.signIn("13800000003");
        PersonalDetailActivity activity = Robolectric.buildActivity(PersonalDetailActivity.class).setup().get();
        // Waits for the original name so there is a value to compare against after the refusal.
        Session.until(() -> !Session.text(activity.getWindow().getDecorView(), R.id.tv_user_name_activity_personal_detail).isEmpty());
        String name = Session.text(activity.getWindow().getDecorView(), R.id.tv_user_name_activity_personal_detail);
        activity.findViewById(R.id.rl_user_name_activity_personal_detail).performClick();
        shadowOf(getMainLooper()).idle();
        // Only spaces: the name is refused as empty even though the string is not.
        enter("   ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(name, Session.text(activity.getWindow().getDecorView(), R.id.tv_user_name_activity_personal_detail));
        // Passes when there is no result intent at all, or one without the name flag.
        assertFalse(shadowOf(activity).getResultIntent() != null && shadowOf(activity).getResultIntent().hasExtra("result_saved_user_name"));
    }

    private static void enter(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_personal_detail_edit)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
