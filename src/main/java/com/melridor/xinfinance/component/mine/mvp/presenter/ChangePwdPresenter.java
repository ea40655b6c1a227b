/*
 * Drives a password-change screen and one more request through the WithdrawContract model and its
 * View2. Both public methods use the same pipeline: the model call runs on an io thread, a loading
 * indicator shows when it starts and hides however it ends, results arrive on the main thread, and
 * the subscription is tied to the view's lifecycle. A successful password change routes to the
 * login screen, then closes the personal information screen and this one. Any server-side failure
 * shows the response's rtnInfo text instead.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.CryptoUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.WithdrawContract;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.PersonalInformationActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ChangePwdPresenter extends BasePresenter<WithdrawContract.Model,WithdrawContract.View2> {
    /**
     * The callbacks use these four collaborators: each ErrorHandleSubscriber gets errorHandler,
     * and appManager closes a screen after a password change. onDestroy sets all four to null.
     */
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.integration.AppManager appManager;
    ImageLoader imageLoader;

    public ChangePwdPresenter(WithdrawContract.Model model, WithdrawContract.View2 view) {
        super(model, view);
    }

    public void changePwd(String oldPwd, String newPwd) {
        // Only the new password is encrypted. The old one is sent as given, and the encrypted
        // value goes to submitWithdraw as its second argument.
        String crypt = CryptoUtils.encrypt(newPwd);

        // The first subscribeOn puts the model request on an io thread. The later
        // subscribeOn(mainThread) makes the doOnSubscribe that shows loading run on the main
        // thread. observeOn then moves the response to the main thread, where the view calls need
        // to happen.
        mModel.submitWithdraw(oldPwd, crypt)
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
                            mRootView.showMessage("修改密码成功，请重新登录");
                            // The login route is requested first. The personal information screen
                            // and this screen are finished only after that, so the app still has a
                            // screen to move to when these two close.
                            UserRouteUtils.routeToTopActivity("/mine/LoginActivity");
                            appManager.killActivity(PersonalInformationActivity.class);
                            mRootView.killMyself();
                        }else {
                            // A non-success response leaves the screen open and shows the server's
                            // rtnInfo text.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. The collaborator references are then dropped, so the
        // presenter no longer holds them once it is destroyed.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Calls fetchWithdrawInfo through the same threading and loading pipeline as changePwd. On
     * success it shows a message built from the response data, then calls onWithdrawSuccess.
     */
    public void getUserInfo() {
        mModel.fetchWithdrawInfo()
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
                            mRootView.showMessage(UserRouteUtils.buildCodeMessage(baseJson.getData()));
                            mRootView.onWithdrawSuccess();
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
