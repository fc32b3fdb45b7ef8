/*
 * Runs the launch screen. It first asks for runtime permissions. Whichever permission callback
 * arrives first then does the setup once: it starts the Getui push service, reads the saved
 * account, works out whether an update is forced, asks the server for update info, and starts a
 * three-second countdown. On the countdown's second tick, a login status change, or the
 * countdown's end, the screen opens the guide, login, pass-code or home screen and closes itself.
 * The timer, the login listener and the mustUpdate and isStartFromPush flags are shared between
 * these callbacks. Setup must run in order: initData, initEvent, checkUpdate, then mTimer.start.
 */
package com.evritor.community;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetLogin;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.UpdateInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.ShowPassCodeActivity;
import com.evritor.community.individuation.ehouse.CommonPassCodActivity;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.passphrase.GenerateCodeUtil;
import com.evritor.community.push.GetuiIntentService;
import com.evritor.community.push.GetuiPushService;
import com.evritor.community.utils.ActivityUtils;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.DeviceIDUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PermissionUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.Utils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.sina.weibo.sdk.utils.LogUtil;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseNormalActivity implements EasyPermissions.PermissionCallbacks,
        PermissionUtils.PermissionsResultCallback {
    private final String TAG = "MainActivity";
    private final int PERMESSION_LOCATION = 100;
    private LoginElement mLoginElement;
    /**
     * Guards startMainWork. Several permission callbacks and onActivityResult can each call it,
     * and only the first call does the setup.
     */
    private boolean starMainWokr = false;
    private String mUser;
    private String mPwd;
    private int count;
    private int loginStatus = 0;//0:常规状态;1:登录成功;2:检测到未知错误;3:检测到常规错误
    /**
     * Overwritten on every tick with the whole seconds left, for example 1999 ms gives 1.
     */
    private long countDownSec = 10;//单位：S
    private CountDownTimer mTimer;
    private String currentAppVersion;
    private boolean isStartFromPush;
    private String latestAppVersion;
    private UpdateInfoElement mUpdateInfoElement;
    /**
     * Message 0 cancels the countdown. It is sent from the tick once a screen has been chosen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (null != mTimer) {
                    mTimer.cancel();
                }
            }
        }
    };

    /**
     * Registered only when the login is still loading at the second tick. It removes itself on the
     * first status change it gets.
     */
    private LoginModel.LoginStatusChangedListener listener;
    /**
     * One-shot guards, so a screen is started once even when several callbacks try to navigate.
     */
    private boolean alreadyGoHome = false;
    protected boolean alreadyGoLogin = false;
    /**
     * Set when the update code is "001" and the latest version is newer. It sends a status-"1"
     * user to HomeActivity instead of the pass-code screen.
     */
    private boolean mustUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        LogUtils.i(TAG, "MainActivity onCreate...");
        // Paired with the unregister in onDestroy. Events arrive through onEvent.
        EventBus.getDefault().register(this);
        // Both flags come from the base activity. onEvent may later set checkToken back to true.
        clearToast = false;
        checkToken = false;
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.CAMERA};
        // The result comes back through onRequestPermissionsResult, onPermissionGranted or
        // onActivityResult, and each of these leads to startMainWork.
        PermissionUtils.requestPermissions(this, "需要获取手机权限", PERMESSION_LOCATION, perms, this);
    }

    private void startMainWork() {
        if (!starMainWokr) {
            starMainWokr = true;
            String ID = null;
            try {
                // If reading the device ID throws, an empty string is cached instead, so the cache
                // is always set.
                ID = DeviceIDUtil.getDeviceID(this);
                CacheUtils.setDeviceID(ID);
            } catch (Exception e) {
                e.printStackTrace();
                CacheUtils.setDeviceID("");
            }
            LogUtils.i(TAG, "deviceId:" + ID);
            // Read before initEvent and jumpToHome, which use it to skip the pass-code screen.
            isStartFromPush = getIntent().getBooleanExtra("key_start_from_push", false);
            // Order matters: initData sets currentAppVersion and mUpdateInfoElement for
            // checkUpdate, and initEvent creates mTimer before it is started.
            initData();
            initEvent();
            checkUpdate();
            mTimer.start();
            LogUtils.i(TAG, "DeviceInfo:" + Utils.getDeviceInfo(this));

            // Login starts only with both stored credentials present and LoginModel idle, so a
            // login already in progress is not started again.
            if (!TextUtils.isEmpty(mUser) && !TextUtils.isEmpty(mPwd)) {
                if (LoginModel.getInstance().isNone()) {
                    LoginModel.getInstance().login(mUser, mPwd);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtil.i(TAG, "onRequestPermissionsResult:" + requestCode + ":" + permissions.length);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionUtils, which calls back into this activity as the
        // PermissionsResultCallback.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this, this);
    }

    /**
     * EasyPermissions calls this method again once every permission for request code 100 has been
     * granted.
     */
    @AfterPermissionGranted(PERMESSION_LOCATION)
    private void getPermession() {
        // Also asks for READ_EXTERNAL_STORAGE, which the request in onCreate does not include.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            LogUtil.i(TAG, "PERMESSION_LOCATION");
            startMainWork();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.get_location_permession),PERMESSION_LOCATION, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtil.i(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
        startMainWork();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtil.i(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Denial does not stop the app: setup goes on without the permissions.
        startMainWork();
    }

    private void initData() {
        PushManager.getInstance().initialize(this.getApplicationContext(), GetuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GetuiIntentService.class);
        //同步开启关闭的状态
        int onOff = Utils.getPushSwitch(this);
        // -1 means no saved push setting yet. Push is turned on and 1 is saved, so later launches
        // follow the saved switch.
        if (onOff == -1) {
            Utils.setPushSwitch(this, 1);
            PushManager.getInstance().turnOnPush(this.getApplicationContext());
        } else if (onOff == 0) {
            PushManager.getInstance().turnOffPush(this.getApplicationContext());
        } else if (onOff == 1) {
            PushManager.getInstance().turnOnPush(this.getApplicationContext());
        }
        // Element 0 holds the account name and element 1 the password. Either may be empty, which
        // sends the countdown to the guide screen.
        String[] user = Utils.getAccountInfo(this);
        mUser = user[0];
        mPwd = user[1];

        mLoginElement = new LoginElement();
        mUpdateInfoElement = new UpdateInfoElement();

        // Initialises the chart library's own Utils class, not this app's Utils.
        com.github.mikephil.charting.utils.Utils.init(this);

        try {
            String pkName = this.getPackageName();
            // If the package lookup fails, currentAppVersion stays null.
            currentAppVersion = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
            CacheUtils.setAppVersion(currentAppVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // These values were saved by an earlier checkUpdate, so a forced update found on the last
        // launch takes effect at once.
        latestAppVersion = PreferencesUtils.getLatestVersionnumber(this);
        String updateCode = PreferencesUtils.getLatestUpdateCode(this);
        if (!TextUtils.isEmpty(updateCode) && !TextUtils.isEmpty(latestAppVersion)) {
            if (!latestAppVersion.equals(currentAppVersion)) {
                // Versions are compared by removing the dots. For example, current "2.1.3" gives
                // 213 and latest "2.2.0" gives 220. Since 213 < 220 and the code is "001",
                // mustUpdate becomes true.
                String currentVersionNumStr = currentAppVersion.replace(".", "").trim();
                String latestVersionNumStr = latestAppVersion.replace(".", "").trim();
                LogUtils.i(TAG, "currentVersionNumStr:" + currentVersionNumStr + ",latestVersionNumStr:" + latestVersionNumStr);
                int currentVersionNum = Integer.parseInt(currentVersionNumStr);
                int latestVersionNum = Integer.parseInt(latestVersionNumStr);
                if (currentVersionNum < latestVersionNum) {
                    if (updateCode.equals("001")) {
                        mustUpdate = true;
                    }
                }
            }
        }

    }

    private void initEvent() {
        // Used when the login was still loading at the second tick. The first status change stops
        // the countdown and then routes like the tick does: home when logged in or logged in
        // offline, otherwise login.
        listener = new LoginModel.LoginStatusChangedListener() {
            @Override
            public void onLoginStatusChanged(int before, int after, String describe) {
                LogUtils.e("MM", "onLoginStatusChanged:" + before + "," + after + "," + describe);
                mTimer.cancel();
                // Removes itself so a later status change cannot route a second time.
                LoginModel.getInstance().removeLoginStatusChangedListener(listener);
                if (LoginModel.getInstance().isLogin() || LoginModel.getInstance().isOfflineLogin()) {
                    if (GenerateCodeUtil.hasPassCode()) {
                        jumpToHome(false);
                    } else {
                        jumpToHome(true);
                    }
                } else {
                    MainActivity.this.goLoginActivity();
                }
            }
        };
        count = 0;
        // The timer runs for 3000 ms and ticks every 1000 ms. The first tick comes right after
        // start, so count reaches 2 about one second in.
        mTimer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownSec = millisUntilFinished / 1000;
                count++;
                LogUtils.e("MM", millisUntilFinished + "," + count);
                // The routing decision is made only on the second tick. Other ticks just update
                // the counters.
                if (count == 2) {
                    if (!TextUtils.isEmpty(mUser) && !TextUtils.isEmpty(mPwd)) {
                        if (LoginModel.getInstance().isLoading()) {
                            LogUtils.e("MM", "isLoading");
                            // The login is still pending, so the decision is left to the listener.
                            // The timer keeps running, and onFinish routes home if no status
                            // change arrives first.
                            LoginModel.getInstance().addLoginStatusChangedListener(listener);
                        } else {
                            mTimer.cancel();
                            // Cancels once more through the handler, after the direct cancel
                            // above.
                            mHandler.sendEmptyMessage(0);
                            LogUtils.e("MM", "isLoad:" + LoginModel.getInstance().isLogin() + "," + LoginModel.getInstance()
                                    .isOfflineLogin());
                            if (LoginModel.getInstance().isLogin() || LoginModel.getInstance().isOfflineLogin()) {
                                if (GenerateCodeUtil.hasPassCode()) {
                                    jumpToHome(false);
                                } else {
                                    jumpToHome(true);
                                }
                            } else {
                                MainActivity.this.goLoginActivity();
                            }
                        }
                    } else {
                        // With no stored credentials, the guide or login entry screen opens at
                        // once.
                        mTimer.cancel();
                        mHandler.sendEmptyMessage(0);
                        gotoGuideActivity();
                    }
                }
            }

            @Override
            public void onFinish() {
                LogUtils.e("MM", "onFinish");
                // Removes the listener so a late login result does not start a second screen.
                LoginModel.getInstance().removeLoginStatusChangedListener(listener);
                if (GenerateCodeUtil.hasPassCode()) {
                    jumpToHome(false);
                } else {
                    jumpToHome(true);
                }
            }
        };
    }

    /**
     * EventBus calls this on each posted HomeRefreshEvent. checkToken changes only from false to
     * true, and only on a network-connect refresh event.
     */
    public void onEvent(HomeRefreshEvent event) {
        if (!checkToken) {
            if (event.isRefreshFoodListNetworConnectEvent()) {
                checkToken = true;
            }
        }
    }

    private void checkUpdate() {
        mUpdateInfoElement.setmToken("");
        mUpdateInfoElement.setcVersion(currentAppVersion);
        // A normal response means no update is needed. The update details come back as an
        // UnkonwStatusException in the error listener.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mUpdateInfoElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                PreferencesUtils.putCheckUpdateCompleted(MainActivity.this, true);
                PreferencesUtils.putIsNeedUpdate(MainActivity.this, false);
                LogUtils.i(TAG, "主界面检查更新:不需要更新");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (VolleyErrorHelper.isUnkonwStatusProblem(volleyError)) {
                    PreferencesUtils.putCheckUpdateCompleted(MainActivity.this, true);
                    PreferencesUtils.putIsNeedUpdate(MainActivity.this, true);
                    UnkonwStatusException updateException = (UnkonwStatusException) volleyError;
                    // The update code decides the forced update now. It is also saved, together
                    // with the version (describe) and the info (data), for the comparison in
                    // initData on the next launch.
                    if (updateException.getCode().equals("001")) {
                        mustUpdate = true;
                    }
                    PreferencesUtils.putLatestUpdateCode(MainActivity.this, updateException.getCode());
                    PreferencesUtils.putLatestVersionNumber(MainActivity.this, updateException.getDescribe());
                    PreferencesUtils.putLatestUpdateInfo(MainActivity.this, updateException.getData());
                } else {
                    // Any other error marks the check as not completed and leaves the update flags
                    // as they were.
                    PreferencesUtils.putCheckUpdateCompleted(MainActivity.this, false);
                }
                LogUtils.i(TAG, "主界面检查更新:有新版本");
            }
        }));
    }

    private void loginAccount() {
        mLoginElement.setParams(mUser, mPwd);
        mLoginElement.setcVersion(currentAppVersion);
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<RetLogin.LoginInfo>(mLoginElement, RetLogin.LoginInfo.class, new Response
                .Listener<RetLogin.LoginInfo>() {
            @Override
            public void onResponse(RetLogin.LoginInfo response) {
                loginStatus = 1;
                CacheUtils.setLoginInfo(response);
                Utils.savePassCode(MainActivity.this, response.getPrivateVal(), response.getPrivateNum());
                if (countDownSec < 7) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    gotoHomeActivity();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (countDownSec < 7) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    VolleyErrorHelper.handleError(error, MainActivity.this, R.string.error_account_info);
                    goLoginActivity();
                } else {
                    if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                        loginStatus = 2;
                    } else {
                        loginStatus = 3;
                    }
                }
            }
        }));

    }

    private void gotoHomeActivity() {
        if (Utils.isFastDoubleClick() || alreadyGoHome) return;
        alreadyGoHome = true;
        Intent intent = null;
        if (CacheUtils.getStatus().equals("1")) {
            if (isStartFromPush) {
                intent = new Intent(this, HomeActivity.class);
            } else {
                if (LoginCacheUtil.getLoginInfo().getShowPass().equals("1")) intent = Utils.getPassIntent(this);
                else intent = new Intent(this, HomeActivity.class);
            }
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        ActivityUtils.getInstance().exitAllExcept(this);
        startActivity(intent);
        finish();
    }

    private void goLoginActivity() {
        // Returns without doing anything on a fast repeat call or after a first redirect to login.
        if (Utils.isFastDoubleClick() || alreadyGoLogin) return;
        alreadyGoLogin = true;
        Intent intent = Utils.getLoginOrGuideIntent(this, false, false);
        // Tags the intent with key_login_fail_from_main so the opened screen can see it came from
        // the launch screen.
        intent.putExtra("key_login_fail_from_main", true);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("Main", "onDestroy....");
        // Stops the countdown so no tick or finish can start a screen after the activity is gone.
        // The handler's pending messages are removed for the same reason.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        mLoginElement.clear();
        EventBus.getDefault().unregister(this);
        // Drops the update request still in the queue, matched by its element.
        MyApplication.getInstance().cancelPendingRequests(mUpdateInfoElement);
    }

    /**
     * Opens HomeActivity after closing every other tracked activity, then closes this one.
     */
    public void offlineLogin() {
        Intent intent = new Intent(this, HomeActivity.class);
        ActivityUtils.getInstance().exitAllExcept(this);
        startActivity(intent);
        finish();
    }

    /**
     * Routing order: a null or empty status goes to the guide. Status "1" goes to home when
     * started from push or when an update is forced, and otherwise to ShowPassCodeActivity when
     * showPass is "1". Every other case opens HomeActivity.
     */
    private void jumpToHome(boolean check) {
        LogUtils.e("MM", "jumpToHome:" + check + "," + isStartFromPush + "," + CacheUtils.getStatus());
        Intent intent = null;
        String status = CacheUtils.getStatus();
        if (status == null || status.equals("")) {
            gotoGuideActivity();
        } else {
            if (CacheUtils.getStatus().equals("1")) {
                if (isStartFromPush || mustUpdate) {
                    intent = new Intent(this, HomeActivity.class);
                } else {
                    String showPass = LoginCacheUtil.getLoginInfo().getShowPass();
                    if (showPass.equals("1")) {
                        // type is fixed at 0, so the switch always takes the default case and
                        // opens ShowPassCodeActivity.
                        int type = 0;
                        switch (type) {
                            case 3:
                                intent = new Intent(this, HomeActivity.class);
                                break;
                            case 4:
                                intent = new Intent(this, CommonPassCodActivity.class);
                                break;
                            default:
                                intent = new Intent(this, ShowPassCodeActivity.class);
                                break;
                        }
                    } else
                        intent = new Intent(this, HomeActivity.class);
                }
            } else {
                intent = new Intent(this, HomeActivity.class);
            }

            // Closes all other tracked activities first, so the new screen starts a fresh stack
            // and finish() then closes this one too.
            ActivityUtils.getInstance().exitAllExcept(this);
            startActivity(intent);
            finish();
        }
    }

    private void gotoGuideActivity() {
        // Utils.getFirstIn decides which of the login or guide screens the intent targets.
        Intent intent = Utils.getLoginOrGuideIntent(this, Utils.getFirstIn(this), true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPermissionGranted(int requestCode, String[] permissions) {
        Log.e(TAG, "onPermissionsGranted1:" + requestCode);
        startMainWork();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult:" + requestCode + "," + resultCode + "," + data);
        // Coming back from request code 100 goes on with setup whatever the result code is.
        if (requestCode == PERMESSION_LOCATION) {
            startMainWork();
        }
    }
}
