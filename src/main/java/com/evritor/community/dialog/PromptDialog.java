/*
 * Currently a plain Dialog: the constructor only forwards the context.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 未认证时提示用户去认证身份的对话框。
 */
public class PromptDialog extends Dialog {

    public PromptDialog(Context context) {
        super(context);
    }
}
