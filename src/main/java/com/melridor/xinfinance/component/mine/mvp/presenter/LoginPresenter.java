/*
 * Handles a code-based sign-in flow through the BindContract model: register requests a code for
 * an account, and login submits the account, code, channel and encrypted password. Each request
 * runs on an io thread, shows loading when subscribed and hides it at the end, handles results on
 * the main thread and is bound to the view's lifecycle. A successful code request may also pass a
 * countdown flag to the view. A successful login stores the returned token, broadcasts a true
 * login status on applogin_status, then calls appManager.killAll with the main activity's class
 * name.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.CryptoUtils;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.BindContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<BindContract.Model, BindContract.View2> {
    /**
     * errorHandler is passed to every ErrorHandleSubscriber, and login uses appManager after a
     * successful sign-in. onDestroy sets all four to null.
     */
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.integration.AppManager appManager;
    ImageLoader imageLoader;

    public LoginPresenter(BindContract.Model model, BindContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * Asks the model to send a code under the fixed type app_register for the given account. The
     * result handling is split between the message, the bind callback and the optional countdown.
     */
    public void register(String account) {
        mModel.sendBindCode("app_register", account)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    protected void handleResponse(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // The message and onBindSuccess happen before the expandData is
                            // inspected. A later parse failure therefore cannot undo them.
                            mRootView.showMessage(UserRouteUtils.buildCodeMessage(baseJson.getData()));
                            mRootView.onBindSuccess();

                            try {
                                // The expand data is serialised and reread as a JSONObject. The
                                // countdown is shown only when the fLoginFlag key is present; a
                                // missing key skips it silently. A non-object value or a non-int
                                // flag throws JSONException, which is caught and only printed.
                                JSONObject jsonObject = new JSONObject(JsonUtils.toJson(baseJson.getExpandData()));
                                if (jsonObject.has("fLoginFlag")) {
                                    int fLoginFlag = jsonObject.getInt("fLoginFlag");
                                    mRootView.showCountdown(fLoginFlag);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });

    }

    public void login(String account, String code, String channel, String pwd) {
        // Only the password is encrypted. The account, code and channel go to bindAccount as
        // given.
        String crypt = CryptoUtils.encrypt(pwd);

        mModel.bindAccount(account,code,channel,crypt)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    protected void handleResponse(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            //保存token后通知更改app登录状态
                            UserEntity.setToken(baseJson.getData().toString());
                            EventBus.getDefault().post(true,"applogin_status");
                            appManager.killAll("com.melridor.xinfinance.app.app.mvp.ui.activity.MainActivity");
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown before the presenter's own references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
