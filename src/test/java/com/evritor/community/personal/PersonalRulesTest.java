/*
 * Tests the rules around the personal centre. A 21-character nick name, an email without an at
 * sign, and a five-digit phone are each refused by toast, leaving the shown values and the bind
 * screen as they were. A cleared login cache makes MessageActivity start LoginActivityUR with the
 * timeout flag. A MineFragment fed a module tree through setFunctionModule orders its rows and
 * shows the message red point from a sticky CheckMsgNumEvent; opening MessageActivity turns the
 * point off. enter idles before and after the dialog, so the dialog exists and its answer is
 * processed.
 */
package com.evritor.community.personal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evritor.community.cardpack.BindOneCardActivity;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.individuation.ur.LoginActivityUR;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.supero.MineFragment;
import com.evritor.community.supero.invoice.CheckMsgNumEvent;
import com.google.gson.Gson;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/** The rules under the personal centre: the server's refusals, an expired session, the menu and its red point. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PersonalRulesTest {

    @Test
    public void refusedEditsShowTheServersReasonAndChangeNothing() throws Exception {
        Session.signIn("13800000003");
        PersonalDetailActivity detail = Robolectric.buildActivity(PersonalDetailActivity.class).setup().get();
        View root = detail.getWindow().getDecorView();
        Session.until(() -> !Session.text(root, R.id.tv_user_name_activity_personal_detail).isEmpty());
        String name = Session.text(root, R.id.tv_user_name_activity_personal_detail);

        detail.findViewById(R.id.rl_user_name_activity_personal_detail).performClick();
        // Twenty-one characters, one over the 20 the toast names.
        enter("一二三四五六七八九十一二三四五六七八九十一");
        // The refusal arrives asynchronously, so the toast is polled.
        Session.until(() -> "昵称不能超过20个字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(name, Session.text(root, R.id.tv_user_name_activity_personal_detail));

        // The name dialog's click was recent, so the guard is reset before the mail row.
        Session.nextClick();
        detail.findViewById(R.id.rl_personal_mail_activity_personal_detail).performClick();
        enter("wang.example.com");
        Session.until(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The mail field started empty and stays empty after the refusal.
        assertEquals("", Session.text(root, R.id.tv_personal_mail_activity_personal_detail));

        // The card type extra is set by hand, because no card bag started this activity.
        Intent card = new Intent().putExtra("key_code_card_type_one", "vip01");
        BindOneCardActivity bind = Robolectric.buildActivity(BindOneCardActivity.class, card).setup().get();
        ((EditText) bind.findViewById(R.id.et_bind_card_tel)).setText("12345");
        bind.findViewById(R.id.btn_bind_card).performClick();
        Session.until(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void anExpiredSessionGoesBackToSignIn() throws Exception {
        Session.signIn(Session.USER);
        // The login cache is cleared after a valid sign-in, so the next screen finds no stored
        // session.
        LoginCacheUtil.clearLoginInfo();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The redirect to sign-in is polled for, as it may come only after later looper passes.
        Session.until(() -> shadowOf(messages).peekNextStartedActivity() != null);
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(LoginActivityUR.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("error_login_time_out", false));
    }

    @Test
    public void menuPutsPassAreaAndSettingLastAndTheRedPointFollowsUnreadMessages() throws Exception {
        Session.signIn("13800000003");
        // The modules are given in an order different from the one asserted: setting, a reserved
        // row, then messages.
        String tree = "{\"code\":\"M05\",\"modules\":[{\"code\":\"M0509\",\"name\":\"设置\"},{\"code\":\"M0508\",\"name\":\"保留小区\"},"
                + "{\"code\":\"M0507\",\"name\":\"我的消息\"}]}";
        MineFragment mine = new MineFragment();
        mine.setFunctionModule(new Gson().fromJson(tree, RetFunctionModuleNavigate.FunctionModuleInfo.class));
        // Posted as sticky before the fragment exists, so the fragment still receives it when it
        // registers; true marks unread messages.
        EventBus.getDefault().postSticky(new CheckMsgNumEvent(true));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        RecyclerView menu = mine.getView().findViewById(R.id.recyclerview);
        // Four children: the header and the three module rows.
        Session.until(() -> menu.getChildCount() == 4);
        // Whatever the tree's order, messages come first and the setting and reserved rows follow
        // it.
        assertEquals("我的消息", Session.text(menu.getChildAt(1), R.id.tv_person_menu_name));
        assertEquals("设置", Session.text(menu.getChildAt(2), R.id.tv_person_menu_name));
        assertEquals("保留小区", Session.text(menu.getChildAt(3), R.id.tv_person_menu_name));
        View redPoint = mine.getView().findViewById(R.id.iv_message_red_point);
        assertEquals(View.VISIBLE, redPoint.getVisibility());

        // reading the messages puts the red point out
        Robolectric.buildActivity(MessageActivity.class).setup();
        // The fragment updates its red point later, so the view is polled.
        Session.until(() -> redPoint.getVisibility() == View.GONE);
    }

    private static void enter(String text) {
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_personal_detail_edit)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
