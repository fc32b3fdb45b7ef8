package com.evritor.community.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evritor.community.app.MyApplication;
import com.evritor.community.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive (it follows the activity lifecycle from its first use on),
 * so a screen can close all the others, find the home screen, or tell whether the app is running.
 */
public class ActivityUtils implements Application.ActivityLifecycleCallbacks {

    private static ActivityUtils sInstance;

    private final List<Activity> mActivities = new ArrayList<Activity>();

    public static synchronized ActivityUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityUtils();
            MyApplication.getInstance().registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    /** Finishes every alive activity but the given one. */
    public void exitAllExcept(Activity except) {
        for (Activity activity : new ArrayList<Activity>(mActivities)) {
            if (activity != except && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** The alive home screen, or null. */
    public HomeActivity getHomeActivity() {
        for (Activity activity : mActivities) {
            if (activity instanceof HomeActivity) {
                return (HomeActivity) activity;
            }
        }
        return null;
    }

    /** Whether any screen of the app is alive. */
    public boolean isAlive() {
        return !mActivities.isEmpty();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
