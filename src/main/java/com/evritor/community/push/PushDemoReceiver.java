/*
 * Broadcast receiver for push SDK events, dispatching on the integer "action" extra. A payload
 * event is parsed into PushInfo, shown as a notification, and may play the alert sound. When a
 * user is logged in, a client-id event sends the id to the server through HttpDownload with a
 * BindPushIdElement. The receiver is its own download listener, so onDownloadFinished reads the
 * reply from the same element that started the request.
 */
package com.evritor.community.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evritor.community.data.RetBindPushId;
import com.evritor.community.download.BindPushIdElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.LogUtils;

public class PushDemoReceiver extends BroadcastReceiver implements HttpDownload.OnDownloadFinishedListener{
    private final String TAG = "PushDemoReceiver";
    private HttpDownload mHttpDownload;
    private BindPushIdElement mBindPushIdElement;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtils.i(TAG, "onReceive() action=" + bundle.getInt("action"));
        LogUtils.i(TAG, "onReceive:" + intent.toString());
        LogUtils.i(TAG, "onReceive:" + bundle.toString());

        // Any action other than the two handled codes is ignored.
        switch (bundle.getInt("action")){
            case 10001:
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // Unlike GetuiIntentService, no home refresh event is posted here.
                if (payload != null) {
                    String data = new String(payload);
                    LogUtils.i(TAG, "payload : " + data);
                    LogUtils.i(TAG, "taskid : " + taskid);
                    LogUtils.i(TAG, "messageid : " + messageid);
                    ParserPushData.PushInfo info = ParserPushData.parseData(data);
                    PushNotification.showNotification(context,info);
                    playSound(info);
                }

                break;

            case 10002:
                // 获取ClientID(CID)
                // 登录状态下将CID上传到服务器，与当前用户帐号进行关联
                String cid = bundle.getString("clientid");
                LogUtils.i(TAG, "receiver cid : " + cid);

                // The binding needs the stored user id and token, so without a login the client id
                // is only logged.
                if (CacheUtils.isLogin()) {
                    mHttpDownload = new HttpDownload(this);
                    mBindPushIdElement = new BindPushIdElement();
                    mBindPushIdElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
                    mBindPushIdElement.setParams(cid);
                    mHttpDownload.downloadTask(mBindPushIdElement);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDownloadFinished(String action, final int ret, String describe) {
        LogUtils.d(TAG, "finished:"+action+","+ret+","+describe);
        // A nonzero ret means the request itself failed. Only when ret is 0 is the parsed reply
        // checked, and only the code "000" counts as success.
        if(ret!=0){
            LogUtils.i(TAG, "绑定推送ID失败！");
        } else {
            RetBindPushId result = mBindPushIdElement.getRet();
            if(result.getCode().equals("000")){
                LogUtils.i(TAG, "绑定推送ID成功！");
            } else {
                LogUtils.i(TAG, "绑定推送ID失败！");
            }
        }
    }

    private void playSound(ParserPushData.PushInfo info) {
        int playSound =  CommonJumpUtils.getPlaySound(info);
        LogUtils.d(TAG, "playSound:"+playSound);
        // Only a getPlaySound value of 1 plays the sound, matching the check inside
        // SoundUtils.playSound.
        if (playSound==1) {
           SoundUtils.getInstance().play();
        }
    }
}
