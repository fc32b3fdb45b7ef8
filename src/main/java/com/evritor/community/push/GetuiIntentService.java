/*
 * Receives callbacks from the Getui push SDK as a GTIntentService. Most callbacks only log.
 * onReceiveMessageData is the one that acts: it turns a non-null payload into a home-screen
 * refresh event, a parsed PushInfo, a system notification and a possible alert sound.
 */
package com.evritor.community.push;

import android.content.Context;

import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.LogUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import de.greenrobot.event.EventBus;

/**
 * 继承 GTIntentService 接收来自 GetuiSdk 的回调；收到透传消息时通过 EventBus 通知首页，
 * 并显示通知、播放提示音。
 */
public class GetuiIntentService extends GTIntentService {
    private final String TAG = GetuiIntentService.class.getSimpleName();

    public GetuiIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.e(TAG, "onReceiveServicePid -> pid = " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        LogUtils.e(TAG, "onReceiveMessageData -> " + "appid = " + appid
                + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        // A null payload is only logged; no event, notification or sound follows.
        if (payload == null) {
            LogUtils.e(TAG, "receiver payload = null");
        } else {
            // The refresh event is posted before parsing, so the home screen hears of a new
            // message even when the payload is not valid JSON and parseData returns an empty
            // PushInfo.
            EventBus.getDefault().post( new HomeRefreshEvent("1", "type_have_new_msg" ));
            // Bytes are decoded with the platform default charset.
            String data = new String(payload);
            LogUtils.e(TAG, "receiver payload = " + data);
            ParserPushData.PushInfo info = ParserPushData.parseData(data);

            PushNotification.showNotification(context,info);
            // SoundUtils.playSound sounds only when getPlaySound returns 1, so for any other value
            // this call does nothing.
            SoundUtils.getInstance().playSound(CommonJumpUtils.getPlaySound(info));
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.e(TAG, "onReceiveOnlineState -> online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
    }


}
