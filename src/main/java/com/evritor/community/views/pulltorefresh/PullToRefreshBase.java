/*
 * Stacks a hidden header line, the child from createRefreshableView and a hidden footer line in
 * one column. Touch interception looks for a vertical drag past the touch slop, in a direction the
 * mode allows, where the child can scroll no further that way. Once a drag is claimed,
 * onTouchEvent waits for the finger to lift; if it moved more than three slops, the header or
 * footer shows and the listener is called. mRefreshing blocks new drags until onRefreshComplete
 * clears it and hides both lines.
 */
package com.evritor.community.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdatec.community.office.R;

/**
 * A list that refreshes when pulled down at its top and loads more when pulled up at its end.
 * The header or footer line shows while a refresh runs; {@link #onRefreshComplete()} hides it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private float mDownY;
    private boolean mDragging;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The touch slop is the platform's distance a finger may wander before the movement counts
        // as a drag; it is used both to start a drag and to judge the lift.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = createLoadingLine(context);
        mFooter = createLoadingLine(context);
        // This runs inside the base constructor, before any subclass field initialisers, so
        // implementations may use only their parameters.
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the child whatever height the header and footer leave.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView createLoadingLine(Context context) {
        TextView line = new TextView(context);
        line.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        line.setPadding(0, pad, 0, pad);
        line.setText(R.string.pull_to_refresh_refreshing);
        line.setVisibility(GONE);
        return line;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows the header line and tells the listener, as a pull down would. */
    public final void setRefreshing(boolean doScroll) {
        // Nothing happens while a refresh is already running, so the listener is never called
        // twice for one refresh.
        if (!mRefreshing) {
            startRefresh(true);
        }
    }

    public final void onRefreshComplete() {
        // This is the only place mRefreshing is cleared; until it runs, touch interception stays
        // off.
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    private void startRefresh(boolean fromStart) {
        mRefreshing = true;
        (fromStart ? mHeader : mFooter).setVisibility(VISIBLE);
        if (mListener != null) {
            if (fromStart) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing or disabled, every event goes to the child and mDragging keeps its last
        // value.
        if (mRefreshing || mMode == Mode.DISABLED) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the origin for both the slop check and the distance
                // measured at lift.
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // canScrollVertically(-1) is false when the child is at its top; only there does a
                // pull down past the slop claim the gesture.
                if (dy > mTouchSlop && mMode.allowsStart() && !mRefreshableView.canScrollVertically(-1)) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && mMode.allowsEnd() && !mRefreshableView.canScrollVertically(1)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the child and sends the later
        // events to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // No drag was claimed, so the event is left for others.
        if (!mDragging) {
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            mDragging = false;
            float dy = ev.getY() - mDownY;
            // The threshold is three slops from the down point; a 24 px slop needs more than 72
            // px. Positive dy is a pull down, which shows the header and calls
            // onPullDownToRefresh.
            if (Math.abs(dy) > mTouchSlop * 3) {
                startRefresh(dy > 0);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
        }
        // Every event in a claimed drag is consumed, including moves, which change nothing until
        // lift.
        return true;
    }
}
