/*
 * Drives LoginModel's sign-in against the server that StandInServer starts and checks both
 * outcomes. A right password leaves the user signed in, with the user, token, status, project list
 * and pass code cached. A wrong password leaves the user signed out and passes the server's
 * describe text to listeners. login registers a one-shot listener, starts the request and waits
 * until the listener has stored the describe text.
 */
package com.evritor.community.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evritor.community.passphrase.GenerateCodeUtil;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.CacheUtils;
import com.evritor.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    /**
     * A single-slot array lets the anonymous listener and the lambda in login write and read the
     * same value.
     */
    private final String[] mDescribe = new String[1];
    private final LoginModel.LoginStatusChangedListener mListener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int before, int after, String describe) {
            // LoginModel is a shared instance, so the listener removes itself on its first call
            // and login adds it back each time.
            LoginModel.getInstance().removeLoginStatusChangedListener(this);
            mDescribe[0] = describe;
        }
    };

    @Before
    public void setUp() {
        StandInServer.startOnce();
    }

    private void login(String account, String pwd) throws Exception {
        // The slot is cleared first so the wait ends on this attempt's describe text, not the
        // previous one.
        mDescribe[0] = null;
        LoginModel.getInstance().addLoginStatusChangedListener(mListener);
        LoginModel.getInstance().login(account, pwd, false);
        // Loading must already be set when login returns, before any reply arrives.
        assertTrue(LoginModel.getInstance().isLoading());
        Await.until(() -> mDescribe[0] != null);
    }

    @Test
    public void rightPasswordSignsInAndCachesTheUser() throws Exception {
        login("13800000001", "123456");

        assertTrue(LoginModel.getInstance().isLogin());
        assertEquals("13800000001", LoginCacheUtil.getLoginUser());
        assertFalse(CacheUtils.getToken().isEmpty());
        assertEquals("1", CacheUtils.getStatus());
        assertEquals("滨江科创园", CacheUtils.getLoginInfo().getProject().get(0).getProjectName());
        // init runs before hasPassCode so the check reads the signed-in user's stored code.
        GenerateCodeUtil.init(RuntimeEnvironment.getApplication());
        assertTrue(GenerateCodeUtil.hasPassCode());
    }

    @Test
    public void wrongPasswordReportsTheServersDescribe() throws Exception {
        login("13800000001", "654321");

        assertFalse(LoginModel.getInstance().isLogin());
        assertEquals("账号或密码错误", mDescribe[0]);
    }
}
