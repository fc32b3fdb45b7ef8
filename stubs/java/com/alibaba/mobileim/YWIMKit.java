// Stand-in for the Alibaba IM (YunWang) SDK's kit of one chat user: no chat server exists here, so
// every login answers through its callback with onError, and the chat screen intent names no screen.
// The guide view shown over the chat is only held.
package com.alibaba.mobileim;

import android.content.Intent;
import android.view.View;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.login.IYWLoginService;

public class YWIMKit {
    public static final int NO_CHAT_SERVER = -1;

    private final IYWLoginService loginService = new IYWLoginService() {
        @Override
        public void login(YWLoginParam param, IWxCallback callback) {
            if (callback != null) {
                callback.onError(NO_CHAT_SERVER, "no chat server");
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
        return new Intent();
    }

    public void showCustomView(View view) {
        customView = view;
    }

    public void hideCustomView() {
        customView = null;
    }
}
