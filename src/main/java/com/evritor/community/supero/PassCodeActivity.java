/*
 * Shows a pass code as text and as a QR code, with a countdown of the seconds until the next code.
 * GenerateCodeUtil drives the screen: each code handed to the registered listener redraws both
 * views and restarts the countdown from the update interval. Refresh asks for a new code at once.
 * The countdown stays in step with the code only while every change passes through that listener.
 * onDestroy stops the timer and releases GenerateCodeUtil.
 */
package com.evritor.community.supero;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.passphrase.EncodeUtil;
import com.evritor.community.passphrase.GenerateCodeUtil;
import com.evritor.community.utils.QRCodeUtil;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

/**
 * Full-screen pass code with the seconds left until it steps on. Refresh steps it at once.
 */
public class PassCodeActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.fl_ui_container)
    FrameLayout uiContainer;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.id_notice)
    View vNotice;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    @BindView(R.id.iv_pass_code_out_date)
    ImageView ivPassCodeOutDate;
    @BindView(R.id.id_count_down)
    View vCountDown;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    /**
     * Looked up by hand in onCreate rather than bound with the other views.
     */
    private TextView tvPassCode;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code);
        ButterKnife.bind(this);
        tvPassCode = (TextView) findViewById(R.id.tv_pass_code);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The out-of-date mark starts hidden.
        ViewUtil.gone(ivPassCodeOutDate);
        mCountDownTimer = new CountDownTimer(GenerateCodeUtil.getUpdateInterval(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are rounded up, so the label never shows 0 while time is left: 29001 ms
                // gives (29001 + 999) / 1000 = 30, and 1000 ms gives 1.
                tvCountDown.setText(getString(R.string.passcode_count_down, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
            }
        };
        // Loads the signed-in user's counter before it steps on.
        GenerateCodeUtil.hasPassCode();
        GenerateCodeUtil.updatePassCode(new GenerateCodeUtil.PassCodeChangedListener() {
            @Override
            public void onPassCodeChanged(String passcode) {
                // The QR code packs PRIVATE_NUM, read from the preferences file named after the
                // login user, together with the code, the device model and the OS release.
                String privateNum = getSharedPreferences(LoginCacheUtil.getLoginUser(), MODE_PRIVATE).getString("PRIVATE_NUM", "");
                tvPassCode.setText(passcode);
                ivQrCode.setImageBitmap(QRCodeUtil.createQRCode(EncodeUtil.encodeKey(privateNum, passcode, Build.MODEL, Build.VERSION.RELEASE)));
                // Cancel comes before start so that the countdown begins again from the full
                // interval for every new code, whether it was forced or not.
                mCountDownTimer.cancel();
                mCountDownTimer.start();
            }
        });
    }

    @OnClick(R.id.btn_close)
    public void close() {
        finish();
    }

    @OnClick(R.id.btn_refresh)
    public void refresh() {
        GenerateCodeUtil.updateForce();
    }

    @OnClick(R.id.id_qrcode)
    public void clickCodeRefresh() {
        // A tap on the QR code area acts like the refresh button.
        refresh();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped first so that no further tick writes to the finished screen.
        mCountDownTimer.cancel();
        GenerateCodeUtil.destroy();
        super.onDestroy();
    }
}
