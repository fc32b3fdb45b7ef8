/*
 * A bare Android service that cannot be bound: onBind always returns null, so it can only be
 * started, never bound.
 */
package com.evritor.community.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's own service that the push SDK is started in (given to PushManager.initialize); the
 * SDK does its work in it, the app adds nothing.
 */
public class GetuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
