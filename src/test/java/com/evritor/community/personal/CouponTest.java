/*
 * Checks the personal coupon list against seeded coupons. An expired coffee coupon shows its
 * status, and a click on a usable one starts CouponDetailActivity with its model. delete
 * long-clicks a row and confirms the dialog. A usable coupon is refused by toast and stays, while
 * the expired one leaves the list. The tall screen qualifier keeps all seeded rows laid out, since
 * Session.row searches only attached children.
 */
package com.evritor.community.personal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evritor.community.data.ProductCouponPersonalBaseModel;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My coupons: the list, opening one, deleting a spent one; a usable one stays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CouponTest {

    @Test
    public void listOpensACouponAndDeletesASpentOneButNotAUsableOne() throws Exception {
        Session.signIn(Session.USER);
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        RecyclerView list = ((com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView)
                activity.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        // Rows appear only after the list loads and lays out; until then row returns null.
        Session.until(() -> Session.row(list, R.id.tv_coupon_title, "咖啡券") != null);
        assertEquals("已过期", Session.text(Session.row(list, R.id.tv_coupon_title, "咖啡券"), R.id.tv_coupon_status));

        Session.row(list, R.id.tv_coupon_title, "午餐满30减5").performClick();
        // getNextStartedActivity takes the intent off the queue, so later checks do not see it
        // again.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the serialized coupon model, and its id ties the clicked row
        // to coupon "c01".
        assertEquals("c01", ((ProductCouponPersonalBaseModel) detail.getSerializableExtra("key_coupon_model_to_detail")).getId());

        delete(list, "午餐满30减5");
        // The refusal arrives by toast, possibly after a server round trip, hence the poll.
        Session.until(() -> "可使用的优惠券不能删除".equals(ShadowToast.getTextOfLatestToast()));
        // The usable coupon's row is still attached after the refusal.
        assertNotNull(Session.row(list, R.id.tv_coupon_title, "午餐满30减5"));

        delete(list, "咖啡券");
        Session.until(() -> Session.row(list, R.id.tv_coupon_title, "咖啡券") == null);
    }

    /**
     * Used for both deletions: a long click opens a confirm dialog, its OK is clicked, and the
     * looper then runs the work the click posted.
     */
    private static void delete(RecyclerView list, String title) {
        View row = Session.row(list, R.id.tv_coupon_title, title);
        row.performLongClick();
        // getLatestDialog returns the dialog just shown by the long click, provided one opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm_ok).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
