/*
 * Supplies UpdateContract.Model by taking an AboutModel from the provider and passing it through
 * AboutModule.bindAboutModel, which returns it unchanged. The raw Factory get() forwards to
 * provideAboutModel(), so callers receive an Object and must cast it.
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.UpdateContract;
import com.melridor.xinfinance.component.mine.mvp.model.AboutModel;

public final class AboutModelFactory implements Factory {
    private final AboutModule module;
    private final javax.inject.Provider<AboutModel> modelProvider;

    public AboutModelFactory(AboutModule module, javax.inject.Provider<AboutModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static AboutModelFactory create(AboutModule module, javax.inject.Provider<AboutModel> modelProvider) {
        return new AboutModelFactory(module, modelProvider);
    }

    public UpdateContract.Model provideAboutModel() {
        // Each call asks modelProvider again, so any caching comes from that provider. A null
        // result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.bindAboutModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideAboutModel();
    }
}
