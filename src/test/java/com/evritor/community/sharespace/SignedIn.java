/*
 * Called from ReserveDeskTest.setUp; user() returns only after LoginModel stops loading, so each
 * test may rely on a finished sign-in.
 */
package com.evritor.community.sharespace;

import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.server.StandInServer;

/** Starts the stand-in server (fresh data for each test) and signs the seed user in through LoginModel. */
final class SignedIn {

    private SignedIn() {
    }

    static void user() throws Exception {
        StandInServer.startOnce();
        LoginModel.getInstance().login("13800000001", "123456", false);
        Await.until(() -> !LoginModel.getInstance().isLoading());
    }
}
