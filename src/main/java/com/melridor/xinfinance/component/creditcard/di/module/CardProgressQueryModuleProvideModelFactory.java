/*
 * Exposes the model factory for CardProgressQueryModule as a provider of the card-query contract's
 * Model. A private constructor blocks instances.
 */
package com.melridor.xinfinance.component.creditcard.di.module;

import com.melridor.xinfinance.component.creditcard.dagger.CardProgressQueryModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardQueryContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CardProgressQueryModel;

import javax.inject.Provider;

/**
 * CardProgressQueryModule's contract model, built on the CardProgressQueryModel provider.
 */
public final class CardProgressQueryModuleProvideModelFactory {

    private CardProgressQueryModuleProvideModelFactory() {
    }

    @SuppressWarnings("unchecked")
    public static Provider<CardQueryContract.Model> provideModel(CardProgressQueryModule module, Provider<CardProgressQueryModel> modelProvider) {
        // Provider<?> is the bridge that allows the generic retyping. Erasure skips any check, so
        // a wrong type appears as a ClassCastException only when the model is used.
        return (Provider<CardQueryContract.Model>) (Provider<?>)
                com.melridor.xinfinance.component.creditcard.dagger.CardProgressQueryModuleProvideModelFactory.create(module, modelProvider);
    }
}
