// Stand-in for the Getui push SDK's PushManager: no push server exists here, so nothing arrives by
// itself. It keeps a client id made here, the registered intent service class and the on/off
// switch; deliver(Context, byte[]) is the hook that hands a payload in (as a test does): while push
// is on, it builds the registered GTIntentService subclass and calls its onReceiveMessageData.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager sInstance = new PushManager();

    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private Class<? extends Service> pushServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private boolean pushOn;

    public static PushManager getInstance() {
        return sInstance;
    }

    /**
     * Only records the class, unlike the SDK, whose initialize starts its push service.
     */
    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        pushServiceClass = userServiceClass;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentServiceClass = serviceClass;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    public void deliver(Context context, byte[] payload) {
        if (!pushOn || intentServiceClass == null) {
            return;
        }
        GTIntentService service;
        try {
            // The service is built by its no-argument constructor and never started, so it gets no
            // Service lifecycle calls and no Context of its own before onReceiveMessageData.
            service = intentServiceClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String id = UUID.randomUUID().toString();
        service.onReceiveMessageData(context,
                new GTTransmitMessage(null, id, id, payload, context.getPackageName(), clientId));
    }
}
