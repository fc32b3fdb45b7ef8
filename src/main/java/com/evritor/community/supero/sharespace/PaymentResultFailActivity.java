/*
 * Shows a payment failure screen. onCreate inflates the layout and binds the views through
 * ButterKnife, then initData reads a result code from the launching Intent. initView chooses the
 * icon and texts from that code, and initEvent wires two close actions. The order matters:
 * initView switches on the code that initData stored, and both need the views bound first.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

/**
 * 描述：支付失败界面
 */
public class PaymentResultFailActivity extends BaseSwipBackAppCompatActivity {
    private final String TAG = "ScratchCardActivity";
    @BindView(R.id.iv_payment_logo)
    ImageView mPaymentLogo;
    @BindView(R.id.tv_payment_result)
    TextView mPaymentResult;
    @BindView(R.id.tv_payment_result_content)
    TextView mResultContent;
    @BindView(R.id.btn_submit)
    Button mBtnCommit;
    @BindView(R.id.ll_payment_fail_result)
    LinearLayout mLlResultContainer;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    /**
     * Starts as an empty string so the switch in initView falls to default when the Intent carries
     * no result code. A null here would throw in a string switch.
     */
    private String paymentResult = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Must run before initView, which touches the bound fields; before this call they are
        // null.
        ButterKnife.bind(this);
        initData();

        initView();
        initEvent();
    }

    /**
     * 获取支付结果
     */

    private void initData() {
        Intent intent = getIntent();
        // Without this extra the empty default is kept, and no result content is filled in.
        if (intent.hasExtra("key_code_payment_result")) {
            paymentResult = intent.getStringExtra("key_code_payment_result");
        }
    }

    /**
     * 初始化界面
     */

    private void initView() {
        // "1" shows the general failure icon and texts, and "2" shows the payment_no_money icon
        // and texts. Any other code leaves the container and texts as the layout defines them.
        switch (paymentResult) {
            case "1"://支付失败
                // The result container is made visible only for a recognised code.
                ViewUtil.visiable(mLlResultContainer);
                mPaymentLogo.setImageResource(R.drawable.payment_fail);
                mPaymentResult.setText(Utils.getString(R.string.reserve_payment_fail));
                mResultContent.setText(Utils.getString(R.string.reserve_payment_fail_content));
                break;
            case "2":
                ViewUtil.visiable(mLlResultContainer);
                mPaymentLogo.setImageResource(R.drawable.payment_no_money);
                mPaymentResult.setText(Utils.getString(R.string.reserve_payment_no_money));
                mResultContent.setText(Utils.getString(R.string.reserve_payment_no_money_content));
                break;
            default:
                break;
        }
    }

    /**
     * 初始化监听事件
     */

    private void initEvent() {
        //提交按钮，关闭页面
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //关闭按钮
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
