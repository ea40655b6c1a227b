/*
 * Dagger factory that builds a new StrategyDetailModel on every get. It takes the repository
 * manager from its provider for the constructor, then sets Gson and Application through
 * StrategyDetailModelInjector.
 */
package com.melridor.xinfinance.component.strategy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StrategyDetailModelFactory implements Factory {
    /**
     * Each provider is read once per createModel call, not when the factory is built.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public StrategyDetailModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static equivalent of the constructor with the same three providers.
     */
    public static StrategyDetailModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new StrategyDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    // Builds the model and fills its injected fields
    public StrategyDetailModel createModel() {
        // The fields can only be set on a constructed instance, so construction comes first. No
        // instance is cached, so two calls give two separate models.
        StrategyDetailModel instance = new StrategyDetailModel(repositoryManagerProvider.get());
        StrategyDetailModelInjector.injectGson(instance, gsonProvider.get());
        StrategyDetailModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public Object get() {
        return createModel();
    }
}
