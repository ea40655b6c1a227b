// Stand-in for blankj utilcode's com.blankj.utilcode.util.ScreenUtils.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static Point realSize() {
        Point size = new Point();
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            size.x = Utils.getApp().getResources().getDisplayMetrics().widthPixels;
            size.y = Utils.getApp().getResources().getDisplayMetrics().heightPixels;
        } else {
            wm.getDefaultDisplay().getRealSize(size);
        }
        return size;
    }

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return realSize().x;
    }

    /** Screen height in pixels. */
    public static int getScreenHeight() {
        return realSize().y;
    }
}
