/*
 * Adds nothing to Dialog so far; it only passes the context to the platform constructor.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 只有 UIT003 身份通过认证时的提示对话框。
 */
public class NoticeUIT003Dialog extends Dialog {

    public NoticeUIT003Dialog(Context context) {
        super(context);
    }
}
