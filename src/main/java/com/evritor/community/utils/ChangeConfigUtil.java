/*
 * Shows a single-choice dialog listing the run environments in ConfigUtils.SUPPORT_ENV and
 * switches the URLs to the chosen index through ConfigUtils.initUrl. The first entry starts
 * selected.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 更改配置
 */
public class ChangeConfigUtil {

    private final static String TAG = "ChangeConfigUtil";
    private static int clickCount = 0;
    private final static int TRIGGER_COUNT = 5;

    public static void changeConfig(Context activity) {
    }

    /**
     * 显示切换配置对话框
     */
    private static void showChangeConfigDailog(Context activity, boolean canCancel) {
        new MaterialDialog.Builder(activity)
                .title("请选择运行环境")
                .items(ConfigUtils.SUPPORT_ENV)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // which is the zero-based position in SUPPORT_ENV, so picking the second
                        // entry calls initUrl(1) and logs SUPPORT_ENV[1].
                        ConfigUtils.initUrl(which);
                        LogUtils.e(TAG, "切换到" + ConfigUtils.SUPPORT_ENV[which]);
                        return true;
                    }
                })
                .positiveText("确定")
                .cancelable(canCancel)
                .show();
    }

}
