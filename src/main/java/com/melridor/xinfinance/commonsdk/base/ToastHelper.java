/*
 * Shows short toasts with the public_toast_custom layout. The work is posted to the main looper,
 * so showToast can be called from any thread.
 */
package com.melridor.xinfinance.commonsdk.base;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;

import me.jessyan.armscomponent.commonsdk.R;

/**
 * Toast
 */

public class ToastHelper {
    /**
     * Bound to the main looper when the class loads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(@NonNull CharSequence message) {
        postToast(message, Toast.LENGTH_SHORT);
    }

    private static void postToast(final CharSequence message, final int duration) {
        mainHandler.post(() -> {
            // showToast always passes LENGTH_SHORT, so the short branch runs. The cast expects the
            // returned custom view's root to be a TextView.
            TextView tvMsg = (TextView) (duration == Toast.LENGTH_SHORT ? ToastUtils.showCustomShort(R.layout.public_toast_custom) : ToastUtils.showCustomLong(R.layout.public_toast_custom));
            tvMsg.setText(message);
        });
    }
}
