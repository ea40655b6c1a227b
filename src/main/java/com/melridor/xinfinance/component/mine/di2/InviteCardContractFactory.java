/*
 * Provides InviteContract.Model. get() delegates to provideContract, which obtains an
 * InviteCardModel from the provider, upcasts it through InviteCardModule.bindModel and throws if
 * the result is null.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.InviteContract;
import com.melridor.xinfinance.component.mine.mvp.model.InviteCardModel;
import javax.inject.Provider;

public final class InviteCardContractFactory implements dagger.internal.Factory<InviteContract.Model> {
    private final InviteCardModule module;
    private final Provider<InviteCardModel> modelProvider;

    public InviteCardContractFactory(InviteCardModule module, Provider<InviteCardModel> provider) {
        this.module = module;
        this.modelProvider = provider;
    }

    /**
     * Static creator that does the same as the constructor; neither touches the module or the
     * provider until get() is called.
     */
    public static InviteCardContractFactory create(InviteCardModule module, Provider<InviteCardModel> provider) {
        return new InviteCardContractFactory(module, provider);
    }

    @Override // javax.inject.Provider
    public InviteContract.Model get() {
        return provideContract();
    }

    public InviteContract.Model provideContract() {
        // The provider is asked on every call, so the caller gets whatever instancing that
        // provider applies.
        return dagger.internal.Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
