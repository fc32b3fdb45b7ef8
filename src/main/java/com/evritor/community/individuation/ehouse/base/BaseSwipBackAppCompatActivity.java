/*
 * Sets the subclass's layout right after the parent's onCreate and exposes the pieces a screen's
 * Dagger component needs.
 */
package com.evritor.community.individuation.ehouse.base;

import android.os.Bundle;

import com.evritor.community.app.MyApplication;
import com.evritor.community.di.components.ApplicationComponent;
import com.evritor.community.di.modules.ActivityModule;

/**
 * The house screens' base: the same inner screen as com.evritor.community's, which sets the
 * layout that getLayout names (and hosts a fragment through the common base); gives the screens'
 * Dagger components the application graph and this screen.
 */
public abstract class BaseSwipBackAppCompatActivity extends com.evritor.community.BaseSwipBackAppCompatActivity {

    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must return a valid layout id from getLayout; it is set here, so their views
        // exist once super.onCreate returns.
        setContentView(getLayout());
    }

    protected ApplicationComponent getApplicationComponent() {
        return MyApplication.getInstance().getApplicationComponent();
    }

    protected ActivityModule getActivityModule() {
        // Each call makes a new module that wraps this activity.
        return new ActivityModule(this);
    }

}
