/*
 * Supplies a DataRankContract.Model. It takes a DataRankListPageModel from the provider and
 * returns it through DataRankListPageModule without change. The module and provider are fixed when
 * the factory is made, and each request repeats the lookup and the null check.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.DataRankContract;
import com.melridor.xinfinance.component.data.mvp.model.DataRankListPageModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataRankListPageModelFactory implements Factory {

    private final DataRankListPageModule module;

    private final Provider<DataRankListPageModel> modelProvider;

    public DataRankListPageModelFactory(DataRankListPageModule module, Provider<DataRankListPageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static DataRankListPageModelFactory create(DataRankListPageModule module, Provider<DataRankListPageModel> modelProvider) {
        return new DataRankListPageModelFactory(module, modelProvider);
    }

    /**
     * Throws a NullPointerException with the given message if the module's result is null.
     * Otherwise it returns the provider's object typed as the Model.
     */
    public DataRankContract.Model provideDataRankListPageModel() {
        return Preconditions.checkNotNull(module.provideDataRankListPageModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns Object because Factory is used without a type argument; callers cast the result to
     * DataRankContract.Model.
     */
    @Override
    public Object get() {
        return provideDataRankListPageModel();
    }
}
