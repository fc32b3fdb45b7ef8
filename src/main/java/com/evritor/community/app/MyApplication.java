package com.evritor.community.app;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evritor.community.di.components.ApplicationComponent;
import com.evritor.community.di.components.DaggerApplicationComponent;
import com.evritor.community.di.modules.ApplicationModule;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.evritor.community.download.BaseElement;
import com.evritor.community.passphrase.GenerateCodeUtil;

/**
 * The application: holds the one volley request queue; requests are tagged with their element's
 * action, so a screen cancels what it started by that element.
 */
public class MyApplication extends Application {

    private static MyApplication sInstance;

    private RequestQueue mRequestQueue;

    private ApplicationComponent mApplicationComponent;

    public static MyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // The pass-code counter needs its context and timer before any screen asks for a code.
        GenerateCodeUtil.init(this);
        // The business and circle rows draw their pictures with Fresco views.
        Fresco.initialize(this);
    }

    /** The application-wide injection graph the screens' components depend on. */
    public ApplicationComponent getApplicationComponent() {
        if (mApplicationComponent == null) {
            mApplicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return mApplicationComponent;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public void cancelPendingRequests(BaseElement element) {
        if (mRequestQueue != null && element != null) {
            mRequestQueue.cancelAll(element.getAction());
        }
    }
}
