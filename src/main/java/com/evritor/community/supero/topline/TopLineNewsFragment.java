/*
 * Reuses the common news list screen and changes two things: it hides the built-in title bar, and
 * it supplies the category code from its arguments.
 */
package com.evritor.community.supero.topline;

import android.view.View;

import com.evritor.community.home.HumorFragment;
import com.evritor.community.home.NewsCommonFragment;
import com.ixdatec.community.office.R;

/**
 * One tab of the top-line news: the news of the tab's category (its code under
 * {@link HumorFragment#TITLE_CODE}; none for all), under the tab strip instead of a title bar.
 */
public class TopLineNewsFragment extends NewsCommonFragment {

    @Override
    protected void initTitleBar(View root) {
        // Only the visibility changes; the title bar stays in the layout.
        root.findViewById(R.id.layout_action_bar_top).setVisibility(View.GONE);
    }

    @Override
    protected String getTypeCode() {
        String code = getArguments() == null ? null : getArguments().getString(HumorFragment.TITLE_CODE);
        // A missing bundle or key gives "", so getTypeCode never returns null.
        return code == null ? "" : code;
    }
}
