/*
 * Hands out the DataRankContract.View held by a DataRankListPageModule. Each request is checked
 * for null, so a module built with no view fails here and not at construction.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.DataRankContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataRankListPageViewFactory implements Factory {

    private final DataRankListPageModule module;

    public DataRankListPageViewFactory(DataRankListPageModule module) {
        this.module = module;
    }

    public static DataRankListPageViewFactory create(DataRankListPageModule module) {
        return new DataRankListPageViewFactory(module);
    }

    /**
     * Reads the module's field on every call, so the same view object is returned each time.
     */
    public DataRankContract.View provideDataRankListPageView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideDataRankListPageView();
    }
}
