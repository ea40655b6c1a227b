/*
 * Dagger factory for UnderListModel: newInstance and the constructor just keep the three
 * providers, while get() delegates to createModel. That method obtains a repository manager, Gson
 * and Application from the providers on every call and returns a new model. The last two of these
 * are written in by UnderListModelInjector.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class UnderListModelFactory implements Factory {
    private final Provider<IRepositoryManager> repositoryManager;

    private final Provider<Gson> gson;

    private final Provider<Application> application;

    public UnderListModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson,
                                 Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    public static UnderListModelFactory newInstance(Provider<IRepositoryManager> repositoryManager,
                                                    Provider<Gson> gson, Provider<Application> application) {
        return new UnderListModelFactory(repositoryManager, gson, application);
    }

    public UnderListModel createModel() {
        // The constructor runs before injection, so gson and application are not yet set inside
        // it; anything needing them must wait until createModel returns.
        UnderListModel model = new UnderListModel(repositoryManager.get());
        UnderListModelInjector.injectGson(model, gson.get());
        UnderListModelInjector.injectApplication(model, application.get());
        return model;
    }

    @Override
    public Object get() {
        return createModel();
    }
}
