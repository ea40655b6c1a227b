package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.ApplyCardContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by an ApplyCardPersonListModule through get or provideView, and fails if
 * that view is null.
 */
public final class ApplyCardPersonListModuleProvideViewFactory implements Factory {
    private final ApplyCardPersonListModule module;

    public ApplyCardPersonListModuleProvideViewFactory(ApplyCardPersonListModule module) {
        this.module = module;
    }

    public static ApplyCardPersonListModuleProvideViewFactory create(ApplyCardPersonListModule module) {
        return new ApplyCardPersonListModuleProvideViewFactory(module);
    }

    /**
     * module.provideView();
     */
    public ApplyCardContract.View2 provideView() {
        // A null view passed to the module constructor is caught only here, as a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Same object as provideView, typed as Object for the raw Factory interface.
        return provideView();
    }
}
