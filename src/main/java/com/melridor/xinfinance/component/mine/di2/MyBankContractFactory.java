/*
 * Provides MyBankInfoContract.Model. get() runs provideContract, which takes a MyBankModel from
 * the provider, passes it unchanged through MyBankModule.bindModel and checks the result for null.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.MyBankInfoContract;
import com.melridor.xinfinance.component.mine.mvp.model.MyBankModel;
import javax.inject.Provider;

public final class MyBankContractFactory implements dagger.internal.Factory<MyBankInfoContract.Model> {
    private final MyBankModule module;
    private final Provider<MyBankModel> modelProvider;

    public MyBankContractFactory(MyBankModule module, Provider<MyBankModel> provider) {
        this.module = module;
        this.modelProvider = provider;
    }

    /**
     * Static creator matching the constructor; it only stores the module and provider references.
     */
    public static MyBankContractFactory create(MyBankModule module, Provider<MyBankModel> provider) {
        return new MyBankContractFactory(module, provider);
    }

    @Override // javax.inject.Provider
    public MyBankInfoContract.Model get() {
        return provideContract();
    }

    public MyBankInfoContract.Model provideContract() {
        return dagger.internal.Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
