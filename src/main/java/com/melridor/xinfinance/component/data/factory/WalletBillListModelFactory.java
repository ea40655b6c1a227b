/*
 * Supplies a WalletBillListContract.Model. It takes a WalletBillListModel from the provider and
 * returns it through WalletBillListModule unchanged. The module and provider are fixed by create()
 * or the constructor. Every request repeats the lookup and the null check.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.WalletBillListContract;
import com.melridor.xinfinance.component.data.mvp.model.WalletBillListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WalletBillListModelFactory implements Factory {

    private final WalletBillListModule module;

    private final Provider<WalletBillListModel> modelProvider;

    public WalletBillListModelFactory(WalletBillListModule module, Provider<WalletBillListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static WalletBillListModelFactory create(WalletBillListModule module, Provider<WalletBillListModel> modelProvider) {
        return new WalletBillListModelFactory(module, modelProvider);
    }

    /**
     * Asks the provider anew on each call. A null from the module makes checkNotNull throw a
     * NullPointerException with the message.
     */
    public WalletBillListContract.Model provideWalletBillListModel() {
        return Preconditions.checkNotNull(module.provideWalletBillListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * get() returns Object because Factory has no type argument here; cast the result to
     * WalletBillListContract.Model.
     */
    @Override
    public Object get() {
        return provideWalletBillListModel();
    }
}
