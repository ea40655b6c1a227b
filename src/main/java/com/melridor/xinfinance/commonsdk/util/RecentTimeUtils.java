package com.melridor.xinfinance.commonsdk.util;

/**
 * 时间判断
 */
public class RecentTimeUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 给定时间 (毫秒) 是否在最近 24 小时内; 未保存过的时间 (小于等于 0) 返回 false
     */
    public static boolean isWithin24Hours(long millis) {
        if (millis <= 0) {
            return false;
        }
        long elapsed = System.currentTimeMillis() - millis;
        return elapsed >= 0 && elapsed < DAY_MILLIS;
    }
}
