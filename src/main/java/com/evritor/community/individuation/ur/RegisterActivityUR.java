/*
 * Runs the phone-number account flow in three requests. getAuth asks for an SMS captcha and starts
 * a 60 second countdown. checkPassword validates the form and sends the captcha check, and only
 * its success triggers submit, which registers or resets and returns to sign-in. The mode read in
 * onCreate decides the titles, the agreement's visibility, the captcha type and the type given to
 * RegisterElement. Every request goes through the application's queue and is cancelled in
 * onDestroy.
 */
package com.evritor.community.individuation.ur;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.CaptchaCheckElement;
import com.evritor.community.download.CaptchaGainElement;
import com.evritor.community.download.RegisterElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

/**
 * 注册 / 找回密码: "key_is_register" chooses between a new account and a new password for an
 * existing one. The phone number gets a captcha by SMS; the captcha is checked first, then the
 * account is registered (or its password changed) and the sign-in screen opens.
 * The views are public because the mct variant's binding, in its own package, sets them too.
 */
public class RegisterActivityUR extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.tv_welcome)
    public TextView tv_welcome;
    @BindView(R.id.go_to_login)
    public TextView go_to_login;
    @BindView(R.id.id_agreement)
    public LinearLayout mIdAgreement;
    @BindView(R.id.ed_input_phone_number_fragment_input_phone)
    public EditText edInputPhoneNumber;
    @BindView(R.id.btn_getauth_fragment_input_phone)
    public TextView btnGetauth;
    @BindView(R.id.enter_auth_code)
    public EditText mEnterAuthCode;
    @BindView(R.id.btn_register_fragment_register_set_user)
    public Button commit;
    @BindView(R.id.btn_register_fragment_register_input_pass_word)
    public Button changePwd;
    @BindView(R.id.iv_clear_account_one)
    public ImageView ivCleareAcoount;
    @BindView(R.id.ed_password_fragment_register_set_user)
    public EditText edPassword;
    @BindView(R.id.ed_confirm_password_fragment_register_set_user)
    public EditText edConfirm;

    /**
     * Defaults to register; onCreate replaces it with the intent extra before initView reads it.
     */
    private boolean isRegister = true;
    private CaptchaGainElement mCaptchaGainElement;
    private CaptchaCheckElement mCaptchaCheckElement;
    private RegisterElement mRegisterElement;
    /**
     * Null until the first captcha is sent; onDestroy cancels it if it is present.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_ur);
        ButterKnife.bind(this);
        checkToken = false;
        isRegister = getIntent().getBooleanExtra("key_is_register", true);
        mCaptchaGainElement = new CaptchaGainElement();
        mCaptchaCheckElement = new CaptchaCheckElement();
        mRegisterElement = new RegisterElement();
        // true only in the forgotten-password flow, since it is the negation of isRegister.
        mRegisterElement.setType(!isRegister);
        initView();
    }

    private void initView() {
        tv_welcome.setText(isRegister ? R.string.register_title : R.string.forget_password_title);
        changePwd.setText(isRegister ? R.string.register_submit : R.string.forget_password_submit);
        // commit is hidden in both modes; changePwd, bound to checkPassword, is the one submit
        // button, and only its text changes.
        ViewUtil.gone(commit);
        if (!isRegister) {
            ViewUtil.gone(mIdAgreement);
        }
        // A number passed in by the caller prefills the field; a missing or empty extra leaves the
        // field as the layout had it.
        String phone = getIntent().getStringExtra("key_code_phone_num");
        if (!TextUtils.isEmpty(phone)) {
            edInputPhoneNumber.setText(phone);
        }
        // The icon may be missing from a layout, so the clear listener is attached only when the
        // field was bound.
        if (ivCleareAcoount != null) {
            ivCleareAcoount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edInputPhoneNumber.setText("");
                }
            });
        }
    }

    /**
     * 返回登录
     */
    @OnClick(R.id.go_to_login)
    public void goToLogin() {
        // Also called after a successful submit, so a subclass that overrides it changes where
        // both paths lead; finish removes this screen from the back stack.
        startActivity(Utils.getLoginOrGuideIntent(this, false, false));
        finish();
    }

    /**
     * 获取验证码 (passType 1: register, 2: forgotten password)
     */
    @OnClick(R.id.btn_getauth_fragment_input_phone)
    public void getAuth() {
        // The number is trimmed, so one made only of spaces counts as empty and sends nothing.
        String phone = edInputPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.shwoBottomToast(this, R.string.register_input_phone);
            return;
        }
        // Disabled before the request so that repeated taps send no more SMS; an error re-enables
        // it, while a success keeps it off until the countdown ends.
        btnGetauth.setEnabled(false);
        mCaptchaGainElement.setParams(phone, isRegister ? "1" : "2");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCaptchaGainElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ToastUtil.shwoBottomToast(RegisterActivityUR.this, R.string.register_auth_sent);
                        startCountDown();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                btnGetauth.setEnabled(true);
                showError(error);
            }
        }));
    }

    private void startCountDown() {
        // Counts down 60 000 ms in ticks of 1 000 ms; each tick shows the whole seconds left,
        // truncated, so 59 400 ms shows 59.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetauth.setText(getString(R.string.register_auth_again, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // After a successful send, the button becomes usable again only here, once the
                // full minute has passed.
                btnGetauth.setEnabled(true);
                btnGetauth.setText(R.string.register_get_auth);
            }
        };
        mTimer.start();
    }

    /**
     * 校验输入后提交: the captcha is checked first, then the account is registered or its
     * password changed.
     */
    @OnClick(R.id.btn_register_fragment_register_input_pass_word)
    public void checkPassword() {
        final String phone = edInputPhoneNumber.getText().toString().trim();
        String code = mEnterAuthCode.getText().toString().trim();
        final String password = edPassword.getText().toString().trim();
        String confirm = edConfirm.getText().toString().trim();
        // The checks run in order, and the first failure shows its toast and stops; for example,
        // an empty code together with mismatched passwords reports only the code.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.shwoBottomToast(this, R.string.register_input_phone);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.shwoBottomToast(this, R.string.register_input_auth);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.shwoBottomToast(this, R.string.register_input_password);
            return;
        }
        // confirm is not checked for emptiness on its own: with a non-empty password, an empty
        // confirm fails this equality check.
        if (!password.equals(confirm)) {
            ToastUtil.shwoBottomToast(this, R.string.register_password_mismatch);
            return;
        }
        // The dialog stays up across both requests and is dismissed only in a failure branch or
        // after submit's answer.
        showLoadingDialog();
        mCaptchaCheckElement.setParams(phone, code);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCaptchaCheckElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Registration runs only after the server has accepted the captcha; phone
                        // and password are the values captured when the button was pressed.
                        submit(phone, password);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                showError(error);
            }
        }));
    }

    private void submit(String phone, String password) {
        mRegisterElement.setParams(phone, "", password, "1");
        // The project id cached by CacheUtils goes with the request as its extra parameter.
        mRegisterElement.setExtraParams(CacheUtils.getProjectId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mRegisterElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        ToastUtil.shwoBottomToast(RegisterActivityUR.this,
                                isRegister ? R.string.register_success : R.string.forget_password_success);
                        goToLogin();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                showError(error);
            }
        }));
    }

    private void showError(VolleyError error) {
        // An UnkonwStatusException carries the server's describe, which is shown as it is; every
        // other Volley error goes to the shared helper.
        if (error instanceof UnkonwStatusException) {
            ToastUtil.shwoBottomToast(this, ((UnkonwStatusException) error).getDescribe());
        } else {
            VolleyErrorHelper.handleError(error, this);
        }
    }

    /**
     * 用户协议
     */
    @OnClick(R.id.tv_agreement_fragment_register_set_user)
    public void checkAgreement() {
        // A null listener on the only button means that button simply closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.register_agreement_title)
                .setMessage(R.string.register_agreement)
                .setPositiveButton(R.string.register_agreement_ok, null)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching the button after the
        // activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The three element objects are the ones the requests were built from, so they are passed
        // here to cancel any requests still pending.
        MyApplication.getInstance().cancelPendingRequests(mCaptchaGainElement);
        MyApplication.getInstance().cancelPendingRequests(mCaptchaCheckElement);
        MyApplication.getInstance().cancelPendingRequests(mRegisterElement);
    }
}
