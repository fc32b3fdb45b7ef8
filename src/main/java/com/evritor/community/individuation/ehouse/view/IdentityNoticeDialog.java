/*
 * Two-button notice dialog: cancel only closes it, while confirm closes it and then calls the
 * listener if one was set.
 */
package com.evritor.community.individuation.ehouse.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdatec.community.office.R;

/**
 * Tells the user that the house must be identified first; "去认证" hands over to the listener.
 */
public class IdentityNoticeDialog extends DialogFragment {
    /**
     * Set after construction and not saved in the arguments, so a recreated dialog has no listener
     * and confirm only closes it.
     */
    private IdentityListener mIdentityListener;

    public interface IdentityListener {
        void indentity();
    }

    public void setIdentityListener(IdentityListener identityListener) {
        mIdentityListener = identityListener;
    }

    public void show(FragmentManager manager) {
        // Shows under a fixed tag, so findFragmentByTag can find the dialog again.
        show(manager, "IdentityNoticeDialog");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_identity_notice, container, false);
        view.findViewById(R.id.tv_identity_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_identity_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismissal is requested before the callback runs; a null listener leaves
                // confirm acting like cancel.
                dismiss();
                if (mIdentityListener != null) {
                    mIdentityListener.indentity();
                }
            }
        });
        return view;
    }
}
