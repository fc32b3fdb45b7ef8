/*
 * Initializes a pager fragment lazily, only once it is both visible to the user and its activity
 * is created, and holds back a requested view status until it can be shown. onActivityCreated and
 * setUserVisibleHint may come in either order, so both test the same two flags. The first time
 * both hold, initView runs once and then any held status is delivered. Losing visibility after
 * init calls resetView. onDestroyView resets the flags so the next view is initialized again.
 */
package com.evritor.community.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;

public abstract class BaseFragment extends Fragment {
    public final static int STATUS_NONE = 0;
    public final static int STATUS_LOADING = 1;
    public final static int STATUS_EMPTY = 2;
    public final static int STATUS_FAILED = 3;
    public final static int STATUS_CHECKING = 4;
    public final static int STATUS_PASS = 5;
    public final static int STATUS_OTHER = 6;

    private boolean isCreate = false;
    private boolean isVisible = false;
    private boolean isInit = false;
    /**
     * Held status, STATUS_NONE when nothing is waiting.
     */
    private int mViewStatus = STATUS_NONE;
    private String mPageName;

    public abstract void initView();

    public abstract void resetView();

    public abstract void showView(int status);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isCreate = true;
        if (isVisible && isCreate) {
            if (!isInit) {
                initView();
                isInit = true;
            }
            showView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to StatService under the configured name or the class
        // name.
        StatService.onPageStart(getContext(), getStatPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(), getStatPageName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreate = false;
        isInit = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisible && isCreate) {
            if (!isInit) {
                initView();
                isInit = true;
            }
            showView();
        }
        if (!isVisible && isInit) {
            resetView();
        }
    }

    /**
     * When hidden, only the latest status is kept: LOADING then EMPTY while hidden delivers just
     * EMPTY when the fragment is shown.
     */
    public void setViewByStatus(int status) {
        if (isShow()) {
            mViewStatus = STATUS_NONE;
            showView(status);
        } else {
            mViewStatus = status;
        }
    }

    private boolean isShow() {
        return isVisible && isInit;
    }

    /**
     * Runs on every becoming-visible, so subclasses also get showView(STATUS_NONE) when nothing
     * was held.
     */
    private void showView() {
        int status = mViewStatus;
        mViewStatus = STATUS_NONE;
        showView(status);
    }

    protected void setStatPageName(String pageName){
        this.mPageName = pageName;
    }

    private String getStatPageName(){
        return TextUtils.isEmpty(mPageName) ? getClass().getName() : mPageName;
    }
}
