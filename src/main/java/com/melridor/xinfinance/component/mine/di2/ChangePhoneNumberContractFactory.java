/*
 * Supplies PasswordContract.Model through ChangePhoneNumberModule. get() delegates to
 * provideContract, which takes a ChangePhoneNumberModel from the provider, hands it to
 * module.bindModel and checks the result for null. The module and provider are set once, in the
 * constructor or in create, and reused for every call.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.PasswordContract;
import com.melridor.xinfinance.component.mine.mvp.model.ChangePhoneNumberModel;
import javax.inject.Provider;

public final class ChangePhoneNumberContractFactory implements dagger.internal.Factory<PasswordContract.Model> {
    private final ChangePhoneNumberModule module;
    private final Provider<ChangePhoneNumberModel> modelProvider;

    public ChangePhoneNumberContractFactory(ChangePhoneNumberModule module, Provider<ChangePhoneNumberModel> provider) {
        this.module = module;
        this.modelProvider = provider;
    }

    public static ChangePhoneNumberContractFactory create(ChangePhoneNumberModule module, Provider<ChangePhoneNumberModel> provider) {
        return new ChangePhoneNumberContractFactory(module, provider);
    }

    @Override // javax.inject.Provider
    public PasswordContract.Model get() {
        return provideContract();
    }

    public PasswordContract.Model provideContract() {
        // bindModel returns its argument unchanged, so this throws only when the provider itself
        // yields null.
        return dagger.internal.Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
