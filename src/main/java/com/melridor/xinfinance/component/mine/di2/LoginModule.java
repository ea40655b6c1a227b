/*
 * Holds the BindContract.View2 set at construction for LoginViewFactory. It also exposes
 * LoginModel as BindContract.Model through bindModel, which returns its argument unchanged.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.BindContract;
import com.melridor.xinfinance.component.mine.mvp.model.LoginModel;

public class LoginModule {
    private BindContract.View2 view;

    BindContract.Model bindModel(LoginModel loginModel) {
        return loginModel;
    }

    BindContract.View2 getView() {
        return this.view;
    }

    public LoginModule(BindContract.View2 view) {
        this.view = view;
    }
}
