/*
 * Supplies MyFeedBackContract.Model from a MyFeedBackModel. get() delegates to provideContract,
 * which fetches the model from the provider, passes it through MyFeedBackModule.bindModel and
 * throws if the result is null.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.MyFeedBackContract;
import com.melridor.xinfinance.component.mine.mvp.model.MyFeedBackModel;
import javax.inject.Provider;

public final class MyFeedBackContractFactory implements dagger.internal.Factory<MyFeedBackContract.Model> {
    private final MyFeedBackModule module;
    private final Provider<MyFeedBackModel> modelProvider;

    public MyFeedBackContractFactory(MyFeedBackModule module, Provider<MyFeedBackModel> provider) {
        this.module = module;
        this.modelProvider = provider;
    }

    public static MyFeedBackContractFactory create(MyFeedBackModule module, Provider<MyFeedBackModel> provider) {
        return new MyFeedBackContractFactory(module, provider);
    }

    @Override // javax.inject.Provider
    public MyFeedBackContract.Model get() {
        return provideContract();
    }

    public MyFeedBackContract.Model provideContract() {
        // Because bindModel returns its argument, this check fails only when the provider yields
        // null.
        return dagger.internal.Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
