package com.evritor.community.individuation.ehouse.base;

import android.os.Bundle;

/**
 * The house screens' base: the same inner screen as com.evritor.community's, which sets the
 * layout that getLayout names.
 */
public abstract class BaseSwipBackAppCompatActivity extends com.evritor.community.BaseSwipBackAppCompatActivity {

    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
    }
}
