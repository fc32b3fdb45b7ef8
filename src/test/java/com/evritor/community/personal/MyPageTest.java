/*
 * Exercises the "my" page in three hosts: the MineFragment tab of HomeActivity, and a bare
 * PersonalFragment or MctMineFragment added to a plain FragmentActivity by show. mineMenu taps the
 * last tab and waits until the fragment's RecyclerView holds the wallet row, which shows the
 * module-tree menu is bound. Tests then find rows by name, tap them through Session.tap, and check
 * which activity was started. In loops, nextClick comes before each tap to lift the double-click
 * guard. The tall screen qualifier lets the whole menu lay out so every row can be found.
 */
package com.evritor.community.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evritor.community.ework2.order.OrderActivity;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.home.PassCodeHelpActivity;
import com.evritor.community.home.PersonalFragment;
import com.evritor.community.individuation.ehouse.house.MyHouseActivity;
import com.evritor.community.individuation.mct.MctMineFragment;
import com.evritor.community.individuation.ur.RegisterActivityUR;
import com.evritor.community.setting.SettingActivity;
import com.evritor.community.supero.MineFragment;
import com.evritor.community.supero.invoice.AddOrEditInvoiceActivity;
import com.evritor.community.zxing.activity.CaptureActivity;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My page, in its three forms: the user's name and phone, the menu and unread service messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MyPageTest {

    @Test
    public void homeTabShowsTheUserAndTheMenuOfTheModuleTreeAndOpensSettings() throws Exception {
        Session.signIn(Session.USER);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView menu = mineMenu(home);
        // The user name lives in the menu's header row, so its text is looked up under the
        // RecyclerView.
        Session.until(() -> "晓晓".equals(Session.text(menu, R.id.tv_user_name_fragment_personal)));
        // two unread service messages put the red point on "my service"
        // (the row is looked up on each try, as a rebind may move it to another view)
        Session.until(() -> {
            View service = Session.row(menu, R.id.tv_person_menu_name, "我的服务");
            return service != null && service.findViewById(R.id.iv_person_menu_red_point).getVisibility() == View.VISIBLE;
        });

        // and two unread messages the one on the message entry
        Session.until(() -> mine(home).getView().findViewById(R.id.iv_message_red_point).getVisibility() == View.VISIBLE);

        // The tap goes through the list onto the row's inner item layout, reaching its click
        // handling as a real touch would.
        Session.tap(menu, Session.row(menu, R.id.tv_person_menu_name, "设置").findViewById(R.id.rl_person_menu_item));
        // This first tap needs no nextClick, because signIn already reset the guard.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachRowOfTheMyBranchOpensItsScreen() throws Exception {
        Session.signIn(Session.USER);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView menu = mineMenu(home);
        // Each pair holds a menu name and the activity it must start; three of the names lead to
        // HtmlActivity.
        String[][] rows = {{"我的预订", SubscribeActivity.class.getName()}, {"活动报名", HtmlActivity.class.getName()},
                {"我的活动", HtmlActivity.class.getName()}, {"我的预约", OrderActivity.class.getName()},
                {"我的申请", HtmlActivity.class.getName()}, {"扫一扫", CaptureActivity.class.getName()}};
        for (String[] row : rows) {
            // Without the reset, a second tap within 500 ms would be ignored and
            // getNextStartedActivity would return null.
            Session.nextClick();
            Session.tap(menu, Session.row(menu, R.id.tv_person_menu_name, row[0]).findViewById(R.id.rl_person_menu_item));
            // Reading the intent empties the queue, so each pass checks only its own tap.
            assertEquals(row[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void myDetailsOpenTheHouseInvoiceFeedbackAndPasswordScreens() throws Exception {
        Session.signIn(Session.USER);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView menu = mineMenu(home);
        Session.until(() -> "晓晓".equals(Session.text(menu, R.id.tv_user_name_fragment_personal)));
        // The head-picture row in the header starts PersonalDetailActivity, which is built from
        // the started intent.
        menu.findViewById(R.id.rl_headpic_fragment_personal).performClick();
        PersonalDetailActivity detail = Robolectric.buildActivity(PersonalDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The phone shown there belongs to USER, the signed-in account.
        Session.until(() -> "13800000001".equals(Session.text(detail.getWindow().getDecorView(), R.id.tv_phone_activity_personal_detail)));

        // rows[i] and screens[i] are paired by index.
        int[] rows = {R.id.id_house, R.id.rl_invoice, R.id.rl_feed, R.id.rl_change_password};
        Class<?>[] screens = {MyHouseActivity.class, AddOrEditInvoiceActivity.class, PassCodeHelpActivity.class, RegisterActivityUR.class};
        // After the loop this holds the last intent, the change-password screen's.
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            Session.nextClick();
            detail.findViewById(rows[i]).performClick();
            next = shadowOf(detail).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // the password is changed as a forgotten one, for the user's phone
        assertFalse(next.getBooleanExtra("key_is_register", true));
        assertEquals("13800000001", next.getStringExtra("key_code_phone_num"));
    }

    @Test
    public void personalFormShowsTheNameAndThePhone() throws Exception {
        View root = show(new PersonalFragment());
        // The personal form shows the phone in its title.
        Session.until(() -> "13800000001".equals(Session.text(root, R.id.tv_title)));
        RecyclerView menu = root.findViewById(R.id.recyclerview);
        Session.until(() -> "晓晓".equals(Session.text(menu, R.id.tv_user_name_fragment_personal)));
    }

    @Test
    public void mctFormShowsTheNameWithASettingRow() throws Exception {
        View root = show(new MctMineFragment());
        RecyclerView menu = root.findViewById(R.id.recyclerview);
        // without a module tree the form still offers the setting row
        Session.until(() -> Session.row(menu, R.id.tv_person_menu_name, "设置") != null);
        Session.until(() -> "晓晓".equals(Session.text(menu, R.id.tv_user_name_fragment_personal)));
        // the user's signature shows under the name
        assertEquals("今天也要加油", Session.text(menu, R.id.tv_user_signature));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_user_signature).getVisibility());
    }

    /** Taps the "my" tab and waits for its menu of the module tree. */
    private static RecyclerView mineMenu(HomeActivity home) throws Exception {
        ViewGroup tabBar = home.findViewById(R.id.ll_tab_bar_home);
        tabBar.getChildAt(tabBar.getChildCount() - 1).performClick();
        // The fragment is added on the tab click, and its view exists only after the transaction
        // commits.
        Session.until(() -> mine(home) != null && mine(home).getView() != null);
        // Waits for the wallet row, which appears once the module tree has arrived and the menu is
        // bound; the header row alone would not satisfy this.
        Session.until(() -> Session.row(mine(home).getView().findViewById(R.id.recyclerview), R.id.tv_person_menu_name, "我的钱包") != null);
        return mine(home).getView().findViewById(R.id.recyclerview);
    }

    /**
     * Scans the support fragment manager for the first MineFragment; returns null while the tab
     * has not added it.
     */
    private static MineFragment mine(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    private View show(Fragment form) throws Exception {
        // Signs USER in first, so the form loads that user's data when it is created.
        Session.signIn(Session.USER);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so getView is non-null when it is
        // returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        return form.getView();
    }
}
