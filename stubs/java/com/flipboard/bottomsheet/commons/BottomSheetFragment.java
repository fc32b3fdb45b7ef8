// Stand-in for BottomSheetFragment of Flipboard's bottomsheet-commons library: a Fragment shown as a
// sheet in the container whose id show() is given, removed again by dismiss().
package com.flipboard.bottomsheet.commons;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class BottomSheetFragment extends Fragment {

    /**
     * Plain fragment add: unlike the library's BottomSheetLayout, there is no sliding, dimmed or
     * swipe-dismissed sheet.
     */
    public void show(FragmentManager manager, @IdRes int bottomSheetLayoutId) {
        manager.beginTransaction().add(bottomSheetLayoutId, this, String.valueOf(bottomSheetLayoutId)).commit();
    }

    public void dismiss() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
