/*
 * Static setters for gson and application on an already-built AddCreditCardListDetailModel; the
 * private constructor prevents instances.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Sets AddCreditCardListDetailModel's package-private gson and application fields.
 */
public final class AddCreditCardListDetailModel_MembersInjector {

    private AddCreditCardListDetailModel_MembersInjector() {
    }

    public static void injectGson(AddCreditCardListDetailModel instance, Gson gson) {
        // A null instance throws NullPointerException, while a null gson is stored as is.
        instance.gson = gson;
    }

    public static void injectApplication(AddCreditCardListDetailModel instance, Application application) {
        instance.application = application;
    }
}
