/*
 * Builds and posts system notifications for parsed push messages. showNotification(info) picks
 * vibrate-only or full defaults from getPlaySound and posts a news-refresh event for news pushes.
 * It wraps the info in a broadcast PendingIntent to NotificationReceiver, so a tap is routed
 * there. init must run before any notification, because it sets the static NotificationManager
 * that both build paths use.
 */
package com.evritor.community.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.evritor.community.app.MyApplication;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.LogUtils;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

public class PushNotification {
    private static final String TAG = "PushNotification";
    public static final String ACTION_PUSH = "com.action.PUSH_CLICK";
    public static final String KEY_PUSH_INFO = "KEY_PUSH_INFO";
    public static final String KEY_START_FROM_PUSH = "key_start_from_push";
    /**
     * Static state shared by every call: notification ids start at 1, request codes at 0, and each
     * call increments them.
     */
    private static NotificationManager mNotificationManager;
    private static int mNotifyId = 1;
    private static int mRequestCode = 0;

    public static void init(Context context){
        mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static int showNotification(Context context,ParserPushData.PushInfo info){
        String title = info.getTitle();
        String content = info.getContent();
        int playSound = CommonJumpUtils.getPlaySound(info);
        int ret;
        boolean bPlaySound = false;
        // Any nonzero value, not just 1, turns off the default sound. Only 1 plays the SoundUtils
        // sound, so other nonzero values give vibration alone.
        if (playSound != 0) {
            bPlaySound = true;
        }
        //如果是快报消息，更新页面快报未读数
        if (CommonJumpUtils.isNews(info)) {
          EventBus.getDefault().post(new HomeRefreshEvent("", "type_get_news_notification"));

        }

        ret = showNotification(context, title, content, getDefaultIntent(context, info), bPlaySound);
        return ret;
    }

    private static int showNotification(Context context, String title, String content, PendingIntent pendingIntent, boolean bPlaySound){

        LogUtils.i(TAG, "通知内容:"+title+"  "+content);
        int ret;
        // From Android O a notification must name a channel, so this path uses the Builder
        // constructor that takes a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(MyApplication.getInstance(), "ygwe");
            builder.setContentTitle(title).
                    setContentText(content).
                    setContentIntent(pendingIntent).
                    setTicker(content).
                    setWhen(0).setPriority(Notification.PRIORITY_DEFAULT).
                    setAutoCancel(true).
                    setOngoing(false).
                    setSmallIcon(R.drawable.icon);
            // 自定义提示音由 SoundUtils 播放，此时通知只振动
            if(bPlaySound){
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
            }else {
                builder.setDefaults(Notification.DEFAULT_ALL);
            }
            // Each notification gets a fresh id, so new pushes stack instead of replacing the
            // previous one.
            ret = getNotifyId();
            mNotificationManager.notify(ret, builder.build());
        }else {
            // Below O the support-library builder is used, with no channel.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setContentTitle(title).
                    setContentText(content).
                    setContentIntent(pendingIntent).
                    setTicker(content).
                    setWhen(0).setPriority(Notification.PRIORITY_DEFAULT).
                    setAutoCancel(true).
                    setOngoing(false).
                    setSmallIcon(R.drawable.icon);
            if(bPlaySound){
                mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
            }else {
                mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
            }
            ret = getNotifyId();
            mNotificationManager.notify(ret, mBuilder.build());
        }

        return ret;
    }

    private static PendingIntent getDefaultIntent(Context context, ParserPushData.PushInfo info){
        // A new request code per notification keeps the PendingIntents distinct. With one shared
        // code, FLAG_UPDATE_CURRENT would overwrite earlier extras, and tapping an older
        // notification would deliver the newest PushInfo.
        mRequestCode ++;
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(ACTION_PUSH);
        intent.putExtra(KEY_PUSH_INFO, info);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, mRequestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private static int getNotifyId(){
        return mNotifyId ++;
    }

    //如果版本大于等于5.0 则为白色的图标
    private static int getNotificationIcon() {
        boolean whiteIcon = android.os.Build.VERSION.SDK_INT >=
                android.os.Build.VERSION_CODES.LOLLIPOP;
        return whiteIcon ? R.drawable.icon : R.drawable.ic_launcher;
    }
}
