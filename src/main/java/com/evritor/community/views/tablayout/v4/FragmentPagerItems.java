/*
 * A list of tab items that also keeps the Context their fragments are created with; the adapter
 * reads both.
 */
package com.evritor.community.views.tablayout.v4;

import android.content.Context;

import java.util.ArrayList;

/**
 * The tabs of a pager, with the context their fragments are made in.
 */
public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {

    private final Context context;

    public FragmentPagerItems(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
