/*
 * Holds the Activity given at construction and provides that same instance; the per-activity scope
 * makes the component cache it.
 */
package com.evritor.community.di.modules;

import android.app.Activity;

import com.evritor.community.di.PerActivity;

import dagger.Provides;

/**
 * The screen a component is built for.
 */
@dagger.Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return activity;
    }
}
