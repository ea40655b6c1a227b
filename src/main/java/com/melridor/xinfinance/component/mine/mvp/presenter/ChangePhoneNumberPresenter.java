/*
 * Handles changing the account's phone number in two steps that share the same request pipeline.
 * sendCode calls the model's verifyPassword with the fixed "app_update_mobile" key and the phone.
 * changePhone submits the password, the new phone, the fixed "app" value and the code. A
 * successful change clears the stored token and shows a toast. It then leaves a login screen open,
 * either one already present or one opened through ARouter, and closes the other tracked
 * activities. Failed responses in both steps show the server's rtnInfo.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.PasswordContract;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Describe : 手机号更换
 */

public class ChangePhoneNumberPresenter extends BasePresenter<PasswordContract.Model, PasswordContract.View2> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public ChangePhoneNumberPresenter(PasswordContract.Model model, PasswordContract.View2 rootView) {
        super(model, rootView);
    }


    public void sendCode(String phone) {
        // Loading is shown on the main thread when the request is subscribed, while the call
        // itself runs on the io scheduler. doFinally hides the loader on completion, error or
        // disposal.
        mModel.verifyPassword("app_update_mobile", phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    public void handleSendCodeResult(BaseJson json) {
                        if (json.isSuccess()) {
                            // The message is built from the payload and shown before
                            // onPasswordChanged is called, so the view gets the text first.
                            mRootView.showMessage(UserRouteUtils.buildCodeMessage(json.getData()));
                            mRootView.onPasswordChanged();
                        } else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }

                    @Override
                    public void onNext(BaseJson json) {
                        handleSendCodeResult(json);
                    }
                });
    }

    public void changePhone(String password, String newPhone, String code) {
        // Arguments go to resetPassword in the order password, newPhone, "app", code; nothing is
        // checked here.
        mModel.resetPassword(password, newPhone, "app", code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    public void handleChangePhoneResult(BaseJson json) {

                        if (json.isSuccess()) {

                            //清除本地Token
                            UserEntity.setToken("");
                            ToastUtils.showShort("手机号更换成功");

                            // When a LoginActivity is open, killAll runs and the method returns
                            // without opening a new login screen.
                            boolean loginOpen = false;
                            // The |= scan visits every tracked activity and ends true if any one
                            // of them is a LoginActivity.
                            for (android.app.Activity activity : mAppManager.getActivityList()) {
                                loginOpen |= activity instanceof LoginActivity;
                            }
                            if (loginOpen) {
                                // killAll receives the class names of MainActivity and
                                // LoginActivity, which AppManager leaves open while closing the
                                // rest.
                                mAppManager.killAll(new String[]{"com.melridor.xinfinance.app.app.mvp.ui.activity.MainActivity",
                                        "com.melridor.xinfinance.component.mine.mvp.ui.activity.LoginActivity"});
                                return;
                            }

                            //跳转到登录页面
                            ARouter.getInstance().build("/mine/LoginActivity")
                                    .navigation();

                            // The login route is started before killAll, so the same exclusion
                            // list then keeps the login screen and MainActivity while every other
                            // tracked activity closes.
                            mAppManager.killAll(new String[]{"com.melridor.xinfinance.app.app.mvp.ui.activity.MainActivity",
                                    "com.melridor.xinfinance.component.mine.mvp.ui.activity.LoginActivity"});

                        } else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }

                    @Override
                    public void onNext(BaseJson json) {
                        handleChangePhoneResult(json);
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and then the framework references held by this presenter are
        // dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
