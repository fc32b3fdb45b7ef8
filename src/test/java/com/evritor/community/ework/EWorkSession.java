package com.evritor.community.ework;

import butterknife.internal.DebouncingOnClickListener;

import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.Utils;
import com.evritor.server.StandInServer;

import java.lang.reflect.Field;

/** Signs the seed user in on the stand-in server, and lets a test click past the double-click guards. */
final class EWorkSession {

    private EWorkSession() {
    }

    static void signIn() throws Exception {
        StandInServer.startOnce();
        LoginModel.getInstance().login("13800000001", "123456", false);
        Await.until(() -> !LoginModel.getInstance().isLoading());
        if (!LoginModel.getInstance().isLogin()) {
            throw new AssertionError("sign-in failed");
        }
        nextClick();
    }

    static void nextClick() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // ButterKnife takes clicks again once the main looper runs its post; a test that ends
        // right after a click leaves that post in a looper the next test no longer runs.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
