/*
 * Gives fragments one lazily created loading dialog, shown and hidden through the fragment's
 * manager.
 */
package com.evritor.community;

import android.support.v4.app.Fragment;

import com.evritor.community.dialog.LoadingDialogFragment;

/**
 * Base of the fragments that build their own view; shows the shared loading dialog over its
 * screen while a request runs.
 */
public class BaseFragment extends Fragment {
    protected LoadingDialogFragment mLoadingDialog;

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialogFragment();
        }
        if (!mLoadingDialog.isAdded()) {
            mLoadingDialog.show(getFragmentManager(), "loading");
            // Runs the show transaction at once so isAdded is true immediately; a second call
            // right after then skips the show instead of adding the dialog twice.
            getFragmentManager().executePendingTransactions();
        }
    }

    /**
     * 关闭加载框
     */
    public void dissmissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
            // Allows dismissal even after the state is saved, where a plain dismiss would throw.
            mLoadingDialog.dismissAllowingStateLoss();
        }
    }
}
