/*
 * Supplies a DataListByTypeContract.Model. It takes a DataSearchModel from the provider and
 * returns it through DataSearchModule unchanged. The null check means a missing model fails at the
 * request with a clear message.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.DataListByTypeContract;
import com.melridor.xinfinance.component.data.mvp.model.DataSearchModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSearchModelFactory implements Factory {

    private final DataSearchModule module;

    private final Provider<DataSearchModel> modelProvider;

    public DataSearchModelFactory(DataSearchModule module, Provider<DataSearchModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static DataSearchModelFactory create(DataSearchModule module, Provider<DataSearchModel> modelProvider) {
        return new DataSearchModelFactory(module, modelProvider);
    }

    /**
     * Looks up the provider anew on every call, then checks the module's result. A null result
     * throws a NullPointerException.
     */
    public DataListByTypeContract.Model provideDataSearchModel() {
        return Preconditions.checkNotNull(module.provideDataSearchModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * get() returns Object because Factory has no type argument; cast the result to
     * DataListByTypeContract.Model.
     */
    @Override
    public Object get() {
        return provideDataSearchModel();
    }
}
