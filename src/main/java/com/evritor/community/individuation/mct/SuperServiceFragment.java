/*
 * Inflates the super service layout, binds its views with ButterKnife and writes the app name into
 * the text view.
 */
package com.evritor.community.individuation.mct;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixdatec.community.office.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 超级客服: the app's name over the button that calls the super service.
 */
public class SuperServiceFragment extends Fragment {

    TextView tv_app_name;
    Button btn_call_super_service;

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_super_service, container, false);
        // Binding must come before tv_app_name is used; the Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, root);
        tv_app_name.setText(R.string.app_name);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding when the view is destroyed drops the view references, while the fragment
        // itself may live on.
        mUnbinder.unbind();
    }
}
