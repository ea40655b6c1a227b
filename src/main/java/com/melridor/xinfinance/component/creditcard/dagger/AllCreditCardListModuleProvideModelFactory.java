/*
 * Builds a CreditCardListContract.Model on each get call by fetching an AllCreditCardListModel
 * from the held provider and passing it through the module's provideModel, and rejects a null
 * result.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.AllCreditCardListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AllCreditCardListModuleProvideModelFactory implements Factory {
    private final AllCreditCardListModule module;
    /**
     * Queried again on every provideModel call, so whether callers share one model instance
     * depends on this provider.
     */
    private final Provider<AllCreditCardListModel> provider;

    public AllCreditCardListModuleProvideModelFactory(AllCreditCardListModule module, Provider<AllCreditCardListModel> provider) {
        // A null module or provider is accepted here and fails only when provideModel first runs.
        this.module = module;
        this.provider = provider;
    }

    public static AllCreditCardListModuleProvideModelFactory create(AllCreditCardListModule module, Provider<AllCreditCardListModel> provider) {
        return new AllCreditCardListModuleProvideModelFactory(module, provider);
    }

    /**
     * module.provideModel(provider.get());
     */
    public CreditCardListContract.Model provideModel() {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so a null is never handed on.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideModel();
    }
}
