/*
 * A confirmation dialog that shows either two buttons (cancel and ok) or a single button, with a
 * title and a message. The setters only store text and the mode in fields. The show listener
 * copies them into the views each time the dialog is shown, so setters must be called before
 * show() to take effect. Every button dismisses the dialog first, then tells the listener whether
 * the press was a confirmation.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdatec.community.office.R;

public class BaseConfirmDialog extends Dialog {

    /**
     * 按钮点击监听
     */
    public interface OnConfirmClickListener {
        /**
         * 按钮点击
         *
         * @param isSure 是点击了确定，还是点击了取消,如果单按钮，true代表点击了确定
         */
        void onConfirmClick(boolean isSure);
    }

    //双按钮或者单按钮
    private boolean isSingle;
    /**
     * May be null; button clicks then only dismiss the dialog.
     */
    private OnConfirmClickListener mListener;
    private TextView tv_title;
    private TextView tv_info;
    private TextView tv_cancel;
    private TextView tv_ok;
    private View v_two;
    private TextView tv_single;
    private String mTitle;
    private String mInfo;
    private String mCancel;
    private String mOk;

    public BaseConfirmDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    public BaseConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 设置接口回调
     */
    public void setOnConfirmClickListener(OnConfirmClickListener l) {
        this.mListener = l;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_confirm);
        tv_title = (TextView) findViewById(R.id.tv_confirm_title);
        // Fake bold is drawn by the paint rather than by a bold font, so the title looks bold with
        // any typeface.
        tv_title.getPaint().setFakeBoldText(true);
        tv_info = (TextView) findViewById(R.id.tv_confirm_info);
        tv_cancel = (TextView) findViewById(R.id.tv_confirm_cancel);
        tv_ok = (TextView) findViewById(R.id.tv_confirm_ok);
        v_two = findViewById(R.id.id_two);
        tv_single = (TextView) findViewById(R.id.tv_confirm_single);
        //button提示为双button
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseConfirmDialog.this.dismiss();
                // dismiss() runs before the callback, so the dialog is already closing when the
                // listener runs.
                if (mListener != null)
                    mListener.onConfirmClick(false);
            }
        });

        //button提示为双button
        tv_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseConfirmDialog.this.dismiss();
                if (mListener != null)
                    mListener.onConfirmClick(true);
            }
        });

        //单button提示
        tv_single.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseConfirmDialog.this.dismiss();
                if (mListener != null)
                    mListener.onConfirmClick(true);
            }
        });

        setOnShowListener(new OnShowListener() {
            public void onShow(DialogInterface dialog) {
                // Only a null title is skipped, so an empty title blanks the layout text, while an
                // empty info string keeps it.
                if (mTitle != null)
                    tv_title.setText(mTitle);

                if (mInfo != null && !mInfo.equals(""))
                    tv_info.setText(mInfo);

                // After setSingleButton("OK"), the two-button group is hidden and the single
                // button reads OK. After setConfirmButton("", "Pay"), the pair is shown, cancel
                // keeps its layout text and ok reads Pay.
                if (isSingle) {
                    v_two.setVisibility(View.GONE);
                    tv_single.setVisibility(View.VISIBLE);
                    if (mOk != null && !mOk.equals(""))
                        tv_single.setText(mOk);
                } else {
                    v_two.setVisibility(View.VISIBLE);
                    tv_single.setVisibility(View.GONE);
                    if (mCancel != null && !mCancel.equals(""))
                        tv_cancel.setText(mCancel);
                    if (mOk != null && !mOk.equals(""))
                        tv_ok.setText(mOk);
                }
            }
        });
    }

    //********************************************** 公开接口 ******************************************************

    /**
     * 标题
     */
    public void setConfirmTitle(String t) {
        // A title set after show() appears only when the dialog is shown again.
        mTitle = t;
    }


    /**
     * 提示信息
     */
    public void setConfirmInfo(String s) {
        mInfo = s;
    }


    /**
     * 双button文字显示
     *
     * @param cancel 否定的意思 如：取消 ，                            传 ""  ,则不修改文字
     * @param ok     肯定的意思 如：确定 ,确定,生效,马上充值           传 ""  ,则不修改文字
     */
    public void setConfirmButton(String cancel, String ok) {
        // mOk is shared with setSingleButton, so whichever of the two is called last decides both
        // the mode and the confirm text.
        isSingle = false;
        mCancel = cancel;
        mOk = ok;
    }


    /**
     * 单button文字显示
     *
     * @param single 提示和单点击内容
     */
    public void setSingleButton(String single) {
        isSingle = true;
        mOk = single;
    }
}
