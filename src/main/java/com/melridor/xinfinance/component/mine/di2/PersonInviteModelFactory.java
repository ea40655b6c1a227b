/*
 * Converts a PersonInviteModel from the provider into HelpListContract.Model through
 * PersonInviteModule.bindPersonInviteModel, which returns the same object. get() forwards to
 * providePersonInviteModel(), so callers receive an Object.
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.HelpListContract;
import com.melridor.xinfinance.component.mine.mvp.model.PersonInviteModel;

public final class PersonInviteModelFactory implements Factory {
    private final PersonInviteModule module;
    private final javax.inject.Provider<PersonInviteModel> modelProvider;

    public PersonInviteModelFactory(PersonInviteModule module, javax.inject.Provider<PersonInviteModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static PersonInviteModelFactory create(PersonInviteModule module, javax.inject.Provider<PersonInviteModel> modelProvider) {
        return new PersonInviteModelFactory(module, modelProvider);
    }

    public HelpListContract.Model providePersonInviteModel() {
        // modelProvider.get() runs on each call, so any caching comes from that provider. A null
        // result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.bindPersonInviteModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return providePersonInviteModel();
    }
}
