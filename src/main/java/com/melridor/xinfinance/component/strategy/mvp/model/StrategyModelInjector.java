/*
 * Static setters that fill StrategyModel's package-private Gson and Application fields. The
 * factory calls both right after construction.
 */
package com.melridor.xinfinance.component.strategy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class StrategyModelInjector {
    public static void injectGson(StrategyModel instance, Gson gson) {
        instance.mGson = gson;
    }

    public static void injectApplication(StrategyModel instance, Application application) {
        instance.mApplication = application;
    }
}
