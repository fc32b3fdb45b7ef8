/*
 * Shows the first-run guide pager with an open-now button that appears on the last page and sends
 * the user to LoginActivityMCT. On create it reads the saved account, the logout-by-self extra and
 * the app version. Unless the user logged out on their own, it then queues an update check whose
 * result is stored in preferences and may open an update dialog. The showUpdateDialog flag,
 * cleared once that dialog shows, is passed to the login screen as key_show_update_dialog.
 */
package com.evritor.community.guide;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseNormalAppCompatActivity;
import com.evritor.community.adapter.GuideFragmentAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.dialog.UpdateNoticeDialog;
import com.evritor.community.download.UpdateInfoElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.home.ShowPassCodeActivity;
import com.evritor.community.individuation.mct.LoginActivityMCT;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.ActivityUtils;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.viewpagerindicator.CirclePageIndicator;
import com.ixdatec.community.office.R;

/**
 * 首次进入引导页面
 *
 */
public class GuideActivityMct extends BaseNormalAppCompatActivity {

    @BindView(R.id.viewpager_activity_guide1)
    ViewPager viewpager;
    @BindView(R.id.cindicator_activity_guide1)
    CirclePageIndicator cindicator;
    /**
     * Bound from btn_open_right_now; its click handler is set in initEvent rather than by the
     * binding class.
     */
    @BindView(R.id.btn_open_right_now)
    Button openRightNow;

    private final String TAG = "GuideActivity1";
    private String mUser;
    private String mPwd;

    private String appVersion;
    private UpdateInfoElement mUpdateInfoElement;
    /**
     * Set from the key_login_out_by_self extra; when true, onCreate skips the update check.
     */
    private boolean loginOutBySelf = false;
    /**
     * True until this screen shows the update dialog; handed to LoginActivityMCT so it knows
     * whether that dialog was already shown.
     */
    private boolean showUpdateDialog = true;
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {

        @Override
        public void onLoginStatusChanged(int before, int after, String describe) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if (LoginModel.getInstance().isLogin()) {
                dissmissLoadingDialog();

                gotoHomeActivity();

            } else {
                ToastUtil.shwoBottomToast(GuideActivityMct.this, describe);
                dissmissLoadingDialog();
                goLoginActivity();

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide1_mct);
        ButterKnife.bind(this);
        clearToast = false;
        checkToken = false;
        initData();
        initView();
        initEvent();
        // loginOutBySelf and appVersion are set in initData, so that call must come before this
        // check.
        if (!loginOutBySelf) {
            //检查更新
            checkUpdate();
        }

    }


