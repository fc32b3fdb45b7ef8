/*
 * Signs in the seed account 13800000001, then clears the tap guard. Tests call nextClick again
 * before a click that closely follows another.
 */
package com.evritor.community.ework;

import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.server.StandInServer;
import com.evritor.community.testing.Taps;

/** Signs the seed user in on the stand-in server, and lets a test click past the double-click guards. */
final class EWorkSession {

    private EWorkSession() {
    }

    static void signIn() throws Exception {
        StandInServer.startOnce();
        LoginModel.getInstance().login("13800000001", "123456", false);
        // Waits for loading to end rather than for success, so a refused login ends the wait and
        // then fails with a clear error below.
        Await.until(() -> !LoginModel.getInstance().isLoading());
        if (!LoginModel.getInstance().isLogin()) {
            throw new AssertionError("sign-in failed");
        }
        nextClick();
    }

    static void nextClick() throws Exception {
        Taps.reset();
    }
}
