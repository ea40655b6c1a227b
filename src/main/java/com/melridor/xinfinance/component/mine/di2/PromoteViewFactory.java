/*
 * Returns the view held by PromoteModule and throws NullPointerException when it is null.
 * DaggerPromoteComponent memoizes this factory, so the check runs on the first inject().
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.PayListContract;

public final class PromoteViewFactory implements Factory {
    private final PromoteModule module;

    public PromoteViewFactory(PromoteModule module) {
        this.module = module;
    }

    public static PromoteViewFactory create(PromoteModule module) {
        return new PromoteViewFactory(module);
    }

    public PayListContract.View2 providePromoteView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // This factory stores nothing; the memoizing happens in DoubleCheck.
        return providePromoteView();
    }
}
