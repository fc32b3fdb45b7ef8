/*
 * Unit checks of JumpUtils and HtmlUtils. They cover which module versions this app supports,
 * which modules open without the user's latest status, which status means forbidden, and how a
 * page address gets the token and project appended.
 */
package com.evritor.community.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.JumpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that decide whether and how a module opens (the app is version 1.0.0). */
@RunWith(RobolectricTestRunner.class)
public class JumpRulesTest {

    /**
     * The application context, from which the app's own version is read.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void aModuleNeedsAtMostThisAppsVersionComparedPartByPartAsNumbers() {
        // A module with no required version counts as supported.
        assertTrue(JumpUtils.isSupportVersion(mContext, ""));
        assertTrue(JumpUtils.isSupportVersion(mContext, null));
        assertTrue(JumpUtils.isSupportVersion(mContext, "1.0.0"));
        // Missing parts count as zero, so "1" equals 1.0.0.
        assertTrue(JumpUtils.isSupportVersion(mContext, "1"));
        // Parts compare as numbers, and 0 below 1 in the first part decides, so "0.10" is
        // supported.
        assertTrue(JumpUtils.isSupportVersion(mContext, "0.10"));
        assertFalse(JumpUtils.isSupportVersion(mContext, "1.0.1"));
        // The extra fourth part, 1, exceeds the zero the app has there.
        assertFalse(JumpUtils.isSupportVersion(mContext, "1.0.0.1"));
        // The second part, 10, is greater than 0, so "1.10" is too new; the numeric compare
        // decides, not the string order.
        assertFalse(JumpUtils.isSupportVersion(mContext, "1.10"));
    }

    @Test
    public void onlyWebPagesAndTheNewsOpenWithoutTheLatestStatusAndOnlyOneMeansForbidden() {
        // A showType of "2" opens without the latest status whatever the code is.
        assertTrue(JumpUtils.isIgnore(module("M0999", "2")));
        // With showType "1", the news code still opens without it, while the service-application
        // code does not.
        assertTrue(JumpUtils.isIgnore(module(JumpUtils.CODE_NEWS, "1")));
        assertFalse(JumpUtils.isIgnore(module(JumpUtils.CODE_APPLY_SERVICE, "1")));
        // Only "1" is forbidden; "0" and null are not.
        assertTrue(JumpUtils.isForbidden(mContext, "1"));
        assertFalse(JumpUtils.isForbidden(mContext, "0"));
        assertFalse(JumpUtils.isForbidden(mContext, null));
    }

    @Test
    public void pageAddressesCarryTheTokenAndProjectAfterTheirOwnQuery() {
        // The expected tail is built from the cached values at run time, so the check holds
        // whatever token and project are cached.
        String tail = "token=" + CacheUtils.getToken() + "&projectId=" + CacheUtils.getProjectId();
        assertEquals("http://h/a.html?" + tail, HtmlUtils.getTokenUrl("http://h/a.html"));
        // An address that already has a query gets "&" instead of "?".
        assertEquals("http://h/a.html?id=7&" + tail, HtmlUtils.getTokenUrl("http://h/a.html?id=7"));
        // An empty address stays empty, with nothing appended.
        assertEquals("", HtmlUtils.getTokenUrl(""));
    }

    /**
     * Builds a module with only its code and showType set.
     */
    private static RetFunctionModuleNavigate.FunctionModuleInfo module(String code, String showType) {
        RetFunctionModuleNavigate.FunctionModuleInfo info = new RetFunctionModuleNavigate.FunctionModuleInfo();
        info.setCode(code);
        info.setShowType(showType);
        return info;
    }
}
