/*
 * Sends one status request through the model and stores the user that comes back. The response
 * data is written to JSON and read back as a UserEntity, which turns the payload into a typed
 * user. The injected fields are set after construction and cleared in onDestroy.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.component.creditcard.mvp.contract.SimpleActionContract;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Refreshes the stored user after the benefit upgrade (BannerBenefitActivity); the three arguments name the caller and are not sent.
 */
public class BannerBenefitPresenter extends BasePresenter<SimpleActionContract.Model, SimpleActionContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BannerBenefitPresenter(SimpleActionContract.Model model, SimpleActionContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadUserInfo(String phone, String action, int key) {
        // The parsed user goes to UserEntity.setUser, and the view receives no callback here.
        Requests.send(mModel.loadStatus(), mRootView, mErrorHandler, baseJson ->
                UserEntity.setUser(JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), UserEntity.class)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after super.onDestroy so the presenter holds no references to them; a
        // loadUserInfo call made after this would pass a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
