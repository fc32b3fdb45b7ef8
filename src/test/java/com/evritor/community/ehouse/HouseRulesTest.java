/*
 * Checks the refusals of the house screens: an identity claim by someone who is not the recorded
 * owner, a wrong auth code, a duplicate or malformed member, the owner deleting himself, bills
 * without a house, and an order for a settled month. Each test signs in a seed account through
 * House.signIn, builds an activity with Robolectric, drives its views and then waits for the
 * latest toast text or for a dialog fragment found by its tag. The account chosen decides the
 * outcome: 13800000002 has no house, and 13800000001 is the owner used for unit u101.
 */
package com.evritor.community.ehouse;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.individuation.ehouse.house.AddHouseMemberActivity;
import com.evritor.community.individuation.ehouse.house.HouseIdentityActivity;
import com.evritor.community.individuation.ehouse.house.HouseMembersActivity;
import com.evritor.community.individuation.ehouse.payment.BillDetailsActivity;
import com.evritor.community.individuation.ehouse.payment.NoPayFragment;
import com.evritor.community.individuation.ehouse.payment.PaymentActivity;
import com.evritor.community.testing.Await;
import com.google.gson.Gson;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HouseRulesTest {

    /**
     * Parsed with Gson so no setters are needed; only unitId and unitName are filled, and every
     * other field keeps its default.
     */
    private static final HouseBean HOUSE_101 = new Gson().fromJson("{\"unitId\":\"u101\",\"unitName\":\"1号楼101室\"}", HouseBean.class);

    /**
     * Returns null until the screen has shown a fragment under that tag, which is why callers wait
     * on it before reading its view.
     */
    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void awaitToast(String text) throws Exception {
        // Compares only with the latest toast, so a toast that is replaced before the wait checks
        // it is never seen.
        Await.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void click(Activity activity, int id) {
        // Drains posted main-thread work first, so the view's enabled state reflects earlier input
        // and callbacks at the moment of the click.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Someone who is not the owner the unit records is sent to the property's number; the code's
     * resend wait counts down; a wrong auth code is refused and the form opens again.
     */
    @Test
    public void ownerIdentityRefusesAStrangerAndAWrongCode() throws Exception {
        House.signIn("13800000002");
        HouseIdentityActivity identity = Robolectric.buildActivity(HouseIdentityActivity.class).setup().get();
        identity.findViewById(R.id.tv_choose_house).performClick();
        // The chooser intent is kept only as the request to answer; the building screens are
        // skipped by returning a unit straight away as the result.
        Intent toBuildings = shadowOf(identity).getNextStartedActivity();
        Intent unit = new Intent().putExtra("result_selected_house_building",
                new Gson().fromJson("{\"id\":\"u201\",\"name\":\"2号楼201室\",\"level\":\"4\"}", HouseBuildingBean.class));
        shadowOf(identity).receiveResult(toBuildings, Activity.RESULT_OK, unit);
        // The form is filled only after the auth-code button turns enabled, which follows the
        // handling of the unit result.
        Await.until(() -> identity.findViewById(R.id.tv_request_auth_code) != null
                && identity.findViewById(R.id.tv_request_auth_code).isEnabled());

        House.type(identity, R.id.et_owner_name, "赵敏");
        House.type(identity, R.id.et_owner_phone, "13800000002");
        // Asking for a code with the signed-in account's own phone for unit u201 brings up
        // CallPhoneDialog with the property's number, and no code is sent.
        click(identity, R.id.tv_request_auth_code);
        Await.until(() -> dialog(identity, "CallPhoneDialog") != null);
        TextView number = (TextView) dialog(identity, "CallPhoneDialog").getView().findViewById(R.id.tv_call_phone);
        assertEquals("0571-88886666", number.getText().toString());
        dialog(identity, "CallPhoneDialog").dismiss();

        // With a different phone the code is sent: the code field opens, and the button text then
        // shows the countdown starting at 59.
        House.type(identity, R.id.et_owner_phone, "13800000009");
        click(identity, R.id.tv_request_auth_code);
        Await.until(() -> identity.findViewById(R.id.et_auth_code).isEnabled());
        // the resend wait counts down a second at a time, the button off meanwhile
        Await.until(() -> identity.getString(R.string.ehouse_resend_count_down, 59).equals(House.text(identity, R.id.tv_request_auth_code)));
        assertTrue(!identity.findViewById(R.id.tv_request_auth_code).isEnabled());
        // 123456 is refused as the wrong code. The owner name field stays editable and the screen
        // stays open, so the user can try again.
        House.type(identity, R.id.et_auth_code, "123456");
        click(identity, R.id.tv_submit);
        awaitToast("验证码错误");
        assertTrue(identity.findViewById(R.id.et_owner_name).isEnabled());
        assertTrue(!identity.isFinishing());
    }

    /** A member already in the house, a malformed phone and the owner deleting himself are refused. */
    @Test
    public void memberRulesAreKept() throws Exception {
        House.signIn("13800000001");
        // Both screens take the same key_house_bean extra, so the member list opened below is also
        // for u101.
        Intent intent = new Intent().putExtra("key_house_bean", HOUSE_101);
        AddHouseMemberActivity add = Robolectric.buildActivity(AddHouseMemberActivity.class, intent).setup().get();
        House.type(add, R.id.et_member_name, "李梅");
        // 13900000002 is already a member of u101, so the first submit is refused as a duplicate;
        // the seven-digit 1390000 is then refused by the format rule.
        House.type(add, R.id.et_member_phone, "13900000002");
        click(add, R.id.tv_submit);
        awaitToast("该成员已在房屋中");
        House.type(add, R.id.et_member_phone, "1390000");
        click(add, R.id.tv_submit);
        awaitToast("手机号格式不正确");
        assertTrue(!add.isFinishing());

        HouseMembersActivity members = Robolectric.buildActivity(HouseMembersActivity.class, intent).setup().get();
        Await.until(() -> House.list(members).getAdapter() != null);
        // Row 0 is the owner's own entry, so tapping its delete is refused with a toast.
        House.row(members, 0).findViewById(R.id.tv_member_delete).performClick();
        awaitToast("业主不能删除自己");
    }

    /** Without a house the bills ask for identity; an order for a month already paid is refused. */
    @Test
    public void billsNeedAHouseAndAnUnpaidMonth() throws Exception {
        House.signIn("13800000002");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // Account 13800000002 has no house, so the payment screen shows IdentityNoticeDialog
        // together with the empty load-state text.
        Await.until(() -> dialog(payment, "IdentityNoticeDialog") != null);
        assertEquals(payment.getString(R.string.load_state_empty_payment), House.text(payment, R.id.tv_load_state));

        // Signing in again switches the account for the bill screen; signIn waits until the cached
        // account matches 13800000001.
        House.signIn("13800000001");
        Bundle bundle = new Bundle();
        bundle.putString(NoPayFragment.UNIT_CODE, "u101");
        bundle.putString(NoPayFragment.PAYMENT_STATUS, "1");
        bundle.putString(NoPayFragment.PAYMENT_MONTH, "2026-09");
        BillDetailsActivity details = Robolectric.buildActivity(BillDetailsActivity.class,
                new Intent().putExtra(NoPayFragment.BUNDLE, bundle)).setup().get();
        // A total of 365.50 shows the bill details have loaded before pay is tried; the server
        // still refuses the order for the 2026-09 month.
        Await.until(() -> "365.50".equals(House.text(details, R.id.tv_bill_total_amount)));
        click(details, R.id.tv_pay);
        awaitToast("账单不存在或已缴清");
    }
}
