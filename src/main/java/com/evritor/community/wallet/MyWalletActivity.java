/*
 * Shows the wallet screen with a back arrow that closes it and a pay action that opens the pay
 * code window from the bottom of the screen. The window is built once in onCreate and reused for
 * every tap, and onDestroy dismisses it.
 */
package com.evritor.community.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.wallet.dailogue.WalletPayCodeInputWindow;
import com.ixdatec.community.office.R;

/**
 * 我的钱包: paying asks for the pay code.
 */
public class MyWalletActivity extends BaseSwipBackAppCompatActivity {

    private WalletPayCodeInputWindow mPayCodeInputWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.title_my_wallet);
        mPayCodeInputWindow = new WalletPayCodeInputWindow(this);
        findViewById(R.id.tv_wallet_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is reset to the zero string before every showing, so each pay starts
                // from the same text whatever the last one left.
                mPayCodeInputWindow.setTvMoneyNum(getString(R.string.wallet_money_zero));
                mPayCodeInputWindow.showAtBottom(MyWalletActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the window does not stay up after the screen it was shown over is
        // destroyed.
        mPayCodeInputWindow.dismiss();
    }
}
