// Stand-in for blankj utilcode's com.blankj.utilcode.util.DeviceUtils.
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The device model, trimmed ("" when unknown). */
    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim();
    }

    /** The Android release name, for example "9". */
    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }
}
