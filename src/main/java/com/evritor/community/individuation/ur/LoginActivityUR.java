/*
 * Login screen that loads the saved account and enables the login button only when both fields
 * hold text. It hands the credentials to LoginModel, whose status listener then saves the account
 * and moves to HomeActivity, or reports the error. On creation it also checks for an app update,
 * either from results cached in PreferencesUtils or with a Volley request. It tracks in
 * showUpdateDialog whether the update dialog was already shown, so HomeActivity can be told. Two
 * links open RegisterActivityUR, in register mode or password-reset mode, and close this screen.
 */
package com.evritor.community.individuation.ur;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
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
import com.evritor.community.utils.ChangeConfigUtil;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

public class LoginActivityUR extends BaseSwipBackAppCompatActivity {

    private final String TAG = LoginActivityUR.class.getSimpleName();
    private LoginElement mLoginElement;
    private UpdateInfoElement mUpdateInfoElement;

    /**
     * Filled from the saved account in initData, then overwritten with the trimmed field text on
     * each login attempt; these are the values saved after a successful login.
     */
    private String mAccount;
    private String mPassword;
    private boolean showUpdateDialog = true;// 是否显示升级对话框
    /**
     * Both flags start true, so the login button stays disabled until the text watchers see input.
     */
    private boolean isEmptyAccount = true;
    private boolean isEmptyPassWord = true;
    @BindView(R.id.btn_login_activity_login)
    Button btnLogin;
    @BindView(R.id.tie_account)
    TextInputEditText edAccount;
    @BindView(R.id.tie_password)
    TextInputEditText edPassword;
    @BindView(R.id.tv_welcome)
    TextView tv_welcome;
    @BindView(R.id.tv_forgetpwd_activity_login)
    TextView tv_forgetpwd_activity_login;
    @BindView(R.id.go_to_register)
    TextView go_to_register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_ur);
        ButterKnife.bind(this);
        // 进入当前页面时不检查token合法性
        checkToken = false;
        // initData must run before initEvent, because initEvent prefills the account field from
        // the mAccount loaded here; initView then disables the button from the initial empty
        // flags.
        initData();
        initView();
        initEvent();
        checkUpdate();
    }

    private void initData() {
        Intent intent = getIntent();

        mUpdateInfoElement = new UpdateInfoElement();
        mLoginElement = new LoginElement();

        if (intent != null) {
            // 登录超时
            if (intent.hasExtra("error_login_time_out")) {
                boolean isLoginTimeOut = intent.getBooleanExtra("error_login_time_out", false);
                if (isLoginTimeOut) {
                    // Shows the timeout toast through mHandler after 500 ms (100 * 5), once the
                    // screen is up.
                    mHandler.sendEmptyMessageDelayed(0, 100 * 5);
                }
            }

            // 是否显示升级对话框
            if (intent.hasExtra("key_show_update_dialog")) {
                showUpdateDialog = intent.getBooleanExtra("key_show_update_dialog", true);
            }
        }
        // Element 0 is the saved account and element 1 is the saved password.
        String[] user = Utils.getAccountInfo(LoginActivityUR.this);
        mAccount = user[0];
        mPassword = user[1];
    }

    private void initView() {
        //加粗
        TextPaint tv_welcome_paint = tv_welcome.getPaint();
        tv_welcome_paint.setFakeBoldText(true);

        //加粗
        TextPaint tv_forgetpwd_activity_login_paint = tv_forgetpwd_activity_login.getPaint();
        tv_forgetpwd_activity_login_paint.setFakeBoldText(true);
        //加粗
        TextPaint go_to_register_paint =go_to_register.getPaint();
        go_to_register_paint.setFakeBoldText(true);

        // Runs before initEvent prefills the account, so the button starts disabled; the account
        // watcher re-evaluates it afterwards.
        updateBtnLogin();
    }

    @OnClick(R.id.iv_change_config)
    public void changeConfig() {
        ChangeConfigUtil.changeConfig(LoginActivityUR.this);
    }

    @OnClick(R.id.btn_login_activity_login)
    public void login() {
        loginAccount();
    }

    @OnClick(R.id.tv_forgetpwd_activity_login)
    public void forgetPassword() {
        if (!Utils.isFastDoubleClick()) {
            // Reuses the registration screen in reset mode (key_is_register false), passing the
            // trimmed account as the phone number only when one was typed; this screen then
            // finishes.
            Intent intent = new Intent(LoginActivityUR.this, RegisterActivityUR.class);
            intent.putExtra("key_is_register", false);
            if (!TextUtils.isEmpty(edAccount.getText().toString().trim())) {
                intent.putExtra("key_code_phone_num", edAccount.getText().toString().trim());
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * 跳转到注册页面
     */
    @OnClick(R.id.go_to_register)
    public void goToRegister() {
        if (!Utils.isFastDoubleClick()) {
            // Before opening registration it records that the app is no longer on first launch. It
            // then clears fullscreen, using the window flag above API 16 and the system UI
            // visibility call otherwise.
            Utils.setFirstIn(LoginActivityUR.this, false);
            Intent intent = new Intent(LoginActivityUR.this, RegisterActivityUR.class);
            intent.putExtra("key_is_register", true);
            if (Build.VERSION.SDK_INT > 16) {// 取消全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            startActivity(intent);
            finish();
        }
    }

    private void initEvent() {

        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the account also empties the password, which fires the password watcher
                // and sets isEmptyPassWord.
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyAccount = true;
                    edPassword.setText("");
                } else {
                    isEmptyAccount = false;
                }

                updateBtnLogin();
            }
        });

        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyPassWord = true;
                } else {
                    isEmptyPassWord = false;
                }

                updateBtnLogin();
            }
        });

        // Runs after both watchers are attached, so setting the text fires afterTextChanged and
        // clears isEmptyAccount; moving it above the listeners would leave the flag true for a
        // prefilled account.
        if (!TextUtils.isEmpty(mAccount)) {
            edAccount.setText(mAccount);
            // 设置光标在最下方
            edAccount.setSelection(edAccount.getText().length());
        }
    }

    /**
     * 刷新登录按钮是否可用状态
     *
     * 用户名或密码为空时不可用
     */
    private void updateBtnLogin() {
        if (isEmptyAccount || isEmptyPassWord) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    private void loginAccount() {
        // Values are trimmed, so input made only of spaces counts as empty and shows the toast,
        // even though the button was enabled for it.
        mAccount = edAccount.getText().toString().trim();
        mPassword = edPassword.getText().toString().trim();

        if (null == mAccount || mAccount.equals("")) {
            ToastUtil.shwoBottomToast(LoginActivityUR.this, "请输入账号!");
            return;
        }

        if (null == mPassword || mPassword.equals("")) {
            ToastUtil.shwoBottomToast(LoginActivityUR.this, "请输入密码!");
            return;
        }

        //采用异步方式登陆
        showLoadingDialog();
        mLoginElement.setParams(mAccount, mPassword);

        String pkName = this.getPackageName();
        try {
            mLoginElement.setcVersion(this.getPackageManager().getPackageInfo(pkName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The listener is registered just before login so that it receives the status change this
        // attempt causes.
        LoginModel.getInstance().addLoginStatusChangedListener(listener);
        LoginModel.getInstance().login(mAccount, mPassword, false);
    }

    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {

        @Override
        public void onLoginStatusChanged(int before, int after, String desribe) {
            // It unregisters itself on its first callback, so each login attempt is handled at
            // most once; the next attempt registers it again.
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);

            // Success is judged from LoginModel.isLogin, not from the before and after values
            // passed in.
            if (LoginModel.getInstance().isLogin()) {
                // 登录成功
                dissmissLoadingDialog();
                Utils.saveAccountInfo(LoginActivityUR.this, mAccount, mPassword);
                gotoHomeActivity();
            } else {
                // 登录失败
                dissmissLoadingDialog();
                String userToken_error = getString(R.string.error_account_info);

                // Only the account-info error text is shown inline on the password field; any
                // other description goes to a toast.
                if (userToken_error.equals(desribe)) {
                    edPassword.setError(getString(R.string.error_account_info));
                } else {
                    ToastUtil.shwoBottomToast(LoginActivityUR.this, desribe);
                }
            }
        }
    };

    private void checkUpdate() {
        // When an earlier check has finished, its stored result is reused without a request. The
        // dialog then appears at most once, because showUpdateDialog is cleared after showing it.
        // Otherwise getUpdateInfo queries the server.
        if (PreferencesUtils.getCheckUpdateCompleted(this)) {
            if (showUpdateDialog) {
                if (PreferencesUtils.getIsNeedUpdate(this)) {
                    UpdateNoticeDialog dialog = new UpdateNoticeDialog();
                    dialog.setCode(PreferencesUtils.getLatestUpdateCode(this));
                    dialog.setDescribe(PreferencesUtils.getLatestVersionnumber(this));
                    dialog.setUpdateInfo(PreferencesUtils.getLatestUpdateInfo(this));
                    dialog.show(getSupportFragmentManager(), "UpdateNoticeDialog");

                    showUpdateDialog = false;
                }
            }
        } else {
            getUpdateInfo();
        }
    }

    private void getUpdateInfo() {
        // The update request carries an empty token and the installed versionName; if the package
        // lookup fails, the exception is only printed and the request is still sent.
        mUpdateInfoElement.setmToken("");
        String pkName = this.getPackageName();
        try {
            mUpdateInfoElement.setcVersion(this.getPackageManager().
                    getPackageInfo(pkName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mUpdateInfoElement,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // A normal response is taken to mean no update is needed, and it is stored
                        // as a completed check.
                        PreferencesUtils.putCheckUpdateCompleted(LoginActivityUR.this, true);
                        PreferencesUtils.putIsNeedUpdate(LoginActivityUR.this, false);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A status that VolleyErrorHelper reports as unknown is treated as a required
                // update. The exception's code, describe and data are stored so later launches can
                // show the dialog from preferences, and the dialog is shown now from the error
                // itself.
                if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {

                    // 需要升级：保存升级信息并弹出升级对话框
                    PreferencesUtils.putCheckUpdateCompleted(LoginActivityUR.this, true);
                    PreferencesUtils.putIsNeedUpdate(LoginActivityUR.this, true);

                    UnkonwStatusException ex = (UnkonwStatusException) error;
                    PreferencesUtils.putLatestUpdateCode(LoginActivityUR.this, ex.getCode());
                    PreferencesUtils.putLatestVersionNumber(LoginActivityUR.this, ex.getDescribe());
                    PreferencesUtils.putLatestUpdateInfo(LoginActivityUR.this, ex.getData());

                    UpdateNoticeDialog dialog = new UpdateNoticeDialog();
                    dialog.setVolleyError(error);
                    dialog.show(getSupportFragmentManager(), "UpdateNoticeDialog");
                    showUpdateDialog = false;
                } else {
                    // Any other failure leaves the check marked incomplete, so the next
                    // checkUpdate call queries the server again.
                    PreferencesUtils.putCheckUpdateCompleted(LoginActivityUR.this, false);
                }
            }
        }));
    }

    public void gotoHomeActivity() {
        Intent intent;
        String status = CacheUtils.getStatus();
        if (status.equals("1")) {
            String showpass = LoginCacheUtil.getLoginInfo().getShowPass();
            if (showpass.equals("1")) {

                intent = new Intent(LoginActivityUR.this, HomeActivity.class);

            } else {
                intent = new Intent(LoginActivityUR.this, HomeActivity.class);
            }
        } else {
            intent = new Intent(LoginActivityUR.this, HomeActivity.class);
        }
        // Passes showUpdateDialog under key_show_update_dialog, the same extra this screen reads
        // in initData, so HomeActivity learns whether the dialog is still to be shown.
        intent.putExtra("key_show_update_dialog", showUpdateDialog);
        // Other open activities are closed before HomeActivity starts, and this one finishes last.
        ActivityUtils.getInstance().exitAllExcept(LoginActivityUR.this);
        startActivity(intent);
        finish();
    }

    /**
     * Created as a field on the main thread, so it uses the main looper and can show the toast
     * directly; it ignores what the message contains.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtil.shwoBottomToast(LoginActivityUR.this, "登录超时，请重新登录!");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the login element and cancels pending requests for both the login and the
        // update elements when the screen is destroyed.
        mLoginElement.clear();
        MyApplication.getInstance().cancelPendingRequests(mLoginElement);
        MyApplication.getInstance().cancelPendingRequests(mUpdateInfoElement);
    }

}
