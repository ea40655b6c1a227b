/*
 * Module that holds one HomeContract view and passes a HomeModel through unchanged as the
 * contract's Model. The two static overloads only forward to the instance methods, so a component
 * can call them with the module passed as an argument.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.HomeContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.HomeModel;

/**
 * Binds HomeModel as HomeContract's Model and hands out the view given at construction.
 */
public class HomeModule {

    private HomeContract.View2 view;

    public HomeModule(HomeContract.View2 view) {
        this.view = view;
    }

    HomeContract.Model provideModel(HomeModel model) {
        return model;
    }

    HomeContract.View2 provideView() {
        return this.view;
    }

    public static HomeContract.Model provideModel(HomeModule module, HomeModel model) {
        return module.provideModel(model);
    }

    public static HomeContract.View2 provideView(HomeModule module) {
        return module.provideView();
    }
}
