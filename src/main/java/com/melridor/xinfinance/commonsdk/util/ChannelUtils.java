/*
 * Reads the build's channel from the application's meta-data and reports whether it is the special
 * channel, ignoring case, so "LH" also matches.
 */
package com.melridor.xinfinance.commonsdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道
 */
public class ChannelUtils {

    //渠道号所在的 meta-data
    private static final String CHANNEL_META_DATA = "JPUSH_CHANNEL";
    //使用专属登录页图片的渠道
    private static final String SPECIAL_CHANNEL = "lh";

    public static boolean isSpecialChannel(Context context) {
        return SPECIAL_CHANNEL.equalsIgnoreCase(getChannel(context));
    }

    /**
     * Returns "" when the meta-data block or key is missing or the package lookup fails, so all
     * those cases count as not special; a non-string value becomes text through String.valueOf.
     */
    private static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return "";
            }
            Object channel = info.metaData.get(CHANNEL_META_DATA);
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
