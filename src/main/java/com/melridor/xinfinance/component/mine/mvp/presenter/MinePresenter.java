/*
 * Loads a user's profile, stores it as the current user, registers a push alias and tag from it,
 * and sends an account update request. loadUserInfo runs the fetch on the io scheduler and handles
 * the reply on the main thread. A successful reply is parsed into a UserEntity, saved through
 * UserEntity.setUser, and then drives setPushAlias and setPushTags before the view is shown.
 * cancelAccount wraps its request in the view's loading indicator, and onDestroy() clears the
 * injected references after the base cleanup.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonres.push.PushManager;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.UserInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MinePresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View2> {
    /**
     * None of these four fields is assigned within this class; onDestroy() clears all of them.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public MinePresenter(UserInfoContract.Model model, UserInfoContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * The stream is bound to mRootView's lifecycle, so it ends with the view. No loading indicator
     * is shown for this request.
     */
    public void loadUserInfo(String id) {
        mModel.fetchUserInfo(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    // Both overrides only call the superclass, so completion and errors get
                    // ErrorHandleSubscriber's handling unchanged.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    private void handleResult(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            //个人信息
                            String data = JsonUtils.toJson(baseJson.getData());
                            UserEntity userInfo = JsonUtils.fromJson(data, UserEntity.class);
                            // The user is stored first. Then the alias takes the user's id and the
                            // tag takes the institution id, each passed as a string, and the view
                            // is updated last.
                            UserEntity.setUser(userInfo);
                            setPushAlias(String.valueOf(userInfo.getId()));
                            setPushTags(String.valueOf(userInfo.getInstitutionId()));
                            mRootView.showUserInfo(userInfo);

                        } else {
                            // On a failed reply nothing is stored and no push registration runs;
                            // the view only shows the server's rtnInfo.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /*================   极光推送tag 和 alias 设置  ================*/
    public void setPushTags(String tag) {
        //设置tag
        PushManager.PushMessage pushMessage = new PushManager.PushMessage();
        // The tag set holds exactly the one tag passed in, so each call sends a single-element
        // set.
        pushMessage.type = 2;
        Set<String> tags = new HashSet<>();
        tags.add(tag);
        pushMessage.tags = tags;
        // Tag and alias messages both carry type 2, but they pass different second arguments to
        // send: 2 here and 1 in setPushAlias.
        PushManager.getInstance().send(application, 2, pushMessage);
    }

    public void setPushAlias(String publish) {
        //恢复推送
        JPushInterface.resumePush(application);
        PushManager.PushMessage pushMessage = new PushManager.PushMessage();
        pushMessage.type = 2;
        pushMessage.alias = String.valueOf(publish);
        pushMessage.isAlias = true;
        PushManager.getInstance().send(application, 1, pushMessage);
    }

    /**
     * Sent through updateUserInfo. showLoading() runs on subscribe and hideLoading() in
     * doFinally, so hideLoading() follows success, error or disposal alike.
     */
    public void cancelAccount(String userId) {
        // The second subscribeOn(mainThread) only decides where doOnSubscribe runs, so
        // showLoading() is called on the main thread. The request stays on io because the
        // subscribeOn nearest the source wins.
        mModel.updateUserInfo(userId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    private void handleResult(BaseJson baseJson) {
                        // Success only notifies the view. Failure shows rtnInfo as a short toast
                        // through ToastUtils rather than through the view.
                        if (baseJson.isSuccess()) {
                            mRootView.onUpdateSuccess();
                        } else {
                            ToastUtils.showShort(baseJson.getRtnInfo());
                        }
                    }
                });

    }
}
