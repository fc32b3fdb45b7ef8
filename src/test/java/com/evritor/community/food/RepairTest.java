/*
 * Robolectric tests of filing repairs and complaints and seeing them listed. setUp signs in, opens
 * the repair list through the property page and waits for a seeded entry. openRelease clicks the
 * top-bar action, stores the for-result intent in mReleaseIntent and builds the form, after which
 * the tests route the form's result back to the list through that same intent. chooseKind opens
 * the kind dialog and clicks the matching entry.
 */
package com.evritor.community.food;

import static com.evritor.community.food.FoodTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.property.PropertyActivity;
import com.evritor.community.repair.ReleaseComplainActivity;
import com.evritor.community.repair.ReleaseRepairOrComplainActivity;
import com.evritor.community.repair.RepairActivity;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.TakePhotoUtils;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RepairTest {

    /**
     * The repair list that both tests file into, built fresh for each test in setUp.
     */
    private RepairActivity mRepairs;
    /**
     * The last request openRelease captured; the tests pass it back to receiveResult so the list
     * matches the result to its request.
     */
    private Intent mReleaseIntent;

    @Before
    public void setUp() throws Exception {
        FoodTestSupport.signIn();
        PropertyActivity property = Robolectric.buildActivity(PropertyActivity.class).setup().visible().get();
        property.findViewById(R.id.id_repair).performClick();
        Intent intent = shadowOf(property).getNextStartedActivity();
        mRepairs = Robolectric.buildActivity(RepairActivity.class, intent).setup().visible().get();
        Await.until(() -> findText(mRepairs, "卫生间水龙头漏水") != null);
    }

    private <T extends ReleaseRepairOrComplainActivity> T openRelease(Class<T> form) throws Exception {
        FoodTestSupport.nextTap();
        mRepairs.findViewById(R.id.tv_save_action_bar_top).performClick();
        mReleaseIntent = shadowOf(mRepairs).getNextStartedActivityForResult().intent;
        // Which form opens depends on the list's current tab: the repairs tab opens the repair
        // form, and the complaint tab opens ReleaseComplainActivity.
        assertEquals(form.getName(), mReleaseIntent.getComponent().getClassName());
        return Robolectric.buildActivity(form, mReleaseIntent).setup().visible().get();
    }

    private void chooseKind(ReleaseRepairOrComplainActivity release, String kind) throws Exception {
        FoodTestSupport.nextTap();
        release.findViewById(R.id.tv_title_complain_activity_release_repair_or_complain).performClick();
        // The kind dialog may appear after the click, so the test waits until the latest dialog is
        // an AlertDialog.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.widget.ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Every entry equal to the kind is clicked; if none matches, nothing is clicked and no
        // error is raised.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (kind.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void aRepairWithKindTextAndPictureIsSentAndListed() throws Exception {
        ReleaseRepairOrComplainActivity release = openRelease(ReleaseRepairOrComplainActivity.class);
        chooseKind(release, "门窗维修");
        assertEquals("门窗维修", ((TextView) release.findViewById(R.id.tv_title_complain_activity_release_repair_or_complain)).getText().toString());
        ((EditText) release.findViewById(R.id.ed_description_activity_release_repair_or_complain)).setText("会议室窗户关不上");
        release.findViewById(R.id.iv_take_pic_activity_release_repair_or_complain).performClick();
        // The picture click starts another activity, and the reply carries a 20×20 bitmap under
        // "data" with RESULT_OK through the intent that was started.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivity(), Activity.RESULT_OK, photo);
        TextView limit = (TextView) release.findViewById(R.id.tv_limit);
        // The counter shows the pictures attached out of a limit of three, so one picture reads
        // "1/3".
        Await.until(() -> "1/3".equals(limit.getText().toString()));

        FoodTestSupport.nextTap();
        release.findViewById(R.id.publish).performClick();
        Await.until(release::isFinishing);
        // Only the result code is passed back; the list reloads and shows the new description.
        shadowOf(mRepairs).receiveResult(mReleaseIntent, shadowOf(release).getResultCode(), null);
        Await.until(() -> findText(mRepairs, "会议室窗户关不上") != null);
    }

    @Test
    public void anEmptyDescriptionIsRefusedAndAComplaintListsApart() throws Exception {
        FoodTestSupport.nextTap();
        // The complaint tab starts out empty, which the test checks before filing anything.
        mRepairs.findViewById(R.id.tv_tab_complain).performClick();
        Await.until(() -> findText(mRepairs, mRepairs.getString(R.string.empty_repair)) != null);

        ReleaseComplainActivity release = openRelease(ReleaseComplainActivity.class);
        chooseKind(release, "环境卫生");
        FoodTestSupport.nextTap();
        // On the complaint form the top-bar action submits, and an empty description is refused
        // with a toast while the form stays open.
        release.findViewById(R.id.tv_save_action_bar_top).performClick();
        assertEquals(release.getString(R.string.toast_empty_description), ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());

        ((EditText) release.findViewById(R.id.ed_description_activity_release_complain)).setText("楼道垃圾无人清理");
        FoodTestSupport.nextTap();
        release.findViewById(R.id.tv_save_action_bar_top).performClick();
        Await.until(release::isFinishing);
        shadowOf(mRepairs).receiveResult(mReleaseIntent, shadowOf(release).getResultCode(), null);
        Await.until(() -> findText(mRepairs, "楼道垃圾无人清理") != null);
        // The complaint's kind also appears in the list.
        assertNotNull(findText(mRepairs, "环境卫生"));
    }
}
