/*
 * Serves the card detail screen with two requests: the details of one card type and a fresh copy
 * of the current user. Both go through Requests.send with the view and the error handler. The data
 * is written to JSON and parsed into CreditCardDetailWithIdBean or UserEntity before it is used.
 * The injected helpers are cleared on destroy.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailWithIdContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardDetailWithIdBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads a card type's details for CreditCardInfoActivity, and refreshes the user before the
 * "代办" step.
 */
public class CreditCardInfoPresenter extends BasePresenter<CreditCardDetailWithIdContract.Model, CreditCardDetailWithIdContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CreditCardInfoPresenter(CreditCardDetailWithIdContract.Model model, CreditCardDetailWithIdContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadCardDetail(String id) {
        // The id arrives as a string and is passed to loadDetail unchanged; the parsed bean goes
        // straight to showDetail.
        Requests.send(mModel.loadDetail(id), mRootView, mErrorHandler,
                baseJson -> mRootView.showDetail(JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), CreditCardDetailWithIdBean.class)));
    }

    /** Stores the user as the server has it now, then lets the screen go on. */
    public void refreshUserInfo() {
        Requests.send(mModel.loadImages(), mRootView, mErrorHandler, baseJson -> {
            // setUser runs before resetPage, so anything resetPage starts finds the updated user
            // already stored.
            UserEntity.setUser(JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), UserEntity.class));
            mRootView.resetPage();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
