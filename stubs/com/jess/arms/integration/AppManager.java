// Stand-in for MVPArms 2.5.0 com.jess.arms.integration.AppManager: the list of live activities (kept by AppDelegate's
// activity callbacks), the one in front, and closing or starting activities.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class AppManager {
    private static volatile AppManager sAppManager;

    private Application mApplication;
    private final List<Activity> mActivityList = new LinkedList<>();
    /** The resumed activity; null between onPause and the next onResume. */
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    public AppManager init(Application application) {
        this.mApplication = application;
        return this;
    }

    /** The live list, oldest first. */
    @NonNull
    public List<Activity> getActivityList() {
        return mActivityList;
    }

    public void addActivity(Activity activity) {
        synchronized (mActivityList) {
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public void setCurrentActivity(@Nullable Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The most recently created activity still alive, or null. */
    @Nullable
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /** Finishes every live activity of that class. */
    public void killActivity(Class<?> activityClass) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(activityClass)) {
                activity.finish();
            }
        }
    }

    public void killAll() {
        killAll(new String[0]);
    }

    /** Finishes every live activity except those whose class name is listed. */
    public void killAll(String... excludeActivityName) {
        List<String> excluded = Arrays.asList(excludeActivityName);
        for (Activity activity : snapshot()) {
            if (!excluded.contains(activity.getClass().getName())) {
                activity.finish();
            }
        }
    }

    /** Starts from the activity in front, else from the application in a new task. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    /** Shows a Snackbar on the resumed activity (or the one in front). */
    public void showSnackbar(String message, boolean isLong) {
        Activity activity = mCurrentActivity != null ? mCurrentActivity : getTopActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        Snackbar.make(view, message, isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }

    private List<Activity> snapshot() {
        synchronized (mActivityList) {
            return new ArrayList<>(mActivityList);
        }
    }
}
