/*
 * Sets up a shared toolbar for each activity, once these callbacks are registered with the
 * Application; only onActivityStarted has a body. Each view is looked up by id and used only when
 * it is present and of the expected type, so layouts without these ids are left untouched.
 */
package com.melridor.xinfinance.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import me.jessyan.armscomponent.commonsdk.R;

/**
 * 所有 Activity 共用的标题栏: 布局中有 toolbar 时设为 ActionBar, toolbar_title 显示 Activity 的标题,
 * toolbar_back 点击返回
 */
public class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        View toolbar = activity.findViewById(R.id.toolbar);
        // The null check keeps the toolbar from being installed again on a later start, or over an
        // action bar the activity already has; the built-in title is hidden so that only
        // toolbar_title shows text.
        if (toolbar instanceof Toolbar && activity instanceof AppCompatActivity
                && ((AppCompatActivity) activity).getSupportActionBar() == null) {
            ((AppCompatActivity) activity).setSupportActionBar((Toolbar) toolbar);
            ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        View title = activity.findViewById(R.id.toolbar_title);
        // This is set again on every start, so a title changed before a restart is shown.
        if (title instanceof TextView) {
            ((TextView) title).setText(activity.getTitle());
        }
        View back = activity.findViewById(R.id.toolbar_back);
        if (back != null) {
            // Each start replaces the previous listener rather than adding another one.
            back.setOnClickListener(v -> activity.onBackPressed());
        }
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

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
