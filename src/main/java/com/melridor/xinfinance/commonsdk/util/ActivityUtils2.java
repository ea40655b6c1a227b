/*
 * Uses static state shared by all callers and guarded by synchronized methods to drop launches and
 * clicks that repeat within one second, and hides the soft keyboard. Times come from
 * elapsedRealtime, which keeps counting through wall-clock changes.
 */
package com.melridor.xinfinance.commonsdk.util;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止重复打开页面、重复点击, 以及隐藏软键盘
 */
public class ActivityUtils2 {

    //间隔内的重复操作被忽略
    private static final long INTERVAL_MILLIS = 1000;

    /**
     * Holds the last recorded launch time for each target class name; entries are added and never
     * removed.
     */
    private static final Map<String, Long> launchTimes = new HashMap<>();
    private static int lastClickViewId = View.NO_ID;
    private static long lastClickTime;

    /**
     * 目标页面刚刚打开过 (1 秒内) 返回 true; 否则记录本次打开并返回 false
     */
    public static synchronized boolean isRepeatLaunch(Class<?> target, Activity from) {
        long now = SystemClock.elapsedRealtime();
        Long last = launchTimes.get(target.getName());
        // A repeat does not refresh the stored time: launches at 0, 500 and 1000 ms return false,
        // true and false, since 1000 - 0 is not below 1000.
        if (last != null && now - last < INTERVAL_MILLIS) {
            return true;
        }
        launchTimes.put(target.getName(), now);
        return false;
    }

    /**
     * 同一个 view 1 秒内的再次点击返回 true
     */
    public static synchronized boolean isRepeatClick(int viewId, Activity activity) {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = viewId == lastClickViewId && now - lastClickTime < INTERVAL_MILLIS;
        // This is updated even on a repeat, so clicks every 600 ms on the same view all count as
        // repeats after the first; a click on another view starts over.
        lastClickViewId = viewId;
        lastClickTime = now;
        return repeat;
    }

    /**
     * 隐藏软键盘 (点击 view 所在的窗口以及页面当前的焦点)
     */
    public static void hideKeyboard(View view, Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Both windows are cleared because the focused view can differ from the given view, which
        // may also be null.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
