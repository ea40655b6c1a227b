package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.SimpleActionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the SimpleActionContract view held by a BannerBenefitModule through get or provideView,
 * and fails if that view is null.
 */
public final class BannerBenefitModuleProvideViewFactory implements Factory {
    private final BannerBenefitModule module;

    public BannerBenefitModuleProvideViewFactory(BannerBenefitModule module) {
        this.module = module;
    }

    public static BannerBenefitModuleProvideViewFactory create(BannerBenefitModule module) {
        return new BannerBenefitModuleProvideViewFactory(module);
    }

    /**
     * module.provideView();
     */
    public SimpleActionContract.View2 provideView() {
        // A null view given to the module's constructor is only detected here, as a
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Same object as provideView, typed as Object for the raw Factory interface.
        return provideView();
    }
}
