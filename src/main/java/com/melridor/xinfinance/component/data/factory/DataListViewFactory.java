/*
 * Hands out the DataExtendCountContract.View stored in a DataListModule. Each request fails with a
 * NullPointerException if that view is null.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.DataExtendCountContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataListViewFactory implements Factory {

    private final DataListModule module;

    public DataListViewFactory(DataListModule module) {
        this.module = module;
    }

    public static DataListViewFactory create(DataListModule module) {
        return new DataListViewFactory(module);
    }

    /**
     * Returns the module's own field on every call, so the same view object comes back each time.
     */
    public DataExtendCountContract.View provideDataListView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideDataListView();
    }
}
