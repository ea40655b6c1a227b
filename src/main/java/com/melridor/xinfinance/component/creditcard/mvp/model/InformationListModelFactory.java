/*
 * Creates InformationListModel instances from three stored providers. The private constructor
 * leaves the static create method as the only way to build the factory. On each get call every
 * provider is asked again, and the model's gson and application fields are filled after its
 * constructor returns.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new InformationListModel per get() and sets its gson and application.
 */
public final class InformationListModelFactory implements Factory<InformationListModel> {
    private final Provider<IRepositoryManager> repositoryManager;
    private final Provider<Gson> gson;
    private final Provider<Application> application;

    /**
     * Keeps the providers as given; none is called until get.
     */
    private InformationListModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    public static InformationListModelFactory create(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        return new InformationListModelFactory(repositoryManager, gson, application);
    }

    @Override
    public InformationListModel get() {
        // The constructor receives only the repository manager, so gson and application are still
        // unset while it runs.
        InformationListModel model = new InformationListModel(repositoryManager.get());
        model.gson = gson.get();
        model.application = application.get();
        return model;
    }
}
