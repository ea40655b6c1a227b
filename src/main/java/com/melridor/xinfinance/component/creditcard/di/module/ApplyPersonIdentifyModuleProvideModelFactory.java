/*
 * Exposes the model factory for ApplyPersonIdentifyModule as a provider of the banner contract's
 * Model. The private constructor leaves the static method as the only entry point.
 */
package com.melridor.xinfinance.component.creditcard.di.module;

import com.melridor.xinfinance.component.creditcard.dagger.ApplyPersonIdentifyModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.BannerContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.ApplyPersonIdentifyModel;

import javax.inject.Provider;

/**
 * ApplyPersonIdentifyModule's contract model, built on the ApplyPersonIdentifyModel provider.
 */
public final class ApplyPersonIdentifyModuleProvideModelFactory {

    private ApplyPersonIdentifyModuleProvideModelFactory() {
    }

    @SuppressWarnings("unchecked")
    public static Provider<BannerContract.Model> provideModel(ApplyPersonIdentifyModule module, Provider<ApplyPersonIdentifyModel> modelProvider) {
        // Going through Provider<?> lets the generic type change. Erasure means nothing is checked
        // here, so a wrong type would surface as a ClassCastException where the model is used.
        return (Provider<BannerContract.Model>) (Provider<?>)
                com.melridor.xinfinance.component.creditcard.dagger.ApplyPersonIdentifyModuleProvideModelFactory.create(module, modelProvider);
    }
}
