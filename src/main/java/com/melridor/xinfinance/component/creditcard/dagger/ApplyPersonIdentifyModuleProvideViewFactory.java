package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.BannerContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the BannerContract view held by an ApplyPersonIdentifyModule through get or provideView,
 * and fails if that view is null.
 */
public final class ApplyPersonIdentifyModuleProvideViewFactory implements Factory {
    private final ApplyPersonIdentifyModule module;

    public ApplyPersonIdentifyModuleProvideViewFactory(ApplyPersonIdentifyModule module) {
        this.module = module;
    }

    public static ApplyPersonIdentifyModuleProvideViewFactory create(ApplyPersonIdentifyModule module) {
        return new ApplyPersonIdentifyModuleProvideViewFactory(module);
    }

    /**
     * module.provideView();
     */
    public BannerContract.View2 provideView() {
        // A null view handed to the module's constructor only surfaces here, as a
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns the same object as provideView, typed as Object to satisfy the raw Factory
        // interface.
        return provideView();
    }
}
