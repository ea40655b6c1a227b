/*
 * Adapts CreditCardInfoModule to Dagger's Factory: create wraps a module, and each get asks that
 * module for its view, throwing a NullPointerException with a message if the view is null.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailWithIdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view stored in CreditCardInfoModule.
 */
public final class CreditCardInfoViewFactory implements Factory<CreditCardDetailWithIdContract.View2> {
    private final CreditCardInfoModule module;

    /**
     * The constructor is private, so instances come only from create.
     */
    private CreditCardInfoViewFactory(CreditCardInfoModule module) {
        this.module = module;
    }

    public static CreditCardInfoViewFactory create(CreditCardInfoModule module) {
        return new CreditCardInfoViewFactory(module);
    }

    @Override
    public CreditCardDetailWithIdContract.View2 get() {
        // The module is asked on every call, and since it never reassigns its view, each get
        // returns the same instance.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
