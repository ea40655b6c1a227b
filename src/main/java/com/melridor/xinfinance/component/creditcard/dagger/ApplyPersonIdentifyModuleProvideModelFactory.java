/*
 * Builds a BannerContract.Model on each get call by taking an ApplyPersonIdentifyModel from the
 * held provider and passing it through the module's provideModel, and rejects a null result.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.BannerContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.ApplyPersonIdentifyModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplyPersonIdentifyModuleProvideModelFactory implements Factory {
    private final ApplyPersonIdentifyModule module;
    /**
     * Read on every provideModel call, so sharing of model instances across calls is decided by
     * this provider.
     */
    private final Provider<ApplyPersonIdentifyModel> provider;

    public ApplyPersonIdentifyModuleProvideModelFactory(ApplyPersonIdentifyModule module, Provider<ApplyPersonIdentifyModel> provider) {
        // Neither argument is checked here; a null one fails only when provideModel first runs.
        this.module = module;
        this.provider = provider;
    }

    public static ApplyPersonIdentifyModuleProvideModelFactory create(ApplyPersonIdentifyModule module, Provider<ApplyPersonIdentifyModel> provider) {
        return new ApplyPersonIdentifyModuleProvideModelFactory(module, provider);
    }

    /**
     * module.provideModel(provider.get());
     */
    public BannerContract.Model provideModel() {
        // checkNotNull throws a NullPointerException carrying this message when the module yields
        // null, so callers get a value or an exception.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideModel();
    }
}
