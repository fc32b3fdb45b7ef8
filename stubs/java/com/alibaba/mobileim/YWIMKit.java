// Stand-in for the Alibaba IM (YunWang) SDK's kit of one chat user: no chat server exists here, so a
// login with a user id and a password answers onSuccess through its callback, one without them
// onError; the chat screen intent names no screen, only the contact (extras "contactId",
// "groupId"). The guide view shown over the chat is only held.
package com.alibaba.mobileim;

import android.content.Intent;
import android.view.View;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.login.IYWLoginService;

public class YWIMKit {
    public static final int NO_USER = -1;

    private final IYWLoginService loginService = new IYWLoginService() {
        @Override
        public void login(YWLoginParam param, IWxCallback callback) {
            if (callback == null) {
                return;
            }
            if (isEmpty(param.getUserId()) || isEmpty(param.getPassword())) {
                callback.onError(NO_USER, "no chat user");
            } else {
                callback.onSuccess(param.getUserId());
            }
        }
    };
    private View customView;

    YWIMKit() {
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public Intent getChattingActivityIntent(EServiceContact contact) {
        return new Intent().putExtra("contactId", contact.getContactId()).putExtra("groupId", contact.getGroupId());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public void showCustomView(View view) {
        customView = view;
    }

    public void hideCustomView() {
        customView = null;
    }
}
