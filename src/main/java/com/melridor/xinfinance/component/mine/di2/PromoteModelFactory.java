/*
 * Turns a PromoteModel from the provider into PayListContract.Model via
 * PromoteModule.bindPromoteModel, which returns its argument unchanged. DaggerPromoteComponent
 * wraps this factory in DoubleCheck, so there the conversion runs once per component.
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.PayListContract;
import com.melridor.xinfinance.component.mine.mvp.model.PromoteModel;

public final class PromoteModelFactory implements Factory {
    private final PromoteModule module;
    private final javax.inject.Provider<PromoteModel> modelProvider;

    public PromoteModelFactory(PromoteModule module, javax.inject.Provider<PromoteModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static PromoteModelFactory create(PromoteModule module, javax.inject.Provider<PromoteModel> modelProvider) {
        return new PromoteModelFactory(module, modelProvider);
    }

    public PayListContract.Model providePromoteModelContract() {
        // modelProvider is asked again on each call to this factory. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.bindPromoteModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return providePromoteModelContract();
    }
}
