// Stand-in for zhy's AutoLayout AutoUtils: autoSize scales a view's sizes from a design drawn in
// pixels to the screen. This build's layouts give their sizes in dp, which the platform already
// scales to the screen, so the view is left as laid out.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
