/*
 * Creates BannerBenefitModel instances from three providers, using the repository manager for the
 * constructor and setting Gson and Application as fields after it.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BannerBenefitModel per get() and sets its gson and application.
 */
public final class BannerBenefitModelFactory implements Factory<BannerBenefitModel> {
    private final Provider<IRepositoryManager> repositoryManager;
    private final Provider<Gson> gson;
    private final Provider<Application> application;

    private BannerBenefitModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    public static BannerBenefitModelFactory create(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
        return new BannerBenefitModelFactory(repositoryManager, gson, application);
    }

    @Override
    public BannerBenefitModel get() {
        // Each get() returns a new model built from fresh provider calls; one shared model needs a
        // caching provider around this factory.
        BannerBenefitModel model = new BannerBenefitModel(repositoryManager.get());
        // The constructor runs before this assignment, so gson and application are not available
        // inside it.
        model.gson = gson.get();
        model.application = application.get();
        return model;
    }
}
