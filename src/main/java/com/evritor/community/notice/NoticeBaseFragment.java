/*
 * Lets notice fragments fetch the hosting NoticeActivity's component as the type they need.
 */
package com.evritor.community.notice;

import com.evritor.community.BaseFragment;

/**
 * Base of the notice screen's fragments: they take their injection graph from NoticeActivity.
 */
public class NoticeBaseFragment extends BaseFragment {

    /**
     * Throws ClassCastException when either the host or the component is of another type.
     */
    protected <C> C getComponet(Class<C> componentType) {
        return componentType.cast(((NoticeActivity) getActivity()).getComponet());
    }
}
