package com.evritor.community.individuation.ehouse.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * The house screens' base: the same inner screen as com.evritor.community's, which sets the
 * layout that getLayout names and hosts one fragment in a container.
 */
public abstract class BaseSwipBackAppCompatActivity extends com.evritor.community.BaseSwipBackAppCompatActivity {

    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
    }

    protected void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerViewId, fragment);
        transaction.commit();
    }
}
