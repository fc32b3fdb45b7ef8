/*
 * Drives the update check of the guide and splash screens under Robolectric and reads the update
 * notice dialog's views. notice() calls Start.fresh with the installed version, builds
 * GuideActivity1, waits until a fragment tagged "UpdateNoticeDialog" is added, and returns that
 * fragment's dialog. It also leaves the activity in mGuide, which the tests read after it returns.
 * Each test then checks the notice's version text and whether the later button shows, taps a
 * button, and waits on the dialog or the activity.
 */
package com.evritor.community.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.MainActivity;
import com.evritor.community.dialog.UpdateNoticeDialog;
import com.evritor.community.guide.GuideActivity1;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/** The update check: the notice, a forced update, and the download of the new package. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Set by notice() and read by the tests after it returns, so a test must call notice() before
     * touching it.
     */
    private GuideActivity1 mGuide;

    /** Opens the guide (it checks for an update) and waits for the notice. */
    private Dialog notice(String version) throws Exception {
        Start.fresh(version);
        mGuide = Robolectric.buildActivity(GuideActivity1.class).setup().get();
        Await.until(() -> mGuide.getSupportFragmentManager().findFragmentByTag("UpdateNoticeDialog") != null);
        // Runs the tasks queued while the fragment was being added, so they finish before the
        // dialog and its views are read.
        shadowOf(getMainLooper()).idle();
        return ((DialogFragment) mGuide.getSupportFragmentManager().findFragmentByTag("UpdateNoticeDialog")).getDialog();
    }

    @Test
    public void newerVersionShowsTheNotice() throws Exception {
        // With 1.1.0 installed, the notice names 1.2.0 and shows the later button, so that release
        // is not forced; the check also stores the latest update code.
        Dialog dialog = notice("1.1.0");
        assertEquals("最新版本:1.2.0", ((TextView) dialog.findViewById(R.id.tv_version_code)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_delay).getVisibility());
        assertEquals("002", PreferencesUtils.getLatestUpdateCode(mGuide));

        // Tapping later must only close the notice: the guide screen stays open.
        dialog.findViewById(R.id.tv_delay).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(!dialog.isShowing() && !mGuide.isFinishing());
    }

    @Test
    public void forcedUpdateSkipsThePassCodeAndOffersNoLater() throws Exception {
        // 1.1.0 is a forced release: the splash goes home instead of to this user's pass code.
        Utils.saveAccountInfo(Start.fresh("1.0.0"), "13800000001", "123456");
        // MainActivity is the splash; the wait below needs both the login to stop loading and the
        // update check to be marked completed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.until(() -> !LoginModel.getInstance().isLoading() && PreferencesUtils.getCheckUpdateCompleted(main));
        // Moves the main looper's clock on by 3 s so that posts delayed up to then run before the
        // next screen is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class.getName(), Start.next(main));

        // The same forced version on the guide gives a notice with no later button (GONE rather
        // than merely hidden).
        Dialog dialog = notice("1.0.0");
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_delay).getVisibility());
    }

    @Test
    public void forcedUpdateDownloadsThePackage() throws Exception {
        Dialog dialog = notice("1.0.0");
        File apk = new File(ConfigUtils.FILE_APK_CUSTOMER_DOWNLOAD, "Community.apk");
        // Deleting first means the length check at the end can only pass on a file written by this
        // download.
        apk.delete();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.container_download).getVisibility());

        // The download ends by closing the notice, and a forced update closes the screen with it.
        Await.until(mGuide::isFinishing);
        // The file must reach its full expected length, so a cut-off download fails here as well
        // as a missing one.
        assertEquals(65536, apk.length());
    }
}
