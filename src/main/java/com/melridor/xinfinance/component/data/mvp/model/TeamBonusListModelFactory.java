/*
 * Builds TeamBonusListModel instances for Dagger. The constructor only stores three providers.
 * Each get() call runs createModel, which passes a repository manager to the model's constructor
 * and then sets its Gson and Application fields through TeamBonusListModelInjector. As a result
 * every call yields a new model and queries each provider again.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class TeamBonusListModelFactory implements Factory {
    private final Provider<IRepositoryManager> repositoryManager;

    private final Provider<Gson> gson;

    private final Provider<Application> application;

    public TeamBonusListModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson,
                                     Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    public static TeamBonusListModelFactory newInstance(Provider<IRepositoryManager> repositoryManager,
                                                        Provider<Gson> gson, Provider<Application> application) {
        return new TeamBonusListModelFactory(repositoryManager, gson, application);
    }

    /**
     * Both fields are set after the constructor returns, so code in the model's constructor sees
     * gson and application not yet set.
     */
    public TeamBonusListModel createModel() {
        TeamBonusListModel model = new TeamBonusListModel(repositoryManager.get());
        TeamBonusListModelInjector.injectGson(model, gson.get());
        TeamBonusListModelInjector.injectApplication(model, application.get());
        return model;
    }

    @Override
    public Object get() {
        return createModel();
    }
}
