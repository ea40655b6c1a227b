/*
 * Exposes ApplyPersonIdentifyModule's view factory as a provider of the banner contract's View2.
 */
package com.melridor.xinfinance.component.creditcard.di.module;

import com.melridor.xinfinance.component.creditcard.dagger.ApplyPersonIdentifyModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.BannerContract;

import javax.inject.Provider;

/**
 * The view stored in ApplyPersonIdentifyModule.
 */
public final class ApplyPersonIdentifyModuleProvideViewFactory {

    private ApplyPersonIdentifyModuleProvideViewFactory() {
    }

    @SuppressWarnings("unchecked")
    public static Provider<BannerContract.View2> provideView(ApplyPersonIdentifyModule module) {
        // The double cast retypes the provider without any runtime check; each get() on the result
        // runs the module factory's get().
        return (Provider<BannerContract.View2>) (Provider<?>)
                com.melridor.xinfinance.component.creditcard.dagger.ApplyPersonIdentifyModuleProvideViewFactory.create(module);
    }
}
