/*
 * Writes Gson and Application straight into the fields of an already constructed
 * TeamBonusListModel; createModel calls both right after construction.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class TeamBonusListModelInjector {
    public static void injectGson(TeamBonusListModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(TeamBonusListModel instance, Application application) {
        instance.application = application;
    }
}
