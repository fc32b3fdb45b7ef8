/*
 * Shows and hides the soft keyboard through InputMethodManager. The View overloads act on a given
 * view. The Context overloads prefer the Activity's focused view and otherwise fall back to
 * toggleSoftInput, guarded by isActive().
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class IMEUtil {

	public static boolean isIMEOpen(Context context) {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);	
		// The result is the input method manager's isActive(), so it reflects whether a view is
		// connected to the input method.
		return imm.isActive();
	}

	public static void showIME(Context context, View view) {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);	
		imm.showSoftInput(view, 0);
	}
	
	public static void hideIME(Context context, View view) {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);	
		// hideSoftInputFromWindow needs the view's window token, and a view that is not attached
		// to a window has none.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	public static void showIME(Context context) {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);	
		// A focused view in an Activity is shown directly. Toggling is only the fallback, for
		// non-Activity contexts or when nothing has focus, and it fires only when isActive() is
		// false, since a toggle would otherwise hide the keyboard.
		if (context instanceof Activity) {
			View focus = ((Activity) context).getCurrentFocus();
			if (focus != null) {
				imm.showSoftInput(focus, 0);
				return;
			}
		}
		if (!imm.isActive()) {
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static void hideIME(Context context) {
		if (context instanceof Activity) {
			// The cast makes the compiler pick hideIME(Activity), which hides from the focused
			// view's window instead of toggling.
			hideIME((Activity) context);
			return;
		}
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);	
		if (imm.isActive()) {
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static void hideIME(Activity activity) {
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		// nothing focused means no window token to hide the keyboard from
		if (focus == null) {
			return;
		}
		imm.hideSoftInputFromWindow(focus.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
