/*
 * Shows a title-less dialog in the LoadingDialog style, filled with the dialog_loading layout.
 * Style and cancelability are set in onCreate, before the dialog object exists.
 */
package com.evritor.community.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdatec.community.office.R;

/**
 * The round "loading" box shown over a screen while a request runs; it cannot be cancelled by
 * the user, the screen dismisses it when the answer comes.
 */
public class LoadingDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it is called before the dialog is created, which is why
        // it sits in onCreate and not in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingDialog);
        // Back presses and outside touches will not close it, so the screen that shows it must
        // dismiss it on every outcome, failure included.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }
}
