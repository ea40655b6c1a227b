/*
 * Hands out the EmptyContract.View stored in a DataRankModule. Each call checks it for null, and a
 * null view throws a NullPointerException with the message.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.EmptyContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataRankViewFactory implements Factory {

    private final DataRankModule module;

    public DataRankViewFactory(DataRankModule module) {
        this.module = module;
    }

    public static DataRankViewFactory create(DataRankModule module) {
        return new DataRankViewFactory(module);
    }

    /**
     * No new view is made; the module's stored reference is returned every time.
     */
    public EmptyContract.View provideDataRankView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideDataRankView();
    }
}
