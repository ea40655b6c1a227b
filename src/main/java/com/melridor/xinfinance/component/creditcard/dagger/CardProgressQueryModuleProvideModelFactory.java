/*
 * Builds a CardQueryContract.Model on each get call by taking a CardProgressQueryModel from the
 * held provider and passing it through the module's provideModel, and rejects a null result.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.CardQueryContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CardProgressQueryModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardProgressQueryModuleProvideModelFactory implements Factory {
    private final CardProgressQueryModule module;
    /**
     * Read on every provideModel call; reuse of model instances across calls rests with this
     * provider.
     */
    private final Provider<CardProgressQueryModel> provider;

    public CardProgressQueryModuleProvideModelFactory(CardProgressQueryModule module, Provider<CardProgressQueryModel> provider) {
        // Neither argument is checked here; a null one fails only when provideModel is first
        // called.
        this.module = module;
        this.provider = provider;
    }

    public static CardProgressQueryModuleProvideModelFactory create(CardProgressQueryModule module, Provider<CardProgressQueryModel> provider) {
        return new CardProgressQueryModuleProvideModelFactory(module, provider);
    }

    /**
     * module.provideModel(provider.get());
     */
    public CardQueryContract.Model provideModel() {
        // When the module returns null, checkNotNull throws a NullPointerException carrying this
        // message, so a null never reaches callers.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideModel();
    }
}
