// Stand-in for zhy's percent-support PercentRelativeLayout: the app only binds it and shows or
// hides it, so it is a plain RelativeLayout (sizes come from the layout's own dimensions).
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
