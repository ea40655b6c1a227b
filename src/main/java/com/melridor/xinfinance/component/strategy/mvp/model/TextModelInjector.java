/*
 * Static setters that fill TextModel's package-private Gson and Application fields. The factory
 * calls both right after construction.
 */
package com.melridor.xinfinance.component.strategy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class TextModelInjector {
    public static void injectGson(TextModel instance, Gson gson) {
        instance.mGson = gson;
    }

    public static void injectApplication(TextModel instance, Application application) {
        instance.mApplication = application;
    }
}
