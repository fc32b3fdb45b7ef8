/*
 * Helpers for the passcode tests. signIn starts the StandInServer once, logs the account in,
 * blocks until LoginModel stops loading, and fails unless the account is then signed in. nextClick
 * zeroes the static last-click time in Utils so the next click is not swallowed.
 */
package com.evritor.community.passcode;

import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.Utils;
import com.evritor.server.StandInServer;

import java.lang.reflect.Field;

/** Signs a seed user in on the stand-in server, and lets a test click past the double-click guard. */
final class Session {

    private Session() {
    }

    static void signIn(String account) throws Exception {
        StandInServer.startOnce();
        LoginModel.getInstance().login(account, "123456", false);
        // login completes asynchronously, so isLogin is read only after loading has ended.
        Await.until(() -> !LoginModel.getInstance().isLoading());
        if (!LoginModel.getInstance().isLogin()) {
            throw new AssertionError("sign-in failed for " + account);
        }
    }

    /** Clicks within 500 ms count as one; a test clicks faster than a person. */
    static void nextClick() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The target is null because the field is static; 0 puts the last click far outside the
        // 500 ms window.
        last.setLong(null, 0L);
    }
}
