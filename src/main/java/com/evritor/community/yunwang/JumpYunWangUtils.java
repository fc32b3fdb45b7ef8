/*
 * Opens the customer-service chat only when the IM sign-in flag is set, using the ids
 * GetIMLoginData saved to preferences. Otherwise it starts a new data load and sign-in and shows a
 * failure toast, so the user must try again. Before opening the chat it shows a one-time guide
 * overlay on the chat kit.
 */
package com.evritor.community.yunwang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.evritor.community.app.MyApplication;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.SPUtils;
import com.evritor.community.utils.ToastUtil;
import com.ixdatec.community.office.R;

public class JumpYunWangUtils {

    public static void jumpToServer(Context context) {
        if(GetIMLoginData.getInstance().isImIsLoginSuccess()) {
            // The kit is looked up with the stored user id and the same app key used at sign-in.
            final YWIMKit mIMKit = (YWIMKit) YWAPI.getIMKitInstance(SPUtils.getPrefString(GetIMLoginData.USER_ID), ConfigUtils.YUN_WANG_APP_KEY);
            //显示指引蒙层页面,仅首次进入时显示
            showGuideView(context, mIMKit);
            int groupId=0;
            try{
                // The group id is stored as a string; an empty or non-numeric value such as "abc"
                // throws here, and groupId keeps its starting value of 0.
                groupId = Integer.parseInt(SPUtils.getPrefString(GetIMLoginData.GROUP_ID));
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            EServiceContact serviceContact = new EServiceContact(SPUtils.getPrefString(GetIMLoginData.SERVICE_ID), groupId);
            Intent intent = mIMKit.getChattingActivityIntent(serviceContact);
            // An Activity context starts the chat for a result with request code 100; any other
            // context uses a plain start.
            if(context instanceof Activity){
                ((Activity) context).startActivityForResult(intent, 100);
            }else{
                context.startActivity(intent);
            }
        }else {
            //未登录
            GetIMLoginData.getInstance().loadIMData();
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "连接客服失败");
        }
    }

    private static final String IS_FIRST_TIME_ENTER_YUN_WANG = "is_first_time_enter_yun_wang";

    /**
     * The overlay shows while the preference flag reads false. The flag is then set true, so every
     * later entry hides the overlay instead.
     */
    private static void showGuideView(final Context context,final  YWIMKit mIMKit) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.yun_wan_guide, null);
        if (!SPUtils.getPrefBoolean(IS_FIRST_TIME_ENTER_YUN_WANG)) {
            mIMKit.showCustomView(inflate);
            SPUtils.setPrefBoolean(IS_FIRST_TIME_ENTER_YUN_WANG, true);
        } else {
            mIMKit.hideCustomView();
        }
        // The listener is attached even when the overlay was not shown. Tapping a shown overlay
        // dismisses it.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //手动隐藏
                mIMKit.hideCustomView();
            }
        });
    }
}
