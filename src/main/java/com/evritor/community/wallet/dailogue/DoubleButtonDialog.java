/*
 * A dialog with a title, a message and either a cancel/ok pair or one single button. The setters
 * only store strings and a mode flag. onCreate finds the views and installs a show listener that
 * copies the stored values into the views each time the dialog appears. Every button first
 * dismisses, then reports through OnConfirmClickListener: false for cancel, true for ok or single.
 */
package com.evritor.community.wallet.dailogue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdatec.community.office.R;

/**
 * Description : 双按钮对话框
 */

public class DoubleButtonDialog extends Dialog{
    private TextView tv_title;
    private TextView tv_info;
    private Button tv_cancel;
    private Button tv_ok;
    private Button tv_single;
    private View v_two;
    private OnConfirmClickListener mListener;

    /**
     * These are pending texts. They stay in fields because the views do not exist until onCreate
     * runs.
     */
    private String mTitle;
    private String mInfo;
    private String mCancel;
    private String mOk;
    /**
     * Chooses the button layout at show time: true means one button, false means the cancel/ok
     * pair.
     */
    private boolean isSingle = false;
    public DoubleButtonDialog(@NonNull Context context) {
        super(context, R.style.inputDialogStyle);
    }

    public DoubleButtonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

   /**
    * doit is false only when cancel is tapped.
    */
   public interface OnConfirmClickListener{
        void onConfirmClick(boolean doit);
    }
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        tv_title = findViewById(R.id.tv_confirm_title);
        tv_info = findViewById(R.id.tv_confirm_info);
        tv_cancel = findViewById(R.id.tv_confirm_cancel);
        tv_ok = findViewById(R.id.tv_confirm_ok);
        v_two = findViewById(R.id.id_two);
        tv_single = findViewById(R.id.tv_confirm_single);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button just closes the dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(false);
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(true);
                }
            }
        });
        tv_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(true);
                }
            }
        });
        // Because this runs on each show, setter calls made between shows take effect the next
        // time the dialog is shown.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (mTitle != null) {
                    tv_title.setText(mTitle);
                }
                // A null or empty value leaves the layout's own text. For example,
                // setConfirmInfo("") keeps the default message.
                if (mInfo != null && !mInfo.equals("")) {
                    tv_info.setText(mInfo);
                }
                // Single mode hides the v_two group and shows the single button, labeled with mOk.
                if (isSingle == true) {
                    v_two.setVisibility(View.GONE);
                    tv_single.setVisibility(View.VISIBLE);
                    if (mOk != null && !mOk.equals("")) {
                        tv_single.setText(mOk);
                    }
                } else {
                    v_two.setVisibility(View.VISIBLE);
                    tv_single.setVisibility(View.GONE);
                    if (mCancel != null && !mCancel.equals("")) {
                        tv_cancel.setText(mCancel);
                    }
                    if (mOk != null && !mOk.equals("")) {
                        tv_ok.setText(mOk);
                    }
                }
            }
        });
    }

    public void setConfirmTitle(String title) {
        mTitle = title;
    }

    public void setConfirmInfo(String info) {
        mInfo = info;
    }

    /**
     * Switches back to two-button mode. mOk is shared with setSingleButton, so whichever setter
     * was called last decides the ok label.
     */
    public void setConfirmButton(String cancel, String ok) {
        isSingle = false;
        mCancel = cancel;
        mOk = ok;
    }

    public void setSingleButton(String single) {
        isSingle = true;
        mOk = single;
    }
}
