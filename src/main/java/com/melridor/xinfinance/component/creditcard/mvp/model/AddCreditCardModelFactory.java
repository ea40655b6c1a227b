/*
 * Creates AddCreditCardModel instances from a repository-manager provider passed to the
 * constructor, plus Gson and Application providers whose values are set as fields after
 * construction.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AddCreditCardModel per get() and sets its gson and application.
 */
public final class AddCreditCardModelFactory implements Factory<AddCreditCardModel> {
    private final Provider<IRepositoryManager> repositoryManager;
    private final Provider<Gson> gson;
    private final Provider<Application> application;

    private AddCreditCardModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    public static AddCreditCardModelFactory create(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        return new AddCreditCardModelFactory(repositoryManager, gson, application);
    }

    @Override
    public AddCreditCardModel get() {
        // A new model on each get(), with all three providers queried again, so no instance is
        // reused here.
        AddCreditCardModel model = new AddCreditCardModel(repositoryManager.get());
        // Assigned after the constructor finishes, so the constructor itself runs before gson and
        // application are set.
        model.gson = gson.get();
        model.application = application.get();
        return model;
    }
}
