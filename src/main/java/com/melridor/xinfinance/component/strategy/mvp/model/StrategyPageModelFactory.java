/*
 * Dagger factory that builds a new StrategyPageModel on every get. It constructs the model with
 * the provided repository manager, then sets Gson and Application through
 * StrategyPageModelInjector.
 */
package com.melridor.xinfinance.component.strategy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StrategyPageModelFactory implements Factory {
    /**
     * Each provider is read once per createModel call, not when the factory is built.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public StrategyPageModelFactory(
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
    public static StrategyPageModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new StrategyPageModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    // Builds the model and fills its injected fields
    public StrategyPageModel createModel() {
        // The fields can only be set on a constructed instance, so construction comes first. No
        // instance is cached, so two calls give two separate models.
        StrategyPageModel instance = new StrategyPageModel(repositoryManagerProvider.get());
        StrategyPageModelInjector.injectGson(instance, gsonProvider.get());
        StrategyPageModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public Object get() {
        return createModel();
    }
}
