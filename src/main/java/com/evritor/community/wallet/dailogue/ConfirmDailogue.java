/*
 * Shows a centered popup with a message and a single confirm button. The constructor inflates the
 * layout right away, so setText and setOnConfirmClickListener can be called before showAtCenter.
 * While shown, the host activity's window is dimmed, and its opacity is restored when the popup is
 * dismissed.
 */
package com.evritor.community.wallet.dailogue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdatec.community.office.R;

public class ConfirmDailogue extends PopupWindow {
    private TextView mTvInfo;
    private TextView mTvConfirm;
    public ConfirmDailogue(Context context) {
        super(context);
        init(context);
    }
    public ConfirmDailogue(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Keeps references to the message and confirm views. The setters below depend on these fields
     * being set here.
     */
    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_comfirm_dailogue_window_qb_6, null, false);
        setContentView(contentView);
        mTvInfo = contentView.findViewById(R.id.tv_info);
        mTvConfirm = contentView.findViewById(R.id.tv_confirm);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setText(String info){
        mTvInfo.setText(info);
    }
    /**
     * Until this is called, tapping confirm does nothing. The caller's listener runs first, then
     * the popup dismisses, so the alpha restore in the dismiss listener happens after the caller's
     * handler.
     */
    public void  setOnConfirmClickListener(View.OnClickListener listener){
      mTvConfirm.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              listener.onClick(v);
              dismiss();
          }
      });
    }
    /**
     * 显示窗口、并设置背景阴影
     */
    public void showAtCenter(final Activity activiy) {
        // A null activity only prints a stack trace and returns, so nothing is shown.
        if ( activiy == null ) {
            try {
                throw new Exception("activity is null,try show after Activity's onResum() method runed ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        ViewGroup viewGrop = ( ViewGroup ) activiy.getWindow().getDecorView().findViewById( android.R.id.content );
        //设置背景阴影效果
        WindowManager.LayoutParams lp = activiy.getWindow().getAttributes();
        // The activity window's alpha drops to 0.7 until the dismiss listener below resets it to
        // 1.0.
        activiy.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.7f;
        activiy.getWindow().setAttributes(lp);
        //添加隐藏监听,由于影藏时取消背景阴影
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activiy.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activiy.getWindow().setAttributes(lp);
            }
        });
        // Gravity.CENTER with zero offsets centers the popup over the activity's content view.
        showAtLocation( viewGrop, Gravity.CENTER, 0, 0 );
    }
}
