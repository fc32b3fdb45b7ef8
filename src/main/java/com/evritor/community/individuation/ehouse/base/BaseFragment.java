/*
 * Base for fragments that declare their layout id: onCreateView inflates that layout and binds the
 * annotated views with ButterKnife, and onDestroyView releases those bindings.
 */
package com.evritor.community.individuation.ehouse.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The house fragments' base: inflates the layout that getLayoutId names and binds the
 * fragment's views to it.
 */
public abstract class BaseFragment extends com.evritor.community.BaseFragment {
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared after unbinding because a second unbind on the same binding throws; a later
            // onDestroyView with no new bind then does nothing.
            mUnbinder = null;
        }
    }
}
