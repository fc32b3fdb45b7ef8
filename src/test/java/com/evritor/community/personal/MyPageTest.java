package com.evritor.community.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evritor.community.home.HomeActivity;
import com.evritor.community.individuation.mct.MctMineFragment;
import com.evritor.community.setting.SettingActivity;
import com.evritor.community.supero.MineFragment;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.support.v4.app.Fragment;

/** My page, in its three forms: the user's name, phone, menu and unread service messages. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    @Test
    public void homeTabShowsTheUserAndItsMenuAndOpensSettings() throws Exception {
        Session.signIn(Session.USER);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        Session.until(() -> Session.row(home.findViewById(R.id.recyclerview), R.id.tv_person_menu_name, "设置") != null);
        Session.until(() -> "晓晓".equals(Session.text(root, R.id.tv_user_name_fragment_personal)));
        assertEquals("13800000001", Session.text(root, R.id.tv_title));
        RecyclerView menu = home.findViewById(R.id.recyclerview);
        // two unread service messages put the red point on "my service"
        View service = Session.row(menu, R.id.tv_person_menu_name, "我的服务");
        Session.until(() -> service.findViewById(R.id.iv_person_menu_red_point).getVisibility() == View.VISIBLE);

        Session.tap(menu, Session.row(menu, R.id.tv_person_menu_name, "设置").findViewById(R.id.rl_person_menu_item));
        Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mineFormShowsTheUserWithASettingRow() throws Exception {
        showsUserAndSetting(new MineFragment());
    }

    @Test
    public void mctFormShowsTheUserWithASettingRow() throws Exception {
        showsUserAndSetting(new MctMineFragment());
    }

    /** Without a module tree both forms still offer the setting row. */
    private void showsUserAndSetting(Fragment form) throws Exception {
        Session.signIn(Session.USER);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        RecyclerView menu = form.getView().findViewById(R.id.recyclerview);
        Session.until(() -> Session.row(menu, R.id.tv_person_menu_name, "设置") != null);
        Session.until(() -> "晓晓".equals(Session.text(menu, R.id.tv_user_name_fragment_personal)));
    }
}
