/*
 * Keeps a counter-based pass code for each logged-in user in SharedPreferences, advances it every
 * 30 seconds through a Handler loop and gives it to one listener as an 8-digit string. init must
 * be called first: it stores the context, creates the handler and loads the counter. If the user's
 * own file has no counter, init moves one over from a shared legacy file. updatePassCode and
 * updateForce increase, save and report the counter and restart the 30-second loop; destroy stops
 * the loop and drops the listener. All state is static and shared by every caller.
 */
package com.evritor.community.passphrase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.evritor.community.models.LoginCacheUtil;

public class GenerateCodeUtil {
    private static Context mContext;
    private static Handler mHandler;

    public interface PassCodeChangedListener {
        void onPassCodeChanged(String passcode);
    }

    private static PassCodeChangedListener mListener;

    private static final int UPDATE_ID = 110;

    private static final int UPDATE_INTERVAL = 30 * 1000;

    private static long mPassCode = 0;

    private static final String FILENAME = "passcode";

    /**
     * The preferences file is named after the login user, so each user keeps a separate counter;
     * commit writes synchronously and returns whether it succeeded.
     */
    public static boolean savePassCode(Context context, long passcode) {
        String filename = LoginCacheUtil.getLoginUser();
        SharedPreferences sp = context.getSharedPreferences(filename, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("PASSCODE", passcode);
        return editor.commit();
    }

    public static long loadPassCode(Context context) {
        String filename = LoginCacheUtil.getLoginUser();
        SharedPreferences sp = context.getSharedPreferences(filename, Activity.MODE_PRIVATE);
        // 0 is returned when no counter is stored, and the callers treat it as having none.
        return sp.getLong("PASSCODE", 0);
    }

    public static void init(Context context) {
        mContext = context;
        // Created without a Looper argument, so it is bound to the looper of the thread that calls
        // init.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == UPDATE_ID) {
                    // Queues the next tick before advancing, which keeps the loop running every 30
                    // seconds.
                    mHandler.sendEmptyMessageDelayed(UPDATE_ID, UPDATE_INTERVAL);

                    mPassCode++;
                    update();
                }
            }
        };
        mPassCode = loadPassCode(mContext);
        // Moves a counter from the legacy shared file into the user's file and then zeroes the
        // legacy one, so the move happens at most once.
        if (mPassCode <= 0) {
            mPassCode = loadOldPassCode(mContext);
            if (mPassCode > 0) {
                savePassCode(mContext, mPassCode);
                saveOldPassCode(mContext, 0);
            }
        }
    }

    public static boolean hasPassCode() {
        // Also replaces the in-memory counter with the stored one, so a switch of login user is
        // picked up.
        mPassCode = loadPassCode(mContext);
        if (mPassCode > 0) {
            return true;
        }
        return false;
    }

    public static void updatePassCode(PassCodeChangedListener listener) {
        // Clears queued ticks so only one loop runs, then restarts the 30-second period from now.
        mHandler.removeCallbacksAndMessages(null);

        mListener = listener;
        mPassCode++;
        update();

        mHandler.sendEmptyMessageDelayed(UPDATE_ID, UPDATE_INTERVAL);
    }

    /**
     * Same as updatePassCode, but keeps the current listener.
     */
    public static void updateForce() {
        mHandler.removeCallbacksAndMessages(null);

        mPassCode++;
        update();

        mHandler.sendEmptyMessageDelayed(UPDATE_ID, UPDATE_INTERVAL);
    }

    private static void update() {
        savePassCode(mContext, mPassCode);
        if (mListener != null) {
            // Zero-padded to 8 digits and cut to the last 8: 42 becomes 00000042 and 123456789
            // becomes 23456789. The counter is saved even when no listener is set.
            String passcode = String.format("%08d", mPassCode);
            if (passcode.length() > 8) {
                passcode = passcode.substring(passcode.length() - 8);
            }
            mListener.onPassCodeChanged(passcode);
        }
    }

    public static void destroy() {
        mHandler.removeCallbacksAndMessages(null);

        mListener = null;
    }

    public static int getUpdateInterval() {
        return UPDATE_INTERVAL;
    }

    /**
     * The legacy file is read and written only by the move in init.
     */
    private static long loadOldPassCode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILENAME, Activity.MODE_PRIVATE);
        return sp.getLong("PASSCODE", 0);
    }

    private static boolean saveOldPassCode(Context context, long passcode) {
        SharedPreferences sp = context.getSharedPreferences(FILENAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("PASSCODE", passcode);
        return editor.commit();
    }
}
