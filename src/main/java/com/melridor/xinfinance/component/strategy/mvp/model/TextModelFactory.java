/*
 * Dagger factory that builds a new TextModel on every get. It constructs the model with the
 * provided repository manager, then sets Gson and Application through TextModelInjector.
 */
package com.melridor.xinfinance.component.strategy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TextModelFactory implements Factory {
    /**
     * Providers are kept rather than their values, so each createModel call asks them again.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public TextModelFactory(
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
    public static TextModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new TextModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    // Builds the model and fills its injected fields
    public TextModel createModel() {
        // Fields are injected only after construction. Nothing is cached, so a caller needing one
        // shared model must hold on to the result.
        TextModel instance = new TextModel(repositoryManagerProvider.get());
        TextModelInjector.injectGson(instance, gsonProvider.get());
        TextModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public Object get() {
        return createModel();
    }
}