    private void initData() {
        // Index 0 is the user and index 1 the password; the open-now button reads them to decide
        // whether to clear fullscreen before opening login.
        String[] strings = Utils.getAccountInfo(this);
        mUser = strings[0];
        mPwd = strings[1];
        mUpdateInfoElement = new UpdateInfoElement();
        if (getIntent().hasExtra("key_login_out_by_self")) {
            loginOutBySelf = getIntent().getBooleanExtra("key_login_out_by_self", false);
        }

        try {
            String pkName = getPackageName();
            // If the package lookup throws, appVersion stays null and is sent as the version in
            // the update check.
            appVersion = getPackageManager().getPackageInfo(pkName, 0).versionName;
            CacheUtils.setAppVersion(appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        // initEvent treats position ICONS.length - 1 of this adapter as the last page.
        GuideFragmentAdapter adapter = new GuideFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        cindicator.setViewPager(viewpager);
        cindicator.setSnap(true);
    }


    private void initEvent() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 只在最后一页显示"立即开启"按钮
                if (position == GuideFragmentAdapter.ICONS.length - 1) {
                    ViewUtil.visiable(openRightNow);
                } else {
                    ViewUtil.gone(openRightNow);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        openRightNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first-run flag is cleared on every tap, before goLoginActivity applies its
                // fast-double-click check.
                Utils.setFirstIn(GuideActivityMct.this, false);
                // Missing credentials lead to login with the fullscreen flag cleared; saved
                // credentials also lead to login.
                if (TextUtils.isEmpty(mUser) || TextUtils.isEmpty(mPwd)) {
                    // API 17 and later clear the window's fullscreen flag; older versions set the
                    // system UI visible instead.
                    if (Build.VERSION.SDK_INT > 16) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                    goLoginActivity();
                } else {
                    goLoginActivity();
                }
            }
        });


    }

    private void goLoginActivity() {
        if (!Utils.isFastDoubleClick()) {
            // Opens LoginActivityMCT directly and finishes the guide, so going back from login
            // does not return here; fast repeat taps are ignored through Utils.isFastDoubleClick.
            Intent intent = new Intent(GuideActivityMct.this, LoginActivityMCT.class);
            intent.putExtra("key_show_update_dialog", showUpdateDialog);
            startActivity(intent);
            finish();
        }

    }

    private void gotoHomeActivity() {
        if (!Utils.isFastDoubleClick()) {
            Intent intent;
            if (CacheUtils.getStatus().equals("1")) {
                if (LoginCacheUtil.getLoginInfo().getShowPass().equals("1")) {
                    //弹出行程码页面
                    intent = new Intent(this, ShowPassCodeActivity.class);
                } else {
                    intent = new Intent(this, HomeActivity.class);
                }
            } else {
                intent = new Intent(this, HomeActivity.class);
                LogUtils.i(TAG, "跳转到主界面");
            }
            intent.putExtra("key_show_update_dialog", showUpdateDialog);
            ActivityUtils.getInstance().exitAllExcept(this);
            startActivity(intent);
            finish();
        }

    }


    /**
     * 检查更新
     */
    private void checkUpdate() {
        // The check carries an empty token and the version name from initData; the same request
        // object is what onDestroy cancels by.
        mUpdateInfoElement.setmToken("");
        mUpdateInfoElement.setcVersion(appVersion);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mUpdateInfoElement
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A normal response is taken to mean no update: the check is marked complete and
                // the need-update flag cleared.
                PreferencesUtils.putCheckUpdateCompleted(GuideActivityMct.this, true);
                PreferencesUtils.putIsNeedUpdate(GuideActivityMct.this, false);
                LogUtils.i(TAG, "引导界面检查更新:不需要更新");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // An available update arrives on the error path: an unknown-status error is cast
                // to UnkonwStatusException, and its code, describe and data are saved as the
                // latest update code, version number and update info.
                if (VolleyErrorHelper.isUnkonwStatusProblem(error)) { //检查更新 需要更新
                    PreferencesUtils.putCheckUpdateCompleted(GuideActivityMct.this, true);
                    PreferencesUtils.putIsNeedUpdate(GuideActivityMct.this, true);
                    UnkonwStatusException updateException = (UnkonwStatusException)error;
                    PreferencesUtils.putLatestUpdateCode(GuideActivityMct.this, updateException.getCode());
                    PreferencesUtils.putLatestVersionNumber(GuideActivityMct.this, updateException.getDescribe());
                    PreferencesUtils.putLatestUpdateInfo(GuideActivityMct.this,updateException.getData());

                    UpdateNoticeDialog updateNoticeDialog = new UpdateNoticeDialog();
                    updateNoticeDialog.setVolleyError(error);
                    updateNoticeDialog.show(getSupportFragmentManager(), "UpdateNoticeDialog");
                    // Cleared so the login screen opened later receives false in
                    // key_show_update_dialog.
                    showUpdateDialog = false;


                } else { //检查更新 网络或者是服务器异常  可以继续
                    // Network or server errors only mark the check as not completed and leave the
                    // stored update values untouched.
                    PreferencesUtils.putCheckUpdateCompleted(GuideActivityMct.this, false);

                }

                LogUtils.i(TAG, "引导界面检查更新:有新版本");
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tied to mUpdateInfoElement after the base teardown has run.
        MyApplication.getInstance().cancelPendingRequests(mUpdateInfoElement);
    }

}
