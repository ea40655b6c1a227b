/*
 * Dagger factory that serves the LoopImageContract view held by a CreditCardBeforeApplyModule. The
 * static create wraps a module, and each get call asks that module for its view.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.LoopImageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view stored in CreditCardBeforeApplyModule.
 */
public final class ModuleViewFactory implements Factory<LoopImageContract.View2> {
    private final CreditCardBeforeApplyModule module;

    private ModuleViewFactory(CreditCardBeforeApplyModule module) {
        this.module = module;
    }

    public static ModuleViewFactory create(CreditCardBeforeApplyModule module) {
        return new ModuleViewFactory(module);
    }

    @Override
    public LoopImageContract.View2 get() {
        // A null view makes this throw NullPointerException with the message below rather than
        // return null.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
