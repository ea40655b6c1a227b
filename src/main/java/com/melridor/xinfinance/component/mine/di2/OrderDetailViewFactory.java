/*
 * Returns the view held by OrderDetailModule and throws NullPointerException on null. The
 * constructor does not check for null, so the error surfaces here on the first get().
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.BaseMineContract;

public final class OrderDetailViewFactory implements Factory {
    private final OrderDetailModule module;

    public OrderDetailViewFactory(OrderDetailModule module) {
        this.module = module;
    }

    public static OrderDetailViewFactory create(OrderDetailModule module) {
        return new OrderDetailViewFactory(module);
    }

    public BaseMineContract.View2 provideOrderDetailView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Each get() re-reads the module; this factory holds no cached view.
        return provideOrderDetailView();
    }
}
