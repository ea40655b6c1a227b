/*
 * Supplies PromoteContract.Model from an IdentifyModel. get() calls provideContract, which fetches
 * the model from the provider, passes it through IdentifyModule.bindModel and checks the result
 * for null.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.PromoteContract;
import com.melridor.xinfinance.component.mine.mvp.model.IdentifyModel;
import javax.inject.Provider;

public final class IdentifyContractFactory implements dagger.internal.Factory<PromoteContract.Model> {
    private final IdentifyModule module;
    private final Provider<IdentifyModel> modelProvider;

    public IdentifyContractFactory(IdentifyModule module, Provider<IdentifyModel> provider) {
        this.module = module;
        this.modelProvider = provider;
    }

    public static IdentifyContractFactory create(IdentifyModule module, Provider<IdentifyModel> provider) {
        return new IdentifyContractFactory(module, provider);
    }

    @Override // javax.inject.Provider
    public PromoteContract.Model get() {
        return provideContract();
    }

    public PromoteContract.Model provideContract() {
        // bindModel is an identity upcast, so a null can only come from the provider. The check
        // turns it into a NullPointerException carrying this message.
        return dagger.internal.Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
