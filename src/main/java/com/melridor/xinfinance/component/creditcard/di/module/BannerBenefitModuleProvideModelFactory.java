/*
 * Exposes the model factory for BannerBenefitModule as a provider of the simple-action contract's
 * Model. Its only entry point is the static method.
 */
package com.melridor.xinfinance.component.creditcard.di.module;

import com.melridor.xinfinance.component.creditcard.dagger.BannerBenefitModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.SimpleActionContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.BannerBenefitModel;

import javax.inject.Provider;

/**
 * BannerBenefitModule's contract model, built on the BannerBenefitModel provider.
 */
public final class BannerBenefitModuleProvideModelFactory {

    private BannerBenefitModuleProvideModelFactory() {
    }

    @SuppressWarnings("unchecked")
    public static Provider<SimpleActionContract.Model> provideModel(BannerBenefitModule module, Provider<BannerBenefitModel> modelProvider) {
        // The cast through Provider<?> changes only the static type. Under erasure no check runs
        // here, so a mismatch shows up as a ClassCastException wherever the model is read.
        return (Provider<SimpleActionContract.Model>) (Provider<?>)
                com.melridor.xinfinance.component.creditcard.dagger.BannerBenefitModuleProvideModelFactory.create(module, modelProvider);
    }
}
