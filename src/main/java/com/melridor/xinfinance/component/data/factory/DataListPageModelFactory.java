/*
 * Supplies a DataListContract.Model. It takes a DataListPageModel from the provider and returns it
 * through DataListPageModule unchanged. A null from the module makes Preconditions.checkNotNull
 * throw, so callers never receive null from this factory.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.DataListContract;
import com.melridor.xinfinance.component.data.mvp.model.DataListPageModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataListPageModelFactory implements Factory {

    private final DataListPageModule module;

    private final Provider<DataListPageModel> modelProvider;

    public DataListPageModelFactory(DataListPageModule module, Provider<DataListPageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static DataListPageModelFactory create(DataListPageModule module, Provider<DataListPageModel> modelProvider) {
        return new DataListPageModelFactory(module, modelProvider);
    }

    /**
     * The provider is asked on every call rather than once. If the module yields null,
     * checkNotNull throws a NullPointerException with the message.
     */
    public DataListContract.Model provideDataListPageModel() {
        return Preconditions.checkNotNull(module.provideDataListPageModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * get() returns Object because Factory has no type argument here, so the caller casts the
     * result to DataListContract.Model.
     */
    @Override
    public Object get() {
        return provideDataListPageModel();
    }
}
