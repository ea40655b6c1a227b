/*
 * Supplies CreditCardListModule's contract model on each get() by giving the module the current
 * CreditCardListModel from its provider.
 */
package com.melridor.xinfinance.component.creditcard.di.module;

import com.melridor.xinfinance.component.creditcard.dagger.CreditCardListModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.HotCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides CreditCardListModule's contract model, built on the CreditCardListModel provider.
 */
public final class CreditCardListModuleModelFactory implements Factory<HotCardListContract.Model> {
    /**
     * Kept unchecked; a null here surfaces as a NullPointerException on the first get().
     */
    private final CreditCardListModule module;
    private final Provider<CreditCardListModel> modelProvider;

    private CreditCardListModuleModelFactory(CreditCardListModule module, Provider<CreditCardListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static CreditCardListModuleModelFactory create(CreditCardListModule module, Provider<CreditCardListModel> modelProvider) {
        return new CreditCardListModuleModelFactory(module, modelProvider);
    }

    @Override
    public HotCardListContract.Model get() {
        // Each call takes a model from modelProvider and asks the module to adapt it. A null from
        // provideModel is turned into a NullPointerException carrying this message, and no result
        // is cached between calls.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
