/*
 * Maps an OrderListPageModel from the provider to OrderListContract.Model via
 * OrderListPageModule.bindOrderListPageModel, which hands back its argument. get() forwards to
 * provideOrderListPageModel() and returns an untyped Object.
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.OrderListContract;
import com.melridor.xinfinance.component.mine.mvp.model.OrderListPageModel;

public final class OrderListPageModelFactory implements Factory {
    private final OrderListPageModule module;
    private final javax.inject.Provider<OrderListPageModel> modelProvider;

    public OrderListPageModelFactory(OrderListPageModule module, javax.inject.Provider<OrderListPageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static OrderListPageModelFactory create(OrderListPageModule module, javax.inject.Provider<OrderListPageModel> modelProvider) {
        return new OrderListPageModelFactory(module, modelProvider);
    }

    public OrderListContract.Model provideOrderListPageModel() {
        // The provider is asked on every call and nothing is cached here. A null from either the
        // provider or the binding throws NullPointerException.
        return Preconditions.checkNotNull(module.bindOrderListPageModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideOrderListPageModel();
    }
}
