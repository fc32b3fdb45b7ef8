/*
 * Handles the broadcast fired when a push notification is tapped, reading the PushInfo carried in
 * the intent. If the app is running, HomeActivity is started with the info as an extra. Otherwise
 * the info is stored in CacheUtils and MainActivity is launched, marked as started from a push.
 */
package com.evritor.community.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evritor.community.MainActivity;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.utils.ActivityUtils;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;

public class NotificationReceiver extends BroadcastReceiver{
    private final String TAG = "NotificationReceiver";
    public NotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ParserPushData.PushInfo info;
        if(intent != null){
            LogUtils.i(TAG, "Notification onReceive...");
            info = (ParserPushData.PushInfo)intent.getSerializableExtra(PushNotification.KEY_PUSH_INFO);
            info.print();
            if (ActivityUtils.getInstance().isAlive()) {
                LogUtils.i(TAG, "the app process is alive");
                Intent i = new Intent(context, HomeActivity.class);
                // NEW_TASK is needed because a receiver context has no task of its own; CLEAR_TOP
                // brings an existing HomeActivity to the front and drops the screens above it.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra(PushNotification.KEY_PUSH_INFO, info);
                context.startActivity(i);
            } else {
                LogUtils.i(TAG, "the app process is dead");
                CacheUtils.setPushInfo(info);
                Intent i = new Intent(context, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.putExtra(PushNotification.KEY_START_FROM_PUSH, true);
                context.startActivity(i);
            }
        }
    }
}
