/*
 * Sets a view to visible, gone or invisible, skipping a null view so callers need no null check of
 * their own.
 */
package com.evritor.community.utils;

import android.view.View;

/**
 * Shows or hides views; a null view is left alone.
 */
public class ViewUtil {

    public static void visiable(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void gone(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void invisible(View view) {
        if (view != null) view.setVisibility(View.INVISIBLE);
    }
}
