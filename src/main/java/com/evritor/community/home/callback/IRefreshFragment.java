/*
 * Callbacks through which fragments are registered by tab position and then told to refresh,
 * reload or change their content; every method takes only primitives or a Bundle.
 */
package com.evritor.community.home.callback;

import android.os.Bundle;

/**
 * Calls the home screen makes on its tab fragments.
 */
public interface IRefreshFragment {

    void addFragmentListener(int position, IRefreshFragment fragment);

    /**
     * Passes a result (e.g. from the personal detail screen) on to the fragment.
     */
    void refreshFragment(boolean success, Bundle bundle);

    void changerWelfareFragment(int pos);

    void changeFoodSortType(int code);

    void reloadFragment(int request_code);

    void inviteVisitor();

    void getLatestState(int requestCodeDescriptionPull);
}
