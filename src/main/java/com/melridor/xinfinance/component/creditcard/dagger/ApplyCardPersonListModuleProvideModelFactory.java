/*
 * Builds an ApplyCardContract.Model on each get call by taking an ApplyCardPersonListModel from
 * the held provider and routing it through the module's provideModel, rejecting a null result.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.ApplyCardContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.ApplyCardPersonListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplyCardPersonListModuleProvideModelFactory implements Factory {
    private final ApplyCardPersonListModule module;
    /**
     * Asked afresh on every provideModel call; whether each call gets a new model depends on this
     * provider, not on this class.
     */
    private final Provider<ApplyCardPersonListModel> provider;

    public ApplyCardPersonListModuleProvideModelFactory(ApplyCardPersonListModule module, Provider<ApplyCardPersonListModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Does the same as the constructor and caches nothing, so each call returns a new factory.
     */
    public static ApplyCardPersonListModuleProvideModelFactory create(ApplyCardPersonListModule module, Provider<ApplyCardPersonListModel> provider) {
        return new ApplyCardPersonListModuleProvideModelFactory(module, provider);
    }

    /**
     * module.provideModel(provider.get());
     */
    public ApplyCardContract.Model provideModel() {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // rather than passing null on.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideModel();
    }
}
