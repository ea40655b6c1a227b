/*
 * Produces a SimpleActionContract.Model on each get call by pulling a BannerBenefitModel from the
 * held provider and routing it through the module's provideModel, rejecting a null result.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.SimpleActionContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.BannerBenefitModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BannerBenefitModuleProvideModelFactory implements Factory {
    private final BannerBenefitModule module;
    /**
     * Queried again each time provideModel runs, so whether one model is reused depends on this
     * provider.
     */
    private final Provider<BannerBenefitModel> provider;

    public BannerBenefitModuleProvideModelFactory(BannerBenefitModule module, Provider<BannerBenefitModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Equivalent to the constructor and caches nothing, so two calls give two separate factories.
     */
    public static BannerBenefitModuleProvideModelFactory create(BannerBenefitModule module, Provider<BannerBenefitModel> provider) {
        return new BannerBenefitModuleProvideModelFactory(module, provider);
    }

    /**
     * module.provideModel(provider.get());
     */
    public SimpleActionContract.Model provideModel() {
        // checkNotNull throws a NullPointerException with this message if the module returns null
        // instead of passing null on.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideModel();
    }
}
