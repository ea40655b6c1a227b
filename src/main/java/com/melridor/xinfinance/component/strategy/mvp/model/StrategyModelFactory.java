/*
 * Dagger factory that makes a new StrategyModel on each get. It passes the provided repository
 * manager to the constructor, then fills Gson and Application through StrategyModelInjector.
 */
package com.melridor.xinfinance.component.strategy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StrategyModelFactory implements Factory {
    /**
     * Providers are kept rather than their values, so each createModel call asks them again.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public StrategyModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static equivalent of calling the constructor with the same three providers.
     */
    public static StrategyModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new StrategyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    // Builds the model and fills its injected fields
    public StrategyModel createModel() {
        // Fields are injected only after construction. Nothing is cached, so a caller needing one
        // shared model must hold on to the result.
        StrategyModel instance = new StrategyModel(repositoryManagerProvider.get());
        StrategyModelInjector.injectGson(instance, gsonProvider.get());
        StrategyModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public Object get() {
        return createModel();
    }
}
