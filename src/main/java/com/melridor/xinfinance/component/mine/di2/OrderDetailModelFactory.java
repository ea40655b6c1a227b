/*
 * Produces BaseMineContract.Model from an OrderDetailModel by routing the provider's value through
 * OrderDetailModule.bindOrderDetailModel, an identity method. get() delegates to
 * provideOrderDetailModel() and returns the result as Object.
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.BaseMineContract;
import com.melridor.xinfinance.component.mine.mvp.model.OrderDetailModel;

public final class OrderDetailModelFactory implements Factory {
    private final OrderDetailModule module;
    private final javax.inject.Provider<OrderDetailModel> modelProvider;

    public OrderDetailModelFactory(OrderDetailModule module, javax.inject.Provider<OrderDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static OrderDetailModelFactory create(OrderDetailModule module, javax.inject.Provider<OrderDetailModel> modelProvider) {
        return new OrderDetailModelFactory(module, modelProvider);
    }

    public BaseMineContract.Model provideOrderDetailModel() {
        // The provider is called again on each request, so any caching comes from that provider. A
        // null model throws NullPointerException with the message given here.
        return Preconditions.checkNotNull(module.bindOrderDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideOrderDetailModel();
    }
}
