/*
 * Supplies a WalletInitContract.Model. It takes a MyWalletModel from the provider and returns it
 * through MyWalletModule unchanged. Preconditions.checkNotNull throws a NullPointerException with
 * the message if that result is null.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.WalletInitContract;
import com.melridor.xinfinance.component.data.mvp.model.MyWalletModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyWalletModelFactory implements Factory {

    private final MyWalletModule module;

    private final Provider<MyWalletModel> modelProvider;

    public MyWalletModelFactory(MyWalletModule module, Provider<MyWalletModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static MyWalletModelFactory create(MyWalletModule module, Provider<MyWalletModel> modelProvider) {
        return new MyWalletModelFactory(module, modelProvider);
    }

    /**
     * The provider is consulted on every call, so caching or not follows the provider given to
     * create().
     */
    public WalletInitContract.Model provideMyWalletModel() {
        return Preconditions.checkNotNull(module.provideMyWalletModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * get() returns Object because Factory is used without a type argument; cast the result to
     * WalletInitContract.Model.
     */
    @Override
    public Object get() {
        return provideMyWalletModel();
    }
}
