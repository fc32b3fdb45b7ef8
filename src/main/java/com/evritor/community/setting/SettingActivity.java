/*
 * Settings screen with two actions. A switch stores the push choice through Utils and turns push
 * on or off with PushManager at once. The switch is set from the stored value before its listener
 * is attached, so opening the screen neither writes the value nor calls PushManager. Sign-out is
 * done by the static logout, which takes any Activity: it clears the saved password and the login
 * caches, then opens the login or guide screen.
 */
package com.evritor.community.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.utils.ActivityUtils;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.igexin.sdk.PushManager;
import com.ixdatec.community.office.R;

import android.support.v7.widget.SwitchCompat;

/**
 * 设置: the push switch (kept in the push setting MainActivity reads at start) and signing out,
 * which forgets the saved password and goes back to the sign-in screen.
 */
public class SettingActivity extends BaseSwipBackAppCompatActivity {

    private SwitchCompat mPushSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_action_bar_top);
        mPushSwitch = (SwitchCompat) findViewById(R.id.sc_push_setting);
        TextView tvLoginOut = (TextView) findViewById(R.id.tv_login_out_setting);
        ViewUtil.visiable(imgBack);
        tvTitle.setText(R.string.title_my_setting);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A switch never set (-1) counts as on, as MainActivity turns push on in that case.
        mPushSwitch.setChecked(Utils.getPushSwitch(this) != 0);
        // Stores 1 for on and 0 for off, so after the first change the stored value is never the
        // unset -1.
        mPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Utils.setPushSwitch(SettingActivity.this, isChecked ? 1 : 0);
                if (isChecked) {
                    PushManager.getInstance().turnOnPush(getApplicationContext());
                } else {
                    PushManager.getInstance().turnOffPush(getApplicationContext());
                }
            }
        });
        tvLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout(SettingActivity.this);
            }
        });
    }

    /**
     * Signs out: the saved password is forgotten (the account stays for the next sign-in), the
     * sign-in screen opens and every other screen closes.
     */
    public static void logout(Activity activity) {
        // Only account[0] is kept when the account info is saved again.
        String[] account = Utils.getAccountInfo(activity);
        Utils.saveAccountInfo(activity, account[0], "");
        LoginCacheUtil.clearLoginInfo();
        // Cached state is cleared before the login screen is started, so it cannot show the old
        // user's status.
        CacheUtils.setStatus("");
        Intent intent = Utils.getLoginOrGuideIntent(activity, false, false);
        // Marks the login screen as opened by the user's own sign-out.
        intent.putExtra("key_login_out_by_self", true);
        // The login screen is started before the other screens are closed, and this activity
        // finishes last.
        activity.startActivity(intent);
        ActivityUtils.getInstance().exitAllExcept(null);
        activity.finish();
    }
}
