/*
 * Builds a full-width, content-high popup from a subclass's layout, calling the subclass hooks in
 * a fixed order from the constructor. showAtBottom pins the popup to the bottom of an activity's
 * content view.
 */
package com.evritor.community.wallet.dailogue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A wallet window that slides up from the bottom of the screen: a subclass names its layout and
 * finds and wires up its views.
 */
public abstract class BaseWalletPopupWindow extends PopupWindow {

    protected Activity mActivity;

    public BaseWalletPopupWindow(Activity context) {
        super(context);
        mActivity = context;
        // The hooks run inside this constructor, before any subclass field initializers, so they
        // cannot rely on subclass fields. The order is the layout id, then preSetContentView
        // before setContentView, then window setup, then initView and initListener on the same
        // inflated view.
        View contentView = LayoutInflater.from(context).inflate(getLayoutResID(), null, false);
        preSetContentView(context, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the window takes key input while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(contentView);
        initListener(contentView);
    }

    protected abstract int getLayoutResID();

    protected abstract void preSetContentView(Activity activity, View contentView);

    protected abstract void initView(View contentView);

    protected abstract void initListener(View contentView);

    public void showAtBottom(Activity activity) {
        View root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Anchored to the activity's content view with Gravity.BOTTOM and zero offsets, so it sits
        // flush with the bottom edge across the full width.
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }
}
