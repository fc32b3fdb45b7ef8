package com.evritor.community.ehouse;

import android.app.Activity;
import android.widget.TextView;

import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.CacheUtils;
import com.evritor.server.StandInServer;

/** Sign-in and small look-ups shared by the house tests. */
final class House {

    private House() {
    }

    /** Signs the seed user in (password 123456) on project p01, with the stand-in server up. */
    static void signIn(String account) throws Exception {
        StandInServer.startOnce();
        LoginModel.getInstance().login(account, "123456", false);
        Await.until(() -> LoginModel.getInstance().isLogin() && account.equals(CacheUtils.getLoginInfo().getAccount()));
        CacheUtils.setProjectId("p01");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
