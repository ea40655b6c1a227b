/*
 * Stores the ProfileContract view for PersonalInformationViewFactory and provides an identity
 * binding from PersonalInformationModel to ProfileContract.Model for
 * PersonalInformationModelFactory.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.ProfileContract;
import com.melridor.xinfinance.component.mine.mvp.model.PersonalInformationModel;

public class PersonalInformationModule {

    private ProfileContract.View2 view;

    public PersonalInformationModule(ProfileContract.View2 view) {
        this.view = view;
    }

    ProfileContract.Model bindPersonalInformationModel(PersonalInformationModel model) {
        return model;
    }

    ProfileContract.View2 getView() {
        return view;
    }
}
