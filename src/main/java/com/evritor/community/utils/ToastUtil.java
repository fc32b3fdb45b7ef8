/*
 * Shows toast messages, either as a fresh long toast per call or through one shared short toast
 * updated in place. The long-toast methods do nothing when the context is null, while
 * showNonRedundantToast uses the application instance and needs no context.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.widget.Toast;

import com.evritor.community.app.MyApplication;

public class ToastUtil {

	/**
	 * Always true, so the long-toast methods are gated only by the null-context check.
	 */
	private final static boolean DEBUG = true;

	/**
	 * 显示toast,toast放置在屏幕底部
	 * 
	 * @param context
	 * @param msg
	 *            要显示的消息
	 */
	public static void shwoBottomToast(Context context, String msg) {
		if (DEBUG && context != null) {
			Toast.makeText(context.getApplicationContext(), msg,
					Toast.LENGTH_LONG).show();
		}
	}

	public static void shwoBottomToast(Context context, int msg) {
		if (DEBUG && context != null) {
			Toast.makeText(context.getApplicationContext(), msg,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 显示toast
	 * 
	 * @param context
	 * @param msg
	 *            要显示的消息
	 */
	public static void shwoCenterToast(Context context, String msg) {
		// Sets no gravity, so placement is the platform default, the same as shwoBottomToast.
		if (DEBUG && context != null) {
			Toast.makeText(context.getApplicationContext(), msg,
					Toast.LENGTH_LONG).show();
		}
	}

	public static String getMessage(String message, String code) {
		// For example, message "Failed" and code "E12" give "Failed (E12)".
		return message + " (" + code + ")";
	}

	public static void showToastLong(Context context, String message,
			String code) {
		if (DEBUG && context != null) {
			if (code == null || code.equals("")){
				Toast.makeText(context.getApplicationContext(), message,
						Toast.LENGTH_LONG).show();	
				return;
			}
				
			String msg = getMessage(message, code);
			Toast.makeText(context.getApplicationContext(), msg,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 显示toast
	 * 
	 * @param context
	 * @param msg
	 *            要显示的消息
	 */
	public static void shwoCenterToast(Context context, int msg) {
		if (DEBUG && context != null) {
			Toast.makeText(context.getApplicationContext(), msg,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Shared by every showNonRedundantToast call; reusing it replaces the text of a toast already
	 * showing instead of stacking a new one.
	 */
	private static Toast toast;

	/**
	 * 当前如果有toast,则更新,防止重复多次显示toast
	 * 
	 * @param content
	 */
	public static void showNonRedundantToast(String content) {
		if (toast == null) {
			toast = Toast
					.makeText(MyApplication.getInstance(), content, Toast.LENGTH_SHORT);
		} else {
			toast.setText(content);
		}
		toast.show();
	}
}
