/*
 * Supplies an EmptyContract.Model. It takes a DataRankModel from the provider and returns it
 * through DataRankModule unchanged. Preconditions.checkNotNull throws a NullPointerException with
 * the message if that value is null.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.EmptyContract;
import com.melridor.xinfinance.component.data.mvp.model.DataRankModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataRankModelFactory implements Factory {

    private final DataRankModule module;

    private final Provider<DataRankModel> modelProvider;

    public DataRankModelFactory(DataRankModule module, Provider<DataRankModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static DataRankModelFactory create(DataRankModule module, Provider<DataRankModel> modelProvider) {
        return new DataRankModelFactory(module, modelProvider);
    }

    /**
     * The provider is consulted on each call, not cached, so the result follows the provider's own
     * scoping.
     */
    public EmptyContract.Model provideDataRankModel() {
        return Preconditions.checkNotNull(module.provideDataRankModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Factory is used without a type argument, so get() returns Object, and callers cast it to
     * EmptyContract.Model.
     */
    @Override
    public Object get() {
        return provideDataRankModel();
    }
}
