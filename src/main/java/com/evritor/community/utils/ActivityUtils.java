/*
 * Keeps one process-wide list of live activities with no duplicates, created on the first
 * getInstance call. Callers register and unregister each activity, and exitAllExcept and
 * getHomeActivity walk that list.
 */
package com.evritor.community.utils;

import android.app.Activity;

import com.evritor.community.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive (the base activities add themselves on create and remove
 * themselves on destroy), so a screen can close all the others or find the home screen.
 */
public class ActivityUtils {
    private static ActivityUtils instance;
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityUtils getInstance() {
        if (instance == null) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every kept activity but the given one.
     */
    public void exitAllExcept(Activity activity) {
        // Iterates a copy because the loop removes from mActivities; since the entry is removed
        // first, a later removeActivity for the finished screen finds nothing and does nothing.
        for (Activity a : new ArrayList<>(mActivities)) {
            if (a != activity) {
                mActivities.remove(a);
                a.finish();
            }
        }
    }

    public HomeActivity getHomeActivity() {
        for (Activity a : mActivities) {
            // Returns the first HomeActivity in the order added, or null when none is kept.
            if (a instanceof HomeActivity) {
                return (HomeActivity) a;
            }
        }
        return null;
    }

    /**
     * The app process counts as alive while any of its screens is.
     */
    public boolean isAlive() {
        return !mActivities.isEmpty();
    }
}
