/*
 * Carries the UserInfoContract.View2 given to its constructor for MineViewFactory. It also exposes
 * MineModel as UserInfoContract.Model through bindModel, which returns its argument unchanged.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.UserInfoContract;
import com.melridor.xinfinance.component.mine.mvp.model.MineModel;

public class MineModule {
    private UserInfoContract.View2 view;

    UserInfoContract.Model bindModel(MineModel mineModel) {
        return mineModel;
    }

    UserInfoContract.View2 getView() {
        return this.view;
    }

    public MineModule(UserInfoContract.View2 view) {
        this.view = view;
    }
}
