/*
 * Supplies UserInfoContract.Model from a MineModel. get() defers to provideContract, which pulls
 * the model from the provider, upcasts it through MineModule.bindModel and rejects null.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.UserInfoContract;
import com.melridor.xinfinance.component.mine.mvp.model.MineModel;
import javax.inject.Provider;

public final class MineContractFactory implements dagger.internal.Factory<UserInfoContract.Model> {
    private final MineModule module;
    private final Provider<MineModel> modelProvider;

    public MineContractFactory(MineModule module, Provider<MineModel> provider) {
        this.module = module;
        this.modelProvider = provider;
    }

    public static MineContractFactory create(MineModule module, Provider<MineModel> provider) {
        return new MineContractFactory(module, provider);
    }

    @Override // javax.inject.Provider
    public UserInfoContract.Model get() {
        return provideContract();
    }

    public UserInfoContract.Model provideContract() {
        // The provider is called again on each get(); a null result throws NullPointerException
        // with this message.
        return dagger.internal.Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
