/*
 * Exercises push messages end to end. setUp signs a user in and registers GetuiIntentService with
 * PushManager, after which deliver() turns a JSON payload into a shown notification. Tapping the
 * newest notification fires its content intent, and the intent that starts is fed to HomeActivity,
 * which decides whether to open a further page. Other tests cover binding the push client id to
 * the signed-in user, and how ParserPushData reads a payload with unknown or malformed values.
 */
package com.evritor.community.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evritor.community.MainActivity;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.ActivityUtils;
import com.evritor.server.PushApi;
import com.evritor.server.StandInServer;
import com.igexin.sdk.PushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * The application under test, used for system services and shadow lookups in every test.
     */
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        StandInServer.startOnce();
        // Every test expects a signed-in user, so login must complete before any push is
        // delivered.
        LoginModel.getInstance().login("13700000001", "123456", false);
        Await.until(() -> !LoginModel.getInstance().isLoading() && LoginModel.getInstance().isLogin());
        // as MainActivity sets the push SDK up
        PushManager.getInstance().registerPushIntentService(mApp, GetuiIntentService.class);
        PushManager.getInstance().turnOnPush(mApp);
    }

    /**
     * Returns every notification posted through the NotificationManager shadow; the tests treat
     * the last element as the newest.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps the newest notification; the receiver's intent is what it started. */
    private Intent tapLatest() throws Exception {
        List<Notification> all = notifications();
        // Throws IndexOutOfBoundsException if nothing was posted, since the list is indexed at
        // size minus one.
        all.get(all.size() - 1).contentIntent.send();
        // Sending the PendingIntent only queues the start; idling the main looper lets it run
        // before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(mApp).getNextStartedActivity();
    }

    @Test
    public void aPushIsShownAndItsTapOpensThePageItNames() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The body text goes under "context" and h5Url names the page the tap should open.
        PushManager.getInstance().deliver(mApp, ("{\"title\":\"会议室预订成功\",\"context\":\"A座301 明天10:00\","
                + "\"sound\":\"1\",\"h5Url\":\"http://127.0.0.1/html/order.html\"}").getBytes());

        Notification shown = notifications().get(notifications().size() - 1);
        assertEquals("会议室预订成功", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A座301 明天10:00", shown.extras.getString(Notification.EXTRA_TEXT));

        // The tap only brings HomeActivity back; opening the named page is left to its new-intent
        // handling, driven next.
        Intent back = tapLatest();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        home.newIntent(back);
        Intent page = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        // The page address gets a token query parameter appended, so only its prefix is compared.
        assertTrue(page.getStringExtra("key_home_detail_url").startsWith("http://127.0.0.1/html/order.html?token="));
        assertEquals("会议室预订成功", page.getStringExtra("key_home_detail_title"));
    }

    @Test
    public void theClientIdIsBoundToTheSignedInUser() throws Exception {
        // A broadcast is built by hand with an action code and a client id in its extras; the test
        // passes only once PushApi records that id against the signed-in account.
        Intent sdk = new Intent("com.igexin.sdk.action.office");
        Bundle extras = new Bundle();
        extras.putInt("action", 10002);
        extras.putString("clientid", "cid-push-1");
        sdk.putExtras(extras);
        mApp.sendBroadcast(sdk);
        Await.until(() -> "13700000001".equals(PushApi.accountBoundTo("cid-push-1")));
    }

    @Test
    public void aTapWhileTheAppIsClosedStartsItAndHomeThenOpensThePage() throws Exception {
        // Closing every tracked activity leaves no home screen to return to, so the tap must start
        // MainActivity instead.
        ActivityUtils.getInstance().exitAllExcept(null);
        PushManager.getInstance().deliver(mApp, "{\"title\":\"工位即将到期\",\"page\":\"M0208\"}".getBytes());

        Intent start = tapLatest();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getBooleanExtra(PushNotification.KEY_START_FROM_PUSH, false));

        // after the start flow signs in, home opens the kept page once
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The page code M0208 from the payload is expected to lead to StationActivity, compared by
        // class name.
        assertEquals("com.evritor.community.ework2.station.StationActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A second home screen starts nothing, showing the kept page is used up by the first.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aMessageThatNamesNoPageOnlyBringsHomeUp() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // A page code the test expects to map to nothing, so the tap should only bring home back.
        PushManager.getInstance().deliver(mApp, "{\"title\":\"欢迎\",\"page\":\"M9999\"}".getBytes());
        home.newIntent(tapLatest());
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void thePayloadIsReadByItsOwnKeys() {
        // The payload sets both content and context, a NEWS type, a productId and malformed
        // appPageParams, to show which keys are read and what each falls back to.
        ParserPushData.PushInfo info = ParserPushData.parseData("{\"title\":\"t\",\"content\":\"x\",\"context\":\"body\","
                + "\"type\":\"NEWS\",\"productId\":\"p1\",\"subId\":\"s1\",\"appPageParams\":\"{bad\"}");
        assertEquals("body", info.getContent());
        assertEquals("s1", info.getSubId());
        // With this type, type reads as null and productId as an empty string; with SNAPUP_REMIND
        // below, productId is kept.
        assertNull(info.getType());
        assertEquals("", info.getProductId());
        // An appPageParams value that is not valid JSON gives null instead of throwing.
        assertNull(info.getAppPageParams());

        ParserPushData.PushInfo snap = ParserPushData.parseData("{\"type\":\"SNAPUP_REMIND\",\"productId\":\"p1\","
                + "\"appPageParams\":\"{\\\"id\\\":\\\"a9\\\"}\"}");
        assertEquals("p1", snap.getProductId());
        assertEquals("a9", snap.getAppPageParams().getId());

        // Text that is not JSON still yields a PushInfo, with its fields left null.
        ParserPushData.PushInfo broken = ParserPushData.parseData("not json");
        assertNull(broken.getTitle());
    }
}
