/*
 * Creates IntegralChangeModel instances from three stored providers. The private constructor
 * leaves the static create method as the only way to build the factory. Each get call asks every
 * provider again, then fills the model's gson and application fields once its constructor has
 * returned.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new IntegralChangeModel per get() and sets its gson and application.
 */
public final class IntegralChangeModelFactory implements Factory<IntegralChangeModel> {
    private final Provider<IRepositoryManager> repositoryManager;
    private final Provider<Gson> gson;
    private final Provider<Application> application;

    /**
     * Keeps the providers as given; none of them is called until get.
     */
    private IntegralChangeModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    public static IntegralChangeModelFactory create(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        return new IntegralChangeModelFactory(repositoryManager, gson, application);
    }

    @Override
    public IntegralChangeModel get() {
        // Only the repository manager is passed in, so gson and application are unset while the
        // constructor runs.
        IntegralChangeModel model = new IntegralChangeModel(repositoryManager.get());
        model.gson = gson.get();
        model.application = application.get();
        return model;
    }
}
