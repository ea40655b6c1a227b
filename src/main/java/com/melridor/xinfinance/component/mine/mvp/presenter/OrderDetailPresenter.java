/*
 * Holds a model and view for an order detail screen but issues no requests. Its only behaviour
 * beyond the base presenter is clearing four references in onDestroy().
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.component.mine.mvp.contract.BaseMineContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes no requests; its only behaviour is clearing the injected references in onDestroy().
 */
public class OrderDetailPresenter extends BasePresenter<BaseMineContract.Model, BaseMineContract.View2> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public OrderDetailPresenter(BaseMineContract.Model model, BaseMineContract.View2 rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // The base cleanup runs before the four references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
