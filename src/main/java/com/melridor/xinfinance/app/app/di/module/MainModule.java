/*
 * Holds the view passed in at construction and hands it, along with a MainModel typed as the model
 * interface, to the factories that build the presenter.
 */
package com.melridor.xinfinance.app.app.di.module;

import com.melridor.xinfinance.app.app.mvp.contract.MainContract;
import com.melridor.xinfinance.app.app.mvp.model.MainModel;

public class MainModule {

    private MainContract.View2 view;

    /**
     * 构建MainModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MainModule(MainContract.View2 view) {
        this.view = view;
    }

    MainContract.View2 provideView() {
        return this.view;
    }

    MainContract.Model provideModel(MainModel model) {
        return model;
    }


}
