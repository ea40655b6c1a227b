/*
 * Holds the PasswordContract.View2 given at construction and serves it back through getView.
 * bindModel returns a ChangePhoneNumberModel typed as PasswordContract.Model for the factories in
 * this package.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.PasswordContract;
import com.melridor.xinfinance.component.mine.mvp.model.ChangePhoneNumberModel;

public class ChangePhoneNumberModule {
    private PasswordContract.View2 view;

    /**
     * Returns the same instance it receives, typed as the contract interface; no copy is made.
     */
    PasswordContract.Model bindModel(ChangePhoneNumberModel changePhoneNumberModel) {
        return changePhoneNumberModel;
    }

    PasswordContract.View2 getView() {
        return this.view;
    }

    public ChangePhoneNumberModule(PasswordContract.View2 view) {
        this.view = view;
    }
}
