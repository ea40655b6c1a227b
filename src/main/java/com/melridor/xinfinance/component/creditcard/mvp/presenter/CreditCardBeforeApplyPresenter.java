/*
 * Sends one application request through the model's loadPage call and tells the view to reset once
 * the answer arrives. It holds the same four injected helpers as the other presenters and clears
 * them on destroy.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.component.creditcard.mvp.contract.LoopImageContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Submits a card application for the current user or a chosen applicant (CreditCardBeforeApplyActivity).
 */
public class CreditCardBeforeApplyPresenter extends BasePresenter<LoopImageContract.Model, LoopImageContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CreditCardBeforeApplyPresenter(LoopImageContract.Model model, LoopImageContract.View2 rootView) {
        super(model, rootView);
    }

    /** personId -1: the user applies for himself; else for that agency person. */
    public void submitApply(int cardId, int personId) {
        // The response data is not read. The card id and person id go to loadPage unchanged, so -1
        // reaches the server as is for an application the user makes for himself.
        Requests.send(mModel.loadPage(cardId, personId), mRootView, mErrorHandler, baseJson -> mRootView.resetPage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
