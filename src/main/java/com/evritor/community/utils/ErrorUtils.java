/*
 * Shows error messages as toasts, optionally followed by an error code. The string overloads route
 * through ToastUtil.shwoBottomToast, and the resource-id overloads resolve the string first and
 * then delegate to them. A code is appended only when it is neither null nor empty.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.widget.Toast;

public class ErrorUtils {
    /**
     * As a compile-time constant true, this makes getMessage always take its suffix branch.
     */
    private static final boolean DEBUG = true;

    /**
     * Example: message "Load failed" with code "E12" gives "Load failed (E12)". A null code would
     * give "Load failed (null)", which is why the toast methods check the code first.
     */
    public static String getMessage(String message, String errorCode) {
        if (DEBUG) {
            message = message + " (" + errorCode + ")";
        }
        return message;
    }

    /**
     * This method and showToastShort make the identical ToastUtil call, so the display length is
     * whatever ToastUtil uses.
     */
    public static void showToastLong(Context context, String message, String errorCode) {
        if (context != null) {
            if (errorCode == null || errorCode.equals("")) {
                ToastUtil.shwoBottomToast(context, message);
            } else {
                ToastUtil.shwoBottomToast(context, ErrorUtils.getMessage(message, errorCode));
            }
        }
    }

    public static Toast showToastLong(Context context, int resId) {
        if (context == null) {
            return null;
        } else {
            // Only this overload sets LENGTH_LONG itself. It builds the toast on the application
            // context and returns it so the caller can cancel it; the result is null only when
            // context is null.
            Toast toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_LONG);
            toast.show();
            return toast;
        }

    }

    public static void showToastShort(Context context, String message, String errorCode) {
        if (context != null) {
            if (errorCode == null || errorCode.equals("")) {
                ToastUtil.shwoBottomToast(context, message);
            } else {
                ToastUtil.shwoBottomToast(context, ErrorUtils.getMessage(message, errorCode));
            }
        }
    }

    public static void showToastLong(Context context, int resId, String errorCode) {
        if (context != null) {
            ErrorUtils.showToastLong(context,
                    context.getResources().getString(resId), errorCode);
        }
    }

    public static void showToastShort(Context context, int resId, String errorCode) {
        if (context != null) {
            ErrorUtils.showToastShort(context,
                    context.getResources().getString(resId), errorCode);
        }
    }
}
