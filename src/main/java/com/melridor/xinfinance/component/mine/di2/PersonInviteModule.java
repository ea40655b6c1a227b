/*
 * Keeps the HelpListContract view for PersonInviteViewFactory and binds PersonInviteModel to
 * HelpListContract.Model as an identity for PersonInviteModelFactory.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.HelpListContract;
import com.melridor.xinfinance.component.mine.mvp.model.PersonInviteModel;

public class PersonInviteModule {

    private HelpListContract.View2 view;

    public PersonInviteModule(HelpListContract.View2 view) {
        this.view = view;
    }

    HelpListContract.Model bindPersonInviteModel(PersonInviteModel model) {
        return model;
    }

    HelpListContract.View2 getView() {
        return view;
    }
}
