/*
 * Supplies the ChangeBankContract.Model binding as a dagger Factory. Each get() asks the stored
 * provider for an AddAndChangeBankModel and passes it to the module's bindAddAndChangeBankModel. A
 * null result is rejected instead of being returned. The module and provider are set once and
 * reused for every call.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.ChangeBankContract;
import com.melridor.xinfinance.component.mine.mvp.model.AddAndChangeBankModel;
import javax.inject.Provider;

public final class AddAndChangeBankContractFactory implements dagger.internal.Factory<ChangeBankContract.Model> {
    private final AddAndChangeBankModule module;
    private final Provider<AddAndChangeBankModel> modelProvider;

    public AddAndChangeBankContractFactory(AddAndChangeBankModule module, Provider<AddAndChangeBankModel> provider) {
        this.module = module;
        this.modelProvider = provider;
    }

    /**
     * Static creator that does the same as the constructor: it only stores the module and provider
     * references and calls neither of them.
     */
    public static AddAndChangeBankContractFactory create(AddAndChangeBankModule module, Provider<AddAndChangeBankModel> provider) {
        return new AddAndChangeBankContractFactory(module, provider);
    }

    @Override // javax.inject.Provider
    public ChangeBankContract.Model get() {
        return provideContract();
    }

    public ChangeBankContract.Model provideContract() {
        // The provider is asked on every call, so whether a new model comes back each time depends
        // on that provider. A null from the module throws NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(this.module.bindAddAndChangeBankModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
