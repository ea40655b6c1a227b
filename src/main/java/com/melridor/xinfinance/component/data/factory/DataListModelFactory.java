/*
 * Supplies a DataExtendCountContract.Model. It takes a DataListModel from the provider and passes
 * it through DataListModule.provideDataListModel, which returns it unchanged. The result is
 * checked for null before it is handed out.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.DataExtendCountContract;
import com.melridor.xinfinance.component.data.mvp.model.DataListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataListModelFactory implements Factory {

    private final DataListModule module;

    private final Provider<DataListModel> modelProvider;

    public DataListModelFactory(DataListModule module, Provider<DataListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static DataListModelFactory create(DataListModule module, Provider<DataListModel> modelProvider) {
        return new DataListModelFactory(module, modelProvider);
    }

    /**
     * Asks the provider again on every call, so each result is whatever the provider gives for
     * that request. If the module returns null, checkNotNull throws a NullPointerException
     * carrying the message.
     */
    public DataExtendCountContract.Model provideDataListModel() {
        return Preconditions.checkNotNull(module.provideDataListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Factory is used without a type argument, so get() returns Object, and callers must cast the
     * result to DataExtendCountContract.Model.
     */
    @Override
    public Object get() {
        return provideDataListModel();
    }
}
