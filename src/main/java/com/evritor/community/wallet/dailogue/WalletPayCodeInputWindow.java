/*
 * A pay-password popup built on BaseWalletPopupWindow's layout and view hooks. A custom number
 * keyboard feeds characters into a PasswordInputView, with delete and clear keys. The change-card
 * link opens a BankSelectWindow at the bottom of the host activity. setTvMoneyNum shows the
 * transfer amount.
 */
package com.evritor.community.wallet.dailogue;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.wallet.view.PasswordInputView;
import com.evritor.community.wallet.view.XNumberKeyboardView;
import com.ixdatec.community.office.R;

/**
 * Description : 钱包支付密码输入框
 */

public class WalletPayCodeInputWindow extends BaseWalletPopupWindow {
    public WalletPayCodeInputWindow(Activity context) {
        super(context);
        // Created once and reused on every change-card tap.
        mBankSelectWindow = new BankSelectWindow(context);
    }

    private static final int DEFAULT_PASS_WORD_LENGTH = 6;

    /**
     * The pay password is expected to be 6 characters.
     */
    private static final int mPassWordLength = DEFAULT_PASS_WORD_LENGTH;

    private final BankSelectWindow mBankSelectWindow;
    private TextView mTvMoneyNum;//金额

    @Override
    protected int getLayoutResID() {
        return R.layout.layout_wallet_pay_code_input_window;
    }

    @Override
    protected void preSetContentView(Activity activity, View contentView) {
    }

    @Override
    protected void initView(View contentView) {
        mTvMoneyNum = contentView.findViewById(R.id.tv_money_num);
    }

    @Override
    protected void initListener(View contentView) {

        XNumberKeyboardView xNumberKeyboardView = (XNumberKeyboardView) contentView.findViewById(R.id.decode_keybord);
        final PasswordInputView passwordInputView = (PasswordInputView) contentView.findViewById(R.id.et_input_pass_code);
        TextView tvChangeCard = contentView.findViewById(R.id.tv_change_card);

        xNumberKeyboardView.setIOnKeyboardListener(new XNumberKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String text) {
                // Keys always append at the end of the text, whatever the cursor position.
                passwordInputView.append(text);
            }

            @Override
            public void onDeleteKeyEvent() {
                // This removes only the last character. With length 3 it deletes range 2 to 3.
                // With empty input, selectionStart is -1 and nothing happens.
                int selectionStart = passwordInputView.length() - 1;
                if (selectionStart >= 0) {
                    Editable editable = passwordInputView.getText();
                    editable.delete(selectionStart, selectionStart + 1);
                }
            }

            @Override
            public void onClearKeyEvent(String text) {
                passwordInputView.setText("");
            }
        });
        passwordInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == mPassWordLength) {
                }
            }
        });
        tvChangeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mActivity comes from the base class. If it is null, showAtBottom prints a stack
                // trace and shows nothing.
                mBankSelectWindow.showAtBottom(mActivity);
            }
        });
    }

    /**
     * 设置转账金额
     */
    public void setTvMoneyNum(String moneyNum) {
        // This requires initView to have run first, because that is where mTvMoneyNum is set.
        mTvMoneyNum.setText(moneyNum);
    }
}
