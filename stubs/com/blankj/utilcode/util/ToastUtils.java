// Stand-in for blankj utilcode's com.blankj.utilcode.util.ToastUtils.
// Shows toasts on the main thread with the gravity set once for all of them; the custom
// variants show an inflated layout and return its view so the caller can fill it.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public final class ToastUtils {

    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;
    private static Toast current;

    private ToastUtils() {
    }

    /** Gravity and offsets for every later toast. */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
        // Toasts need the application; taking it now also starts Utils' activity tracking early.
        Utils.getApp();
    }

    public static void showShort(CharSequence text) {
        show(text == null ? "null" : text, Toast.LENGTH_SHORT);
    }

    public static View showCustomShort(int layoutId) {
        return showCustom(layoutId, Toast.LENGTH_SHORT);
    }

    public static View showCustomLong(int layoutId) {
        return showCustom(layoutId, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        runOnMain(() -> {
            cancelCurrent();
            Toast toast = Toast.makeText(Utils.getApp(), text, duration);
            display(toast);
        });
    }

    private static View showCustom(int layoutId, int duration) {
        View view = LayoutInflater.from(Utils.getApp()).inflate(layoutId, null);
        runOnMain(() -> {
            cancelCurrent();
            Toast toast = new Toast(Utils.getApp());
            toast.setView(view);
            toast.setDuration(duration);
            display(toast);
        });
        return view;
    }

    private static void display(Toast toast) {
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        current = toast;
        toast.show();
    }

    private static void cancelCurrent() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
