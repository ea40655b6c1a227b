/*
 * Dagger factory that serves the HotCardListContract view held by a CreditCardListModule. The
 * static create wraps a module, and each get call asks that module for its view and refuses to
 * pass on a null result.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.HotCardListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view stored in CreditCardListModule.
 */
public final class CreditCardListViewFactory implements Factory<HotCardListContract.View2> {
    private final CreditCardListModule module;

    private CreditCardListViewFactory(CreditCardListModule module) {
        this.module = module;
    }

    public static CreditCardListViewFactory create(CreditCardListModule module) {
        return new CreditCardListViewFactory(module);
    }

    @Override
    public HotCardListContract.View2 get() {
        // If provideView returns null, this throws NullPointerException carrying the message below
        // instead of handing null to the caller.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
