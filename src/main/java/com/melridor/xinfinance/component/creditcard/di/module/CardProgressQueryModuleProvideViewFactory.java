/*
 * Exposes CardProgressQueryModule's view factory as a provider of the card-query contract's View2.
 */
package com.melridor.xinfinance.component.creditcard.di.module;

import com.melridor.xinfinance.component.creditcard.dagger.CardProgressQueryModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardQueryContract;

import javax.inject.Provider;

/**
 * The view stored in CardProgressQueryModule.
 */
public final class CardProgressQueryModuleProvideViewFactory {

    private CardProgressQueryModuleProvideViewFactory() {
    }

    @SuppressWarnings("unchecked")
    public static Provider<CardQueryContract.View2> provideView(CardProgressQueryModule module) {
        // Retypes the provider through Provider<?> with no runtime check; each get() is answered
        // by the module factory, uncached.
        return (Provider<CardQueryContract.View2>) (Provider<?>)
                com.melridor.xinfinance.component.creditcard.dagger.CardProgressQueryModuleProvideViewFactory.create(module);
    }
}
