// Stand-in for blankj utilcode's com.blankj.utilcode.util.SPUtils.
// One instance per SharedPreferences file; missing keys read as "" (strings) or -1 (numbers).
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class SPUtils {

    private static final String DEFAULT_NAME = "spUtils";
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;
    private final Object app = Utils.getApp();

    private SPUtils(String name, int mode) {
        sp = Utils.getApp().getSharedPreferences(name, mode);
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(int mode) {
        return getInstance(DEFAULT_NAME, mode);
    }

    public static SPUtils getInstance(String name) {
        return getInstance(name, Context.MODE_PRIVATE);
    }

    /**
     * This overload is private here, while the library offers getInstance(name, mode) publicly. A
     * cached instance keeps the mode of the call that created it, whatever mode later calls pass.
     */
    private static SPUtils getInstance(String name, int mode) {
        if (name == null || name.trim().isEmpty()) {
            name = DEFAULT_NAME;
        }
        synchronized (INSTANCES) {
            SPUtils instance = INSTANCES.get(name);
            // A new application (each Robolectric test has one) gets fresh preferences.
            if (instance == null || instance.app != Utils.getApp()) {
                instance = new SPUtils(name, mode);
                INSTANCES.put(name, instance);
            }
            return instance;
        }
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
