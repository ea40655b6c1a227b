/*
 * Adapts CreditCardBeforeApplyModule's model factory into a Factory of the loop-image contract's
 * Model. It wraps that factory and casts each result it returns.
 */
package com.melridor.xinfinance.component.creditcard.di.module;

import com.melridor.xinfinance.component.creditcard.dagger.CreditCardBeforeApplyModule;
import com.melridor.xinfinance.component.creditcard.dagger.CreditCardBeforeApplyModuleProvideModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.contract.LoopImageContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardBeforeApplyModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides CreditCardBeforeApplyModule's contract model, built on the CreditCardBeforeApplyModel
 * provider.
 */
public final class CreditCardBeforeApplyModuleModelFactory implements Factory<LoopImageContract.Model> {
    /**
     * Created once in the constructor from the module and model provider, so every get() goes
     * through the same delegate.
     */
    private final CreditCardBeforeApplyModuleProvideModelFactory delegate;

    private CreditCardBeforeApplyModuleModelFactory(CreditCardBeforeApplyModule module, Provider<CreditCardBeforeApplyModel> modelProvider) {
        this.delegate = CreditCardBeforeApplyModuleProvideModelFactory.create(module, modelProvider);
    }

    public static CreditCardBeforeApplyModuleModelFactory create(CreditCardBeforeApplyModule module, Provider<CreditCardBeforeApplyModel> modelProvider) {
        return new CreditCardBeforeApplyModuleModelFactory(module, modelProvider);
    }

    @Override
    public LoopImageContract.Model get() {
        // A checked cast, unlike the erased retyping in the other module wrappers: a result that
        // does not implement LoopImageContract.Model throws ClassCastException right here. Nothing
        // is cached, so each call asks the delegate again.
        return (LoopImageContract.Model) delegate.get();
    }
}
