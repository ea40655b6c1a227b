/*
 * Creates NoIdentifyApplyCardModel instances from three stored providers. The constructor is
 * private, so only the static create method can build the factory. Each get call asks every
 * provider again and sets the model's gson and application fields after the model's constructor
 * has returned.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new NoIdentifyApplyCardModel per get() and sets its gson and application.
 */
public final class NoIdentifyApplyCardModelFactory implements Factory<NoIdentifyApplyCardModel> {
    private final Provider<IRepositoryManager> repositoryManager;
    private final Provider<Gson> gson;
    private final Provider<Application> application;

    /**
     * Stores the providers as given and calls none of them before get.
     */
    private NoIdentifyApplyCardModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    public static NoIdentifyApplyCardModelFactory create(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        return new NoIdentifyApplyCardModelFactory(repositoryManager, gson, application);
    }

    @Override
    public NoIdentifyApplyCardModel get() {
        // The repository manager is the only constructor argument, so gson and application are
        // still unset inside the model's constructor.
        NoIdentifyApplyCardModel model = new NoIdentifyApplyCardModel(repositoryManager.get());
        model.gson = gson.get();
        model.application = application.get();
        return model;
    }
}
