/*
 * Sets the gson and application fields of a WalletBillListModel directly; the factory calls these
 * only after the model is constructed.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class WalletBillListModelInjector {
    public static void injectGson(WalletBillListModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(WalletBillListModel instance, Application application) {
        instance.application = application;
    }
}
