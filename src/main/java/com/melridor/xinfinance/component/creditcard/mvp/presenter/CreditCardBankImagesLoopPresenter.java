/*
 * Serves one screen with two requests: a bank's poster set and a fresh copy of the current user.
 * Each request goes through Requests.send with the view and the error handler. The response data
 * is written to JSON and parsed into the class the caller needs.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardBankImageContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBankImageDetailBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads a bank's poster set for CreditCardBankImagesLoopActivity, and refreshes the user before
 * the "代办" step.
 */
public class CreditCardBankImagesLoopPresenter extends BasePresenter<CreditCardBankImageContract.Model, CreditCardBankImageContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CreditCardBankImagesLoopPresenter(CreditCardBankImageContract.Model model, CreditCardBankImageContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadBankImageDetail(int id) {
        // The id is an int here, while CreditCardInfoPresenter takes its card id as a string.
        Requests.send(mModel.loadImageDetail(id), mRootView, mErrorHandler,
                baseJson -> mRootView.showImageDetail(JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), CreditCardBankImageDetailBean.class)));
    }

    /** Stores the user as the server has it now, then lets the screen go on. */
    public void refreshUserInfo() {
        Requests.send(mModel.loadImages(), mRootView, mErrorHandler, baseJson -> {
            // The user is stored before resetPage, so whatever resetPage starts already finds the
            // new user; swapping these two lines would expose the old user.
            UserEntity.setUser(JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), UserEntity.class));
            mRootView.resetPage();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; no request should be started after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
