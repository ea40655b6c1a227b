/*
 * Hands out the DataListByTypeContract.View held by a DataSearchModule, checking it for null on
 * each request.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.DataListByTypeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSearchViewFactory implements Factory {

    private final DataSearchModule module;

    public DataSearchViewFactory(DataSearchModule module) {
        this.module = module;
    }

    public static DataSearchViewFactory create(DataSearchModule module) {
        return new DataSearchViewFactory(module);
    }

    /**
     * Returns the module's single stored view, so every call gives the same object or throws if it
     * is null.
     */
    public DataListByTypeContract.View provideDataSearchView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideDataSearchView();
    }
}
