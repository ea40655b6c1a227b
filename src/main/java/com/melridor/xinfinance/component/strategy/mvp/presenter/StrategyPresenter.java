/*
 * A presenter with no requests of its own that only holds four injected collaborators next to the
 * model and view, and releases them in onDestroy.
 */
package com.melridor.xinfinance.component.strategy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class StrategyPresenter extends BasePresenter<StrategyContract.Model, StrategyContract.View2> {
    /**
     * Assigned by StrategyPresenter_MembersInjector after construction, and null again after
     * onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;

    public StrategyPresenter(StrategyContract.Model model, StrategyContract.View2 view) {
        super(model, view);
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
