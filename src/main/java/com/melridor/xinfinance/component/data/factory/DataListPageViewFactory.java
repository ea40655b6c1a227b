/*
 * Hands out the DataListContract.View held by a DataListPageModule, checking it for null on each
 * request.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.DataListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataListPageViewFactory implements Factory {

    private final DataListPageModule module;

    public DataListPageViewFactory(DataListPageModule module) {
        this.module = module;
    }

    public static DataListPageViewFactory create(DataListPageModule module) {
        return new DataListPageViewFactory(module);
    }

    /**
     * Nothing is built here. Every call returns the module's stored view, so repeated calls give
     * the same object, or throw each time if it is null.
     */
    public DataListContract.View provideDataListPageView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideDataListPageView();
    }
}
