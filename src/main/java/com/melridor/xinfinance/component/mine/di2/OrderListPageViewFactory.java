/*
 * Exposes the OrderListContract view kept by OrderListPageModule and null-checks it, so a module
 * created with a null view throws NullPointerException at the first get().
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.OrderListContract;

public final class OrderListPageViewFactory implements Factory {
    private final OrderListPageModule module;

    public OrderListPageViewFactory(OrderListPageModule module) {
        this.module = module;
    }

    public static OrderListPageViewFactory create(OrderListPageModule module) {
        return new OrderListPageViewFactory(module);
    }

    public OrderListContract.View2 provideOrderListPageView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Delegates on every call; the module is read afresh each time.
        return provideOrderListPageView();
    }
}
