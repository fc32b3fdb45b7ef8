/*
 * Shows the first-run guide pager and sends the user to registration, to the login screen, or home
 * after a login with the saved account. On create it reads the saved account, the logout-by-self
 * extra and the app version. Unless the user logged out on their own, it then queues an update
 * check whose result is stored in preferences and may open an update dialog. The showUpdateDialog
 * flag, cleared once that dialog shows, is passed to each next screen as key_show_update_dialog. A
 * login runs through LoginModel and ends in the listener, which picks the home flow or the login
 * screen.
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
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseNormalAppCompatActivity;
import com.evritor.community.adapter.GuideFragmentAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.dialog.UpdateNoticeDialog;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.UpdateInfoElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.ActivityUtils;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.viewpagerindicator.CirclePageIndicator;
import com.gyf.immersionbar.ImmersionBar;
import com.ixdatec.community.office.R;

/**
 * 首次进入引导页面
 *
 */
public class GuideActivity1 extends BaseNormalAppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; these fields stay null until that call.
     */
    @BindView(R.id.viewpager_activity_guide1)
    ViewPager viewpager;
    @BindView(R.id.btn_regist_activity_guide1)
    Button btnRegist;
    @BindView(R.id.btn_login_activity_guide1)
    Button btnLogin;
    @BindView(R.id.cindicator_activity_guide1)
    CirclePageIndicator cindicator;

    private final String TAG = "GuideActivity1";
    private GuideFragmentAdapter adapter;
    /**
     * Saved account name and password from Utils.getAccountInfo; whether either is empty decides
     * what the login button does.
     */
    private String mUser;
    private String mPwd;

    private String appVersion;
    /**
     * Request body for the update check, and also the object onDestroy passes when cancelling that
     * request.
     */
    private UpdateInfoElement mUpdateInfoElement;
    private LoginElement mLoginElement;
    /**
     * Read from the key_login_out_by_self extra; when true, onCreate skips the update check.
     */
    private boolean loginOutBySelf = false;
    /**
     * Stays true unless this screen shows the update dialog, and is handed to the next screen so
     * it can tell whether that dialog was already shown.
     */
    private boolean showUpdateDialog = true;
    /**
     * Added only by loginAccount and removed on the first status change, so one login attempt
     * leads to one navigation. It asks LoginModel for the final login state instead of reading the
     * before and after codes.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {

        @Override
        public void onLoginStatusChanged(int before, int after, String describe) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if (LoginModel.getInstance().isLogin()) {
                dissmissLoadingDialog();

                gotoHomeActivity();

            } else {
                // The describe text from LoginModel is shown as the failure reason before the
                // login screen opens.
                ToastUtil.shwoBottomToast(GuideActivity1.this, describe);
                dissmissLoadingDialog();
                goLoginActivity();

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide1);
        ImmersionBar.with(this).navigationBarColor(R.color.back_white).navigationBarDarkIcon(true).init();
        ButterKnife.bind(this);
        // Both flags belong to the base activity and are set before any of the setup below runs.
        clearToast = false;
        checkToken = false;
        initData();
        initView();
        initEvent();
        // initData must run first, because it sets loginOutBySelf and the appVersion that
        // checkUpdate sends.
        if (!loginOutBySelf) {
            //检查更新
            checkUpdate();
        }

    }


    private void initData() {
        // The returned array holds the user at index 0 and the password at index 1, so it must
        // have at least two entries.
        String[] strings = Utils.getAccountInfo(this);
        mUser = strings[0];
        mPwd = strings[1];
        mLoginElement = new LoginElement();
        mUpdateInfoElement = new UpdateInfoElement();
        if (getIntent().hasExtra("key_login_out_by_self")) {
            loginOutBySelf = getIntent().getBooleanExtra("key_login_out_by_self", false);
        }

        try {
            String pkName = getPackageName();
            // If the package lookup throws, appVersion stays null and the update check is sent
            // with a null version.
            appVersion = getPackageManager().getPackageInfo(pkName, 0).versionName;
            CacheUtils.setAppVersion(appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        adapter = new GuideFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        cindicator.setViewPager(viewpager);
        cindicator.setSnap(true);
    }


    @OnClick(R.id.btn_regist_activity_guide1)
    public void regist() {
        // Utils.isFastDoubleClick screens out repeated taps on top of the binding's debouncing
        // listener; the first-run flag is cleared only for a tap that passes.
        if (!Utils.isFastDoubleClick()) {
            //第一次进入设置为false
            Utils.setFirstIn(this, false);
            Intent intent = Utils.getRegisterIntent(this);
            intent.putExtra("key_is_register", true);
            // On API 17 and later the window's fullscreen flag is cleared; on API 16 and below the
            // system UI is set visible instead, before the next screen starts.
            if (Build.VERSION.SDK_INT > 16) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            startActivity(intent);
        }

    }

    @OnClick(R.id.btn_login_activity_guide1)
    public void login() {
        if (!Utils.isFastDoubleClick()) {
            Utils.setFirstIn(this, false);

            // An intent carrying key_login_fail_from_main, the extra goLoginActivity adds, makes
            // this button only finish the guide and go back to the previous screen.
            if (getIntent().hasExtra("key_login_fail_from_main")) {
                finish();
            } else {
                // Only a missing username or password opens the login screen; with both saved,
                // this button logs in with the saved account.
                if (TextUtils.isEmpty(mUser) || TextUtils.isEmpty(mPwd)) {
                    if (Build.VERSION.SDK_INT > 16) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                    Intent intent = Utils.getLoginOrGuideIntent(this, false, false);
                    // Passes on whether the update dialog still needs showing, so the login screen
                    // learns the outcome of checkUpdate.
                    intent.putExtra("key_show_update_dialog", showUpdateDialog);
                    startActivity(intent);
                } else {
                    loginAccount();
                }

            }
        }


    }


    private void initEvent() {


    }

    private void loginAccount() {
        // The loading dialog opened here is closed by the listener, which is added before login is
        // called so it is in place when LoginModel reports the change.
        showLoadingDialog();
        LoginModel.getInstance().addLoginStatusChangedListener(listener);
        LoginModel.getInstance().login(mUser, mPwd, false);

    }

    private void goLoginActivity() {
        if (!Utils.isFastDoubleClick()) {
            Intent intent = Utils.getLoginOrGuideIntent(this, false, false);
            // This extra is what the login button in this class checks to finish instead of
            // logging in again.
            intent.putExtra("key_login_fail_from_main", true);
            intent.putExtra("key_show_update_dialog", showUpdateDialog);
            startActivity(intent);
        }

    }

    private void gotoHomeActivity() {
        if (!Utils.isFastDoubleClick()) {
            Intent intent;
            // Status "1" together with showPass "1" opens the screen from Utils.getPassIntent;
            // every other combination opens HomeActivity. For example, status "1" with showPass
            // "0" goes to HomeActivity, as does status "0" with any showPass.
            if (CacheUtils.getStatus().equals("1")) {
                if (LoginCacheUtil.getLoginInfo().getShowPass().equals("1")) {
                    //弹出行程码页面
                    intent = Utils.getPassIntent(GuideActivity1.this);
                } else {
                    intent = new Intent(GuideActivity1.this, HomeActivity.class);
                }
            } else {
                intent = new Intent(GuideActivity1.this, HomeActivity.class);
                LogUtils.i(TAG, "跳转到主界面");
            }
            intent.putExtra("key_show_update_dialog", showUpdateDialog);
            // Other tracked activities are closed through ActivityUtils while this one is kept
            // until the next screen has started, after which it finishes itself.
            ActivityUtils.getInstance().exitAllExcept(GuideActivity1.this);
            startActivity(intent);
            finish();
        }

    }


    /**
     * 检查更新
     */
    private void checkUpdate() {
        // The check carries an empty token and the version name read in initData.
        mUpdateInfoElement.setmToken("");
        mUpdateInfoElement.setcVersion(appVersion);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mUpdateInfoElement
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A normal response is taken to mean no update: the check is marked complete and
                // the need-update flag cleared.
                PreferencesUtils.putCheckUpdateCompleted(GuideActivity1.this, true);
                PreferencesUtils.putIsNeedUpdate(GuideActivity1.this, false);
                LogUtils.i(TAG, "引导界面检查更新:不需要更新");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // An available update arrives on the error path: an error that VolleyErrorHelper
                // classes as an unknown status is cast to UnkonwStatusException, whose code,
                // describe and data are stored as the latest update code, version number and
                // update info.
                if (VolleyErrorHelper.isUnkonwStatusProblem(error)) { //检查更新 需要更新
                    PreferencesUtils.putCheckUpdateCompleted(GuideActivity1.this, true);
                    PreferencesUtils.putIsNeedUpdate(GuideActivity1.this, true);
                    UnkonwStatusException updateException = (UnkonwStatusException)error;
                    PreferencesUtils.putLatestUpdateCode(GuideActivity1.this, updateException.getCode());
                    PreferencesUtils.putLatestVersionNumber(GuideActivity1.this, updateException.getDescribe());
                    PreferencesUtils.putLatestUpdateInfo(GuideActivity1.this,updateException.getData());

                    // The dialog receives the same error, and showUpdateDialog is set false so the
                    // screens opened next receive false in key_show_update_dialog.
                    UpdateNoticeDialog updateNoticeDialog = new UpdateNoticeDialog();
                    updateNoticeDialog.setVolleyError(error);
                    updateNoticeDialog.show(getSupportFragmentManager(), "UpdateNoticeDialog");
                    showUpdateDialog = false;


                } else { //检查更新 网络或者是服务器异常  可以继续
                    // Any other error, such as a network or server failure, only marks the check
                    // as not completed, leaves the other stored update values as they were and
                    // lets the guide carry on.
                    PreferencesUtils.putCheckUpdateCompleted(GuideActivity1.this, false);

                }

                LogUtils.i(TAG, "引导界面检查更新:有新版本");
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tied to mUpdateInfoElement, the object the update request was
        // built from, after the base teardown has run.
        MyApplication.getInstance().cancelPendingRequests(mUpdateInfoElement);
    }

}
