package com.evritor.community.ework;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.evritor.community.app.MyApplication;
import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.Utils;
import com.evritor.server.StandInServer;

import java.lang.reflect.Field;

/** Signs the seed user in on the stand-in server, and lets a test click past the double-click guard. */
final class EWorkSession {

    private EWorkSession() {
    }

    static void signIn() throws Exception {
        StandInServer.startOnce();
        useUrlConnectionQueue();
        LoginModel.getInstance().login("13800000001", "123456", false);
        Await.until(() -> !LoginModel.getInstance().isLoading());
        if (!LoginModel.getInstance().isLogin()) {
            throw new AssertionError("sign-in failed");
        }
        nextClick();
    }

    /**
     * Volley.newRequestQueue also links the Apache HttpClient stack, which the host lacks; the
     * queue is made the way it makes it on any API from 9 on.
     */
    private static void useUrlConnectionQueue() throws Exception {
        Field queue = MyApplication.class.getDeclaredField("mRequestQueue");
        queue.setAccessible(true);
        if (queue.get(MyApplication.getInstance()) == null) {
            RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
            queue.set(MyApplication.getInstance(), requestQueue);
        }
    }

    static void nextClick() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }
}
