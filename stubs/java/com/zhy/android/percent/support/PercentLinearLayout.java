// Stand-in for zhy's percent-support PercentLinearLayout: the app only finds it and shows or hides
// it, so it is a plain LinearLayout (sizes come from the layout's own dimensions).
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
