// Stand-in for PtrClassicFrameLayout of the chanven "Cube pull-to-refresh" library (cptr): the
// pull-to-refresh frame with a plain text header telling the pull state.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    private TextView mHeader;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain TextView with fixed texts stands in for the library's classic header, which also
        // shows an arrow and the last update time.
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mHeader.setPadding(0, padding, 0, padding);
        setHeaderView(mHeader);
        onStateChanged(STATE_IDLE);
    }

    @Override
    protected void onStateChanged(int state) {
        if (state == STATE_REFRESHING) {
            mHeader.setText("正在刷新...");
        } else if (state == STATE_RELEASE_TO_REFRESH) {
            mHeader.setText("松开刷新");
        } else {
            mHeader.setText("下拉刷新");
        }
    }
}
