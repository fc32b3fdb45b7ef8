/*
 * Declares the views shared by the service-editing fragments, which a subclass in this package
 * fills from its own layout, and leaves the retry on the load state to the subclass.
 */
package com.evritor.community.home;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.community.views.LoadStateView;

/**
 * 编辑服务: the views of a service-editing page (title bar with back and "finish", the module list
 * and its load state). A tap on the load state calls {@link #onClick()}.
 */
public abstract class CommonServiceFragment extends Fragment {

    TextView tvTitle;
    RelativeLayout uiContainer;
    LoadStateView mLoadStateView;
    RecyclerView mRecyclerView;
    RelativeLayout mToolbarState1;
    TextView mTvServiceFinish;
    ImageView mIvBack;

    /** Retries a failed load. */
    public abstract void onClick();
}
