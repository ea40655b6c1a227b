/*
 * Hands out the MyDataContract.View stored in a DataModule. A null view throws a
 * NullPointerException with the message on every request.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.MyDataContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataViewFactory implements Factory {

    private final DataModule module;

    public DataViewFactory(DataModule module) {
        this.module = module;
    }

    public static DataViewFactory create(DataModule module) {
        return new DataViewFactory(module);
    }

    /**
     * The module's field is read on each call, so the same view object is returned each time.
     */
    public MyDataContract.View provideDataView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideDataView();
    }
}
