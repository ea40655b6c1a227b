/*
 * Creates ApplyPersonIdentifyModel instances: the repository manager from its provider feeds the
 * constructor, and the Gson and Application provider values are written into fields next.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ApplyPersonIdentifyModel per get() and sets its gson and application.
 */
public final class ApplyPersonIdentifyModelFactory implements Factory<ApplyPersonIdentifyModel> {
    private final Provider<IRepositoryManager> repositoryManager;
    private final Provider<Gson> gson;
    private final Provider<Application> application;

    private ApplyPersonIdentifyModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    public static ApplyPersonIdentifyModelFactory create(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        return new ApplyPersonIdentifyModelFactory(repositoryManager, gson, application);
    }

    @Override
    public ApplyPersonIdentifyModel get() {
        // A separate model comes out of every call, and all three providers are consulted each
        // time; any caching must wrap this factory.
        ApplyPersonIdentifyModel model = new ApplyPersonIdentifyModel(repositoryManager.get());
        // Set after the constructor returns, so during construction gson and application are still
        // unassigned.
        model.gson = gson.get();
        model.application = application.get();
        return model;
    }
}
