/*
 * Creates AddCreditCardListModel instances from three providers. The repository manager goes to
 * the constructor, and Gson and Application are assigned to fields afterwards.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AddCreditCardListModel per get() and sets its gson and application.
 */
public final class AddCreditCardListModelFactory implements Factory<AddCreditCardListModel> {
    /**
     * Each provider is asked again on every get(), so what they return decides whether models
     * share these objects.
     */
    private final Provider<IRepositoryManager> repositoryManager;
    private final Provider<Gson> gson;
    private final Provider<Application> application;

    private AddCreditCardListModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    public static AddCreditCardListModelFactory create(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        return new AddCreditCardListModelFactory(repositoryManager, gson, application);
    }

    @Override
    public AddCreditCardListModel get() {
        // Every call builds a fresh model; sharing one model must be arranged by whoever calls
        // get().
        AddCreditCardListModel model = new AddCreditCardListModel(repositoryManager.get());
        // gson and application are set only after the constructor returns, so they are not yet
        // assigned while it runs.
        model.gson = gson.get();
        model.application = application.get();
        return model;
    }
}
