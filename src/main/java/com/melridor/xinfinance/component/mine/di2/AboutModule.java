/*
 * Holds the screen's UpdateContract view for AboutViewFactory and gives AboutModelFactory an
 * identity binding from AboutModel to UpdateContract.Model.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.UpdateContract;
import com.melridor.xinfinance.component.mine.mvp.model.AboutModel;

public class AboutModule {

    private UpdateContract.View2 view;

    public AboutModule(UpdateContract.View2 view) {
        this.view = view;
    }

    UpdateContract.Model bindAboutModel(AboutModel model) {
        return model;
    }

    UpdateContract.View2 getView() {
        return this.view;
    }
}
