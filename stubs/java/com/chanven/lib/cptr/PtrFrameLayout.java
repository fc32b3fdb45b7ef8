// Stand-in for PtrFrameLayout of the chanven "Cube pull-to-refresh" library (cptr): a frame around one
// content view; pulling the content down past the header (or autoRefresh) starts a refresh through the
// PtrHandler, refreshComplete ends it; with load-more on, reaching the end of a RecyclerView content
// asks the OnLoadMoreListener for more until loadMoreComplete says there is none.
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_RELEASE_TO_REFRESH = 1;
    protected static final int STATE_REFRESHING = 2;

    private View mHeader;
    private View mContent;
    private PtrHandler mPtrHandler;
    private int mState = STATE_IDLE;
    private int mPullOffset;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;

    private boolean mLoadMoreEnable;
    private boolean mLoadingMore;
    private boolean mHasMore = true;
    private OnLoadMoreListener mOnLoadMoreListener;
    private RecyclerView.OnScrollListener mLoadMoreScrollListener;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    protected void setHeaderView(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Called when the header should show another state. */
    protected void onStateChanged(int state) {
    }

    public View getContentView() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mHeader) {
                    mContent = getChildAt(i);
                    break;
                }
            }
        }
        return mContent;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    public void autoRefresh() {
        if (mState != STATE_REFRESHING) {
            startRefresh();
        }
    }

    public void refreshComplete() {
        mPullOffset = 0;
        setState(STATE_IDLE);
    }

    private void startRefresh() {
        setState(STATE_REFRESHING);
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void setState(int state) {
        mState = state;
        onStateChanged(state);
        applyOffset();
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getHeight();
    }

    /**
     * Offsets are applied at once, so release, refreshComplete and autoRefresh make the header
     * jump; the library scrolls it open or closed over a set duration.
     */
    private void applyOffset() {
        int offset = mState == STATE_REFRESHING ? headerHeight() : mPullOffset;
        if (mHeader != null) {
            mHeader.setTranslationY(offset - headerHeight());
        }
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    private boolean canStartPull(float dy) {
        return mState != STATE_REFRESHING && dy > mTouchSlop && mPtrHandler != null && getContentView() != null
                && mPtrHandler.checkCanDoRefresh(this, mContent, mHeader);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartPull(ev.getY() - mDownY)) {
                    mDragging = true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && canStartPull(dy)) {
                    mDragging = true;
                }
                if (mDragging) {
                    // The pull follows a fixed half of the finger: a 200 px drag moves 100 px, and
                    // one full header height is enough to release into a refresh. In the library
                    // the resistance (1.7 by default) and the refresh ratio (1.2 header heights by
                    // default) can be set.
                    mPullOffset = (int) Math.max(0, dy / 2);
                    setState(mPullOffset >= headerHeight() ? STATE_RELEASE_TO_REFRESH : STATE_IDLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == STATE_RELEASE_TO_REFRESH) {
                        startRefresh();
                    } else {
                        refreshComplete();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mLoadMoreEnable = loadMoreEnable;
        View content = getContentView();
        // Only a RecyclerView content gets a scroll listener, and no footer view is shown, unlike
        // the library, which adds a load-more footer and also serves ListView and GridView
        // content.
        if (loadMoreEnable && mLoadMoreScrollListener == null && content instanceof RecyclerView) {
            mLoadMoreScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (mLoadMoreEnable && mHasMore && !mLoadingMore && mOnLoadMoreListener != null
                            && dy > 0 && !recyclerView.canScrollVertically(1)) {
                        mLoadingMore = true;
                        mOnLoadMoreListener.loadMore();
                    }
                }
            };
            ((RecyclerView) content).addOnScrollListener(mLoadMoreScrollListener);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
    }
}
