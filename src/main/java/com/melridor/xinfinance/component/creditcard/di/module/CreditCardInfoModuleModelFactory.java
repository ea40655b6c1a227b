/*
 * Supplies CreditCardInfoModule's contract model on each get() by passing the CreditCardInfoModel
 * provider's value into the module's provideModel.
 */
package com.melridor.xinfinance.component.creditcard.di.module;

import com.melridor.xinfinance.component.creditcard.dagger.CreditCardInfoModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailWithIdContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides CreditCardInfoModule's contract model, built on the CreditCardInfoModel provider.
 */
public final class CreditCardInfoModuleModelFactory implements Factory<CreditCardDetailWithIdContract.Model> {
    /**
     * Stored as given; create() does no null check, so a null module or provider fails only at
     * get().
     */
    private final CreditCardInfoModule module;
    private final Provider<CreditCardInfoModel> modelProvider;

    private CreditCardInfoModuleModelFactory(CreditCardInfoModule module, Provider<CreditCardInfoModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static CreditCardInfoModuleModelFactory create(CreditCardInfoModule module, Provider<CreditCardInfoModel> modelProvider) {
        return new CreditCardInfoModuleModelFactory(module, modelProvider);
    }

    @Override
    public CreditCardDetailWithIdContract.Model get() {
        // Pulls a model from modelProvider, which may or may not cache it, and hands it to
        // provideModel. If the module returns null, this throws NullPointerException with this
        // message. Nothing is cached, so every get() repeats both calls.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
