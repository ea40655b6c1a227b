// Stand-in for blankj utilcode's com.blankj.utilcode.util.ActivityUtils.
// Works on the activities Utils tracks through the application's lifecycle callbacks.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The most recently created or resumed activity that is not finishing, or null. */
    public static Activity getTopActivity() {
        Utils.getApp();
        List<Activity> activities = Utils.getActivityList();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** Finishes every live activity except those of the given class. */
    public static void finishOtherActivities(Class<? extends Activity> keep) {
        Utils.getApp();
        List<Activity> activities = Utils.getActivityList();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.getClass().equals(keep)) {
                activity.finish();
            }
        }
    }

    /** Finishes every live activity. */
    public static void finishAllActivities() {
        Utils.getApp();
        List<Activity> activities = Utils.getActivityList();
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }
}
