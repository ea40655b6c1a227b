/*
 * Hands out the LockListContract.View stored in a LockListModule. Each request is checked, so a
 * module built with null fails here.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.LockListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LockListViewFactory implements Factory {

    private final LockListModule module;

    public LockListViewFactory(LockListModule module) {
        this.module = module;
    }

    public static LockListViewFactory create(LockListModule module) {
        return new LockListViewFactory(module);
    }

    /**
     * Reads the module's field on every call and returns that same object, or throws if it is
     * null.
     */
    public LockListContract.View provideLockListView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideLockListView();
    }
}
