/*
 * Shows the first-launch guide pages in a pager with a dot indicator and reveals a button on the
 * last page that leads to the login screen. Meanwhile it asks the server whether a newer app
 * version exists. onCreate reads the saved account and the sign-out flag in initData, wires the
 * views and listeners, then starts the update check unless the user signed out on purpose. The
 * check stores its outcome in preferences and may show an update dialog. showUpdateDialog is then
 * cleared and passed as an extra to whichever screen opens next. onDestroy cancels the pending
 * check by the same element object that was sent.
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
import com.evritor.community.login.LoginActivityTF;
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

public class GuideActivityTF extends BaseNormalAppCompatActivity {

    private final String TAG = "GuideActivityTF";
    @BindView(R.id.viewpager_activity_guide1)
    ViewPager viewpager;
    @BindView(R.id.cindicator_activity_guide1)
    CirclePageIndicator cindicator;
    @BindView(R.id.btn_open_right_now)
    Button openRightNow;
    private String mUser;
    private String mPwd;
    private UpdateInfoElement mUpdateInfoElement;
    private String appVersion;
    /**
     * Read from the "key_login_out_by_self" extra in initData; when true, onCreate skips the
     * update check entirely.
     */
    private boolean loginOutBySelf = false;
    /**
     * Starts true and is set false only after this screen has shown the update dialog; both
     * navigation methods forward it as "key_show_update_dialog".
     */
    private boolean showUpdateDialog = true;

    /**
     * On its first callback it unregisters itself, then routes by the current login state rather
     * than by before/after: logged in goes home, otherwise the describe text is toasted and login
     * opens.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int before, int after, String describe) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if (LoginModel.getInstance().isLogin()) {
                dissmissLoadingDialog();
                gotoHomeActivity();
            } else {
                ToastUtil.shwoBottomToast(GuideActivityTF.this, describe);
                dissmissLoadingDialog();
                goLoginActivity();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_tf);
        // Must follow setContentView so the bound views exist, and precede initView and initEvent,
        // which dereference them.
        ButterKnife.bind(this);
        clearToast = false;
        checkToken =false;
        // initData has to run before checkUpdate, because it creates mUpdateInfoElement and fills
        // appVersion, which the request reads.
        initData();
        initView();
        initEvent();
        if (!loginOutBySelf){
            checkUpdate();
        }
    }

    private void initData() {
        // Index 0 holds the user name and index 1 the password; empty values mean no saved
        // account.
        String[] accountInfo = Utils.getAccountInfo(this);
        mUser = accountInfo[0];
        mPwd = accountInfo[1];
        mUpdateInfoElement = new UpdateInfoElement();
        if (getIntent().hasExtra("key_login_out_by_self")){
            loginOutBySelf = getIntent().getBooleanExtra("key_login_out_by_self",false);
        }
        try {
            String pkName = getPackageName();
            // If the package lookup fails, appVersion stays null, CacheUtils is not updated, and
            // checkUpdate sends a null version.
            appVersion = getPackageManager().getPackageInfo(pkName, 0).versionName;
            CacheUtils.setAppVersion(appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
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
                // The button appears only on the last page; with three icons it shows at position
                // 2 and hides again when the user swipes back to 0 or 1.
                if(position == GuideFragmentAdapter.ICONS.length-1){
                    ViewUtil.visiable(openRightNow);
                }else {
                    ViewUtil.gone(openRightNow);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //跳过按钮
        openRightNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records that the guide has been seen before leaving, whichever branch follows.
                Utils.setFirstIn(GuideActivityTF.this, false);
                // Missing credentials lead to login with the fullscreen flag cleared; saved
                // credentials also lead to login.
                if(TextUtils.isEmpty(mUser) || TextUtils.isEmpty(mPwd)){
                    //登录
                    if (Build.VERSION.SDK_INT > 16) {//去掉全屏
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

    private void goLoginActivity(){
        // When a second call lands inside the fast-click window, it does nothing, so no second
        // login screen is started; finish removes the guide from the back stack.
        if(!Utils.isFastDoubleClick()){
            Intent intent = new Intent(GuideActivityTF.this, LoginActivityTF.class);
            intent.putExtra("key_show_update_dialog", showUpdateDialog);
            startActivity(intent);
            finish();
        }
    }

    private void gotoHomeActivity(){
        if(!Utils.isFastDoubleClick()){
            Intent intent;
            // Only status "1" together with showPass "1" opens the pass-code screen; every other
            // combination opens HomeActivity.
            if(CacheUtils.getStatus().equals("1")){
                if (LoginCacheUtil.getLoginInfo().getShowPass().equals("1")){//直接跳转到显示二维码页面
                    intent = new Intent(GuideActivityTF.this
                            , ShowPassCodeActivity.class);
                }else {
                    intent = new Intent(GuideActivityTF.this
                            , HomeActivity.class);
                }
            }else {
                intent = new Intent(GuideActivityTF.this
                        , HomeActivity.class);
                LogUtils.i(TAG, "跳转到主界面");
            }
            intent.putExtra("key_show_update_dialog", showUpdateDialog);
            // Other open activities are exited before the target starts, and this one then
            // finishes itself.
            ActivityUtils.getInstance().exitAllExcept(this);
            startActivity(intent);
            finish();
        }
    }


    private void checkUpdate() {
        // Sends an empty token with the installed versionName.
        mUpdateInfoElement.setmToken("");
        mUpdateInfoElement.setcVersion(appVersion);
        // Success here means no update is needed; a newer version arrives through the error path
        // as an unknown-status error.
        ListStringRequest listStringRequest = new ListStringRequest(mUpdateInfoElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //不需要更新
                        PreferencesUtils.putCheckUpdateCompleted(GuideActivityTF.this, true);
                        PreferencesUtils.putIsNeedUpdate(GuideActivityTF.this, false);
                        LogUtils.i(TAG, "引导界面检查更新:不需要更新");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The exception carries the update details: the code, the describe text
                        // stored as the latest version number, and the data stored as update info.
                        if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                            //需要更新
                            PreferencesUtils.putCheckUpdateCompleted(GuideActivityTF.this, true);
                            PreferencesUtils.putIsNeedUpdate(GuideActivityTF.this, true);
                            UnkonwStatusException exception = (UnkonwStatusException) error;
                            PreferencesUtils.putLatestUpdateCode(GuideActivityTF.this, exception.getCode());
                            PreferencesUtils.putLatestVersionNumber(GuideActivityTF.this, exception.getDescribe());
                            PreferencesUtils.putLatestUpdateInfo(GuideActivityTF.this, exception.getData());
                            UpdateNoticeDialog updateNoticeDialog = new UpdateNoticeDialog();
                            updateNoticeDialog.setVolleyError(error);
                            updateNoticeDialog.show(getSupportFragmentManager(), "UpdateNoticeDialog");
                            // Cleared so the next screen receives false for the dialog extra.
                            showUpdateDialog =false;

                        } else {
                            //检查更新失败了（无网络、未知错误...）
                            PreferencesUtils.putCheckUpdateCompleted(GuideActivityTF.this, false);
                        }
                        LogUtils.i(TAG, "引导界面检查更新:有新版本");
                    }
                });
        // The element passed into the request is the same object onDestroy uses to cancel it.
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any still-pending update check keyed by mUpdateInfoElement.
        MyApplication.getInstance().cancelPendingRequests(mUpdateInfoElement);
    }
}
