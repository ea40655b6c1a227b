/*
 * Supplies a LockListContract.Model. It takes a LockListModel from the provider and returns it
 * through LockListModule unchanged. If the value is null, checkNotNull throws a
 * NullPointerException with the message.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.LockListContract;
import com.melridor.xinfinance.component.data.mvp.model.LockListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LockListModelFactory implements Factory {

    private final LockListModule module;

    private final Provider<LockListModel> modelProvider;

    public LockListModelFactory(LockListModule module, Provider<LockListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static LockListModelFactory create(LockListModule module, Provider<LockListModel> modelProvider) {
        return new LockListModelFactory(module, modelProvider);
    }

    /**
     * The provider is asked on each call rather than once, so a new object per call depends on
     * that provider.
     */
    public LockListContract.Model provideLockListModel() {
        return Preconditions.checkNotNull(module.provideLockListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Factory has no type argument here, so get() returns Object; cast the result to
     * LockListContract.Model.
     */
    @Override
    public Object get() {
        return provideLockListModel();
    }
}
