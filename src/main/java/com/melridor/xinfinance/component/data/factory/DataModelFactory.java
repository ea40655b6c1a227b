/*
 * Supplies a MyDataContract.Model. It takes a DataModel from the provider and passes it through
 * DataModule.provideDataModel, which returns it as is. The null check turns a missing value into
 * an immediate NullPointerException with a message.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.MyDataContract;
import com.melridor.xinfinance.component.data.mvp.model.DataModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataModelFactory implements Factory {

    private final DataModule module;

    private final Provider<DataModel> modelProvider;

    public DataModelFactory(DataModule module, Provider<DataModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static DataModelFactory create(DataModule module, Provider<DataModel> modelProvider) {
        return new DataModelFactory(module, modelProvider);
    }

    /**
     * A fresh provider lookup happens on every call. Whether that gives a new DataModel depends on
     * the provider passed to create().
     */
    public MyDataContract.Model provideDataModel() {
        return Preconditions.checkNotNull(module.provideDataModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Factory has no type argument, so get() returns Object; cast the result to
     * MyDataContract.Model.
     */
    @Override
    public Object get() {
        return provideDataModel();
    }
}
