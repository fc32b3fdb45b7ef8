/*
 * Shows a popup at the bottom of the screen that lists payment banks, ending with an add-card row.
 * init builds the list from BankListAdapter.generateBankList() and appends the add-card entry of
 * type 101. The close icon dismisses the popup. showAtBottom dims the host activity's window while
 * the popup is open and restores its opacity when the popup is dismissed.
 */
package com.evritor.community.wallet.dailogue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.wallet.adapter.BankListAdapter;
import com.evritor.community.wallet.bean.BankNameBean;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * Description : 可选银行列表
 */

public class BankSelectWindow extends PopupWindow {

    public BankSelectWindow(Context context) {
        super(context);
        init(context);
    }

    public BankSelectWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this, so the content view and list exist before the window is first
     * shown.
     */
    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_window_list_with_title, null, false);
        setContentView(contentView);
        //ui
        ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_close);
        TextView  tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        RecyclerView listView = (RecyclerView) contentView.findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(context));

        List<BankNameBean> bankList = BankListAdapter.generateBankList();
        // Appended after the generated banks, so it is always the last row. Type 101 is the value
        // BankNameBean documents for an add-new-card row.
        bankList.add(new BankNameBean(R.drawable.icon_add_new_card,"添加银行卡",101));
        BankListAdapter adapter = new BankListAdapter(bankList);

        listView.setAdapter(adapter);
        tvTitle.setText("选择支付方式");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });
        // A transparent background means only the inflated layout itself is drawn.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    /**
     * 显示窗口、并设置背景阴影
     */
    public void showAtBottom( final Activity activiy) {
        // With no activity, the method builds an exception only to print its stack trace as a log
        // message, then returns without showing anything.
        if ( activiy == null ) {
            try {
                throw new Exception("activity is null,try show after Activity's onResum() method runed ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // The activity's content view is used as the anchor. Gravity.BOTTOM with offsets 0, 0
        // places the popup flush with the bottom edge.
        ViewGroup viewGrop = ( ViewGroup ) activiy.getWindow().getDecorView().findViewById( android.R.id.content );
        //设置背景阴影效果
        WindowManager.LayoutParams lp = activiy.getWindow().getAttributes();
        // Setting the window's alpha to 0.7 makes the whole activity behind the popup 70% opaque.
        activiy.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.7f;
        activiy.getWindow().setAttributes(lp);
        //添加隐藏监听,由于影藏时取消背景阴影
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activiy.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activiy.getWindow().setAttributes(lp);
            }
        });
        showAtLocation( viewGrop, Gravity.BOTTOM, 0, 0 );
    }
}
