package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.CardQueryContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the CardQueryContract view held by a CardProgressQueryModule through get or provideView,
 * and fails if that view is null.
 */
public final class CardProgressQueryModuleProvideViewFactory implements Factory {
    private final CardProgressQueryModule module;

    public CardProgressQueryModuleProvideViewFactory(CardProgressQueryModule module) {
        this.module = module;
    }

    public static CardProgressQueryModuleProvideViewFactory create(CardProgressQueryModule module) {
        return new CardProgressQueryModuleProvideViewFactory(module);
    }

    /**
     * module.provideView();
     */
    public CardQueryContract.View2 provideView() {
        // A null view passed to the module's constructor surfaces only here, as a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns the same object as provideView, typed as Object for the raw Factory interface.
        return provideView();
    }
}
