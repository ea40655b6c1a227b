/*
 * Produces a LoopImageContract.Model on each get call by pulling a CreditCardBeforeApplyModel from
 * the held provider and routing it through the module's provideModel, rejecting a null result.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.LoopImageContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardBeforeApplyModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreditCardBeforeApplyModuleProvideModelFactory implements Factory {
    private final CreditCardBeforeApplyModule module;
    /**
     * Asked anew every time provideModel runs, so whether callers share one model instance is
     * decided by this provider.
     */
    private final Provider<CreditCardBeforeApplyModel> provider;

    public CreditCardBeforeApplyModuleProvideModelFactory(CreditCardBeforeApplyModule module, Provider<CreditCardBeforeApplyModel> provider) {
        // No null checks here; a null module or provider only fails when provideModel first runs.
        this.module = module;
        this.provider = provider;
    }

    public static CreditCardBeforeApplyModuleProvideModelFactory create(CreditCardBeforeApplyModule module, Provider<CreditCardBeforeApplyModel> provider) {
        // Same as calling the constructor, with no caching, so every call yields a fresh factory.
        return new CreditCardBeforeApplyModuleProvideModelFactory(module, provider);
    }

    /**
     * module.provideModel(provider.get());
     */
    public LoopImageContract.Model provideModel() {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so callers receive a model or an exception.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideModel();
    }
}
