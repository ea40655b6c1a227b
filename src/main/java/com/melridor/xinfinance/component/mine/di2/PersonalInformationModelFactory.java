/*
 * Produces ProfileContract.Model by taking a PersonalInformationModel from the provider and
 * passing it through PersonalInformationModule.bindPersonalInformationModel, which returns it
 * unchanged. get() delegates to providePersonalInformationModel() and returns the result as
 * Object.
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.ProfileContract;
import com.melridor.xinfinance.component.mine.mvp.model.PersonalInformationModel;

public final class PersonalInformationModelFactory implements Factory {
    private final PersonalInformationModule module;
    private final javax.inject.Provider<PersonalInformationModel> modelProvider;

    public PersonalInformationModelFactory(PersonalInformationModule module, javax.inject.Provider<PersonalInformationModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static PersonalInformationModelFactory create(PersonalInformationModule module, javax.inject.Provider<PersonalInformationModel> modelProvider) {
        return new PersonalInformationModelFactory(module, modelProvider);
    }

    public ProfileContract.Model providePersonalInformationModel() {
        // The provider is called each time and nothing is stored here. A null model, or a null
        // from the binding, throws NullPointerException with the given message.
        return Preconditions.checkNotNull(module.bindPersonalInformationModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return providePersonalInformationModel();
    }
}
