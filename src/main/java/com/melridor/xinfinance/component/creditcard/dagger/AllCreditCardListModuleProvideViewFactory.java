/*
 * Hands out the view stored in an AllCreditCardListModule through get or provideView, and fails if
 * that stored view is null.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllCreditCardListModuleProvideViewFactory implements Factory {
    private final AllCreditCardListModule module;

    public AllCreditCardListModuleProvideViewFactory(AllCreditCardListModule module) {
        this.module = module;
    }

    public static AllCreditCardListModuleProvideViewFactory create(AllCreditCardListModule module) {
        return new AllCreditCardListModuleProvideViewFactory(module);
    }

    /**
     * module.provideView();
     */
    public CreditCardListContract.View2 provideView() {
        // A null view given to the module's constructor shows up here as a NullPointerException,
        // not when the module is built.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns the same object as provideView, typed as Object to fit the raw Factory
        // interface.
        return provideView();
    }
}
