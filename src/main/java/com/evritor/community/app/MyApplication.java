/*
 * Sets up the process-wide services once when the application starts and exposes them through a
 * static instance. onCreate prepares the pass-code helper, Fresco, the push channel, the push and
 * sound helpers, the share config and the chat SDK, in that order. The Dagger graph and the Volley
 * queue are created lazily on first request and then reused. Screens add requests here and cancel
 * them in onDestroy through cancelPendingRequests.
 */
package com.evritor.community.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evritor.community.di.components.ApplicationComponent;
import com.evritor.community.di.components.DaggerApplicationComponent;
import com.evritor.community.di.modules.ApplicationModule;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.evritor.community.download.BaseElement;
import com.evritor.community.passphrase.GenerateCodeUtil;
import com.evritor.community.push.PushNotification;
import com.evritor.community.push.SoundUtils;
import com.evritor.community.share.ShareAdapter;
import com.evritor.community.yunwang.InitHelper;
import com.ixdatec.community.office.R;

/**
 * The application: holds the one volley request queue; requests are tagged with their element's
 * action, so a screen cancels what it started by that element.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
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
        // Push messages are shown in the "ygwe" channel (API 26 and up) with the message sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("ygwe", getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PushNotification.init(this);
        SoundUtils.getInstance().init(this);
        // The share platforms' keys, and the chat SDK with its customisations.
        ShareAdapter.initConfig();
        InitHelper.initYWSDK(this);
    }

    /** The application-wide injection graph the screens' components depend on. */
    public ApplicationComponent getApplicationComponent() {
        // Built on the first call and kept, so every caller shares one graph tied to this
        // application.
        if (mApplicationComponent == null) {
            mApplicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return mApplicationComponent;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built from the application context on first use, so the queue outlives any activity
            // that adds to it.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public void cancelPendingRequests(BaseElement element) {
        // Nothing is cancelled when no request was ever queued or no element is given.
        if (mRequestQueue != null && element != null) {
            // Every queued request whose tag equals the element's action is cancelled, including
            // ones added by other screens using an element with the same action.
            mRequestQueue.cancelAll(element.getAction());
        }
    }
}
