// Stand-in for blankj utilcode's com.blankj.utilcode.util.TimeUtils.
// The default pattern is "yyyy-MM-dd HH:mm:ss".
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    private static DateFormat defaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis(), defaultFormat());
    }

    public static String getNowString(DateFormat format) {
        return millis2String(System.currentTimeMillis(), format);
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** Millis of a time in the default pattern, or -1 when it cannot be parsed. */
    public static long string2Millis(String time) {
        if (time == null) {
            return -1;
        }
        try {
            return defaultFormat().parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
