/*
 * Exposes BannerBenefitModule's view factory as a provider of the simple-action contract's View2.
 */
package com.melridor.xinfinance.component.creditcard.di.module;

import com.melridor.xinfinance.component.creditcard.dagger.BannerBenefitModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.SimpleActionContract;

import javax.inject.Provider;

/**
 * The view stored in BannerBenefitModule.
 */
public final class BannerBenefitModuleProvideViewFactory {

    private BannerBenefitModuleProvideViewFactory() {
    }

    @SuppressWarnings("unchecked")
    public static Provider<SimpleActionContract.View2> provideView(BannerBenefitModule module) {
        // The unchecked double cast retypes the provider in place. get() still goes to the module
        // factory, and nothing is cached here.
        return (Provider<SimpleActionContract.View2>) (Provider<?>)
                com.melridor.xinfinance.component.creditcard.dagger.BannerBenefitModuleProvideViewFactory.create(module);
    }
}
