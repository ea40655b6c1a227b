/*
 * Creates AllCreditCardListModel instances from three providers: the repository manager through
 * the constructor, then Gson and Application as fields.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AllCreditCardListModel per get() and sets its gson and application.
 */
public final class AllCreditCardListModelFactory implements Factory<AllCreditCardListModel> {
    private final Provider<IRepositoryManager> repositoryManager;
    private final Provider<Gson> gson;
    private final Provider<Application> application;

    private AllCreditCardListModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    /**
     * The credit card list component passes AppComponent method references here and wraps the
     * result in DoubleCheck, so in that component only one model is built.
     */
    public static AllCreditCardListModelFactory create(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        return new AllCreditCardListModelFactory(repositoryManager, gson, application);
    }

    @Override
    public AllCreditCardListModel get() {
        // This class itself makes a new model on every get(), with fresh calls to all three
        // providers.
        AllCreditCardListModel model = new AllCreditCardListModel(repositoryManager.get());
        // Field assignment follows construction, so gson and application are not yet set while the
        // constructor runs.
        model.gson = gson.get();
        model.application = application.get();
        return model;
    }
}
