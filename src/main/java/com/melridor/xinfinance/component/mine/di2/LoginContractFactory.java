/*
 * Provides BindContract.Model backed by a LoginModel. get() calls provideContract, which fetches
 * the model from the provider, passes it unchanged through LoginModule.bindModel and checks it for
 * null.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.BindContract;
import com.melridor.xinfinance.component.mine.mvp.model.LoginModel;
import javax.inject.Provider;

public final class LoginContractFactory implements dagger.internal.Factory<BindContract.Model> {
    private final LoginModule module;
    private final Provider<LoginModel> modelProvider;

    public LoginContractFactory(LoginModule module, Provider<LoginModel> provider) {
        this.module = module;
        this.modelProvider = provider;
    }

    public static LoginContractFactory create(LoginModule module, Provider<LoginModel> provider) {
        return new LoginContractFactory(module, provider);
    }

    @Override // javax.inject.Provider
    public BindContract.Model get() {
        return provideContract();
    }

    public BindContract.Model provideContract() {
        // Throws NullPointerException only if the provider returns null, because bindModel returns
        // its argument.
        return dagger.internal.Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
