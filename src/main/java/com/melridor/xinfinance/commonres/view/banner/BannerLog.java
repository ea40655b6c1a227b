/*
 * Writes banner messages to the error log under a shared tag, but only while the static debug flag
 * is true.
 */
package com.melridor.xinfinance.commonres.view.banner;

import android.util.Log;

public class BannerLog {
    public static String tag = "Halden";
    public static boolean debug = false;

    public static void log(String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }
}
