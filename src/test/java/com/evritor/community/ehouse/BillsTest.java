/*
 * Walks the bill payment screens end to end under Robolectric. After sign-in, PaymentActivity
 * loads the total and the unpaid months, and selecting both months shows the merge button. Merging
 * starts BillDetailsActivity with the chosen months in a bundle. Paying there fails or succeeds
 * according to the answer PayTask is set to give.
 */
package com.evritor.community.ehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.sdk.app.PayTask;
import com.evritor.community.individuation.ehouse.payment.BillDetailsActivity;
import com.evritor.community.individuation.ehouse.payment.NoPayFragment;
import com.evritor.community.individuation.ehouse.payment.PaymentActivity;
import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    @After
    public void tearDown() {
        // Resets PayTask to answer unpaid after each test, since the test flips it to paid
        // part-way through.
        PayTask.answerPaidForTest(false);
    }

    private static View row(RecyclerView list, int i) {
        // RecyclerView creates view holders only during layout. Without this measure and a
        // phone-sized layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void showsTheTotalAndTheUnpaidMonthsAndTheirDetails() throws Exception {
        House.signIn("13800000001");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        Await.until(() -> payment.findViewById(R.id.tv_payment_total_price) != null
                && "828.20".equals(House.text(payment, R.id.tv_payment_total_price)));
        assertEquals("1号楼101室", House.text(payment, R.id.tv_payment_house_name));
        RecyclerView months = (RecyclerView) payment.findViewById(R.id.rcl_not_paied);
        Await.until(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 2);
        assertEquals("2026-10", ((android.widget.TextView) row(months, 0).findViewById(R.id.tv_payment_month)).getText().toString());

        // Row 1 is tapped before row 0, yet the bundle lists the two months in list order, first
        // row first, joined by a comma.
        row(months, 1).findViewById(R.id.iv_select).performClick();
        row(months, 0).findViewById(R.id.iv_select).performClick();
        assertEquals(View.VISIBLE, payment.findViewById(R.id.btn_merge).getVisibility());
        payment.findViewById(R.id.btn_merge).performClick();
        Intent toDetails = shadowOf(payment).getNextStartedActivity();
        Bundle bundle = toDetails.getBundleExtra(NoPayFragment.BUNDLE);
        assertEquals("2026-10,2026-11", bundle.getString(NoPayFragment.PAYMENT_MONTH));

        // The details screen is built from the very intent the merge started, so it sees the same
        // bundle.
        BillDetailsActivity details = Robolectric.buildActivity(BillDetailsActivity.class, toDetails).setup().get();
        Await.until(() -> "828.20".equals(House.text(details, R.id.tv_bill_total_amount)));
        assertEquals(6, ((LinearLayout) details.findViewById(R.id.ll_bill_months)).getChildCount());
        details.findViewById(R.id.tv_pay).performClick();
        // With PayTask answering unpaid, paying shows the failure toast and uicontainer stays
        // visible.
        Await.until(() -> "未完成缴费".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(details.findViewById(R.id.uicontainer).getVisibility() == View.VISIBLE);

        // Once switched to paid, the same button ends in the success toast.
        PayTask.answerPaidForTest(true);
        details.findViewById(R.id.tv_pay).performClick();
        Await.until(() -> "缴费成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
