/*
 * Walks the start screens in order and records each one: shot() lays the window out at 1080x1920,
 * draws it to a PNG and writes its visible texts beside it, numbered by mShots so the files sort
 * in the order taken. Screens are chained as the system would: open() takes the intent the
 * previous screen started, builds the activity from it and idles the main looper. Start.clicks()
 * comes before guarded clicks so each is taken. When the office.push property is set, a push
 * message is delivered to home, its notification recorded and tapped, and the page it starts shot
 * too.
 */
package com.evritor.community.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.MainActivity;
import com.evritor.community.guide.GuideActivity1;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.individuation.ur.LoginActivityUR;
import com.evritor.community.individuation.ur.RegisterActivityUR;
import com.evritor.community.testing.Await;
import com.igexin.sdk.PushManager;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * The start command (README "Start"): runs the app from MainActivity against the stand-in server
 * through splash, guide, sign-in, register and home, writing each screen's text and a PNG of it
 * to target/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    /**
     * Resolved against the working directory the tests run in.
     */
    private static final File OUT = new File("target/start");
    /**
     * One counter for all files written, so names run 01, 02 and so on across PNG, text and push
     * files.
     */
    private int mShots;

    @Test
    public void start() throws Exception {
        // mkdirs also creates target if missing and does nothing if OUT already exists.
        OUT.mkdirs();
        Start.fresh("1.2.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shot(main, "splash");
        // Runs the splash timer out so the splash starts the guide that open() reads next.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        GuideActivity1 guide = open(GuideActivity1.class, main);
        shot(guide, "guide");
        // Without this the guarded click may be dropped and open() would find no started screen.
        Start.clicks();
        guide.findViewById(R.id.btn_login_activity_guide1).performClick();

        LoginActivityUR login = open(LoginActivityUR.class, guide);
        shot(login, "sign-in");
        Start.clicks();
        login.findViewById(R.id.go_to_register).performClick();
        RegisterActivityUR register = open(RegisterActivityUR.class, login);
        shot(register, "register");
        register.findViewById(R.id.go_to_login).performClick();

        login = open(LoginActivityUR.class, register);
        ((EditText) login.findViewById(R.id.tie_account)).setText("13800000010");
        ((EditText) login.findViewById(R.id.tie_password)).setText("654321");
        shot(login, "sign-in-filled");
        login.findViewById(R.id.btn_login_activity_login).performClick();
        // A final copy is needed because the lambda below cannot capture login, which is
        // reassigned above.
        LoginActivityUR from = login;
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The controller is kept, not only the activity, so a new intent can be delivered to home
        // later.
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
        HomeActivity home = homeScreen.get();
        // Home keeps loading after setup; the shot waits until no visible text still shows the
        // loading string.
        Await.until(() -> {
            StringBuilder shown = new StringBuilder();
            texts(home.getWindow().getDecorView(), shown);
            return !shown.toString().contains(home.getString(R.string.load_state_loading));
        });
        shot(home, "home");

        // -Doffice.push='{"title":"...","context":"...","h5Url":"..."}' hands in a push message as the
        // push service would: its notification is written, then tapped, and the page it names shown.
        String push = System.getProperty("office.push");
        // Without the property the run ends at home.
        if (push != null) {
            PushManager.getInstance().deliver(home, push.getBytes());
            List<Notification> shown = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            // The last notification posted is the one this push produced.
            Notification notification = shown.get(shown.size() - 1);
            // The push record takes its own number from mShots, between home and the push page.
            Files.write(new File(OUT, String.format("%02d-push.txt", ++mShots)).toPath(), (notification.extras.getString(Notification.EXTRA_TITLE)
                    + "\n" + notification.extras.getString(Notification.EXTRA_TEXT) + "\n").getBytes(StandardCharsets.UTF_8));
            // The notification's intent is started from the application; idling the looper lets it
            // reach the started-activity queue.
            notification.contentIntent.send();
            shadowOf(getMainLooper()).idle();
            // The started intent is handed to the existing home as a new intent, after which home
            // may start the page the message names.
            homeScreen.newIntent(shadowOf(home.getApplication()).getNextStartedActivity());
            Intent page = shadowOf(home).getNextStartedActivity();
            // If home started nothing, the run ends without a push-page shot.
            if (page != null) {
                // The class is loaded by the name in the intent, since which page a push leads to
                // is known only at run time.
                Activity pushed = Robolectric.buildActivity(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page).setup().get();
                shadowOf(getMainLooper()).idle();
                shot(pushed, "push-page");
            }
        }
    }

    /** Opens the screen that the previous one started, as the system would. */
    private <T extends Activity> T open(Class<T> screen, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the previous screen started a different screen, and throws NullPointerException
        // if it started none.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs work the new screen posted during setup before it is shot or clicked.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Writes the screen's texts and a 1080x1920 PNG of it. */
    private void shot(Activity activity, String name) throws Exception {
        // Incremented first, so the first file is numbered 01.
        String base = String.format("%02d-%s", ++mShots, name);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(OUT, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        texts(root, text);
        Files.write(new File(OUT, base + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void texts(View view, StringBuilder out) {
        // Hidden or gone views are skipped with all their children, so only visible text is
        // written.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty field falls back to its hint, so an empty input still records what it asks
            // for.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        // Children are visited depth-first in child order, so text is written in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
