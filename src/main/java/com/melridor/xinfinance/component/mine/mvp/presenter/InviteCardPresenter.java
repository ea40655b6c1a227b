/*
 * Loads the services and the products tied to an invite card type, each as its own request through
 * the InviteContract model. Both run on an io thread, show loading at start and hide it at the
 * end, handle the response on the main thread and are bound to the view's lifecycle. Successful
 * data is serialised back to JSON and parsed into a typed bean list for the view. Failures show
 * the server's rtnInfo text.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.InviteContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.InviteProductBean;
import com.melridor.xinfinance.component.mine.mvp.model.entity.InviteServiceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class InviteCardPresenter extends BasePresenter<InviteContract.Model, InviteContract.View2> {
    /**
     * errorHandler is given to each ErrorHandleSubscriber. onDestroy sets all four fields to null.
     */
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.integration.AppManager appManager;
    ImageLoader imageLoader;

    public InviteCardPresenter(InviteContract.Model model, InviteContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * The card type goes to the model unchanged, and the parsed list is passed to
     * showInviteServices.
     */
    public void getInviteServices(int cardType) {
        mModel.fetchInviteServices(cardType)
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
                            try {
                                // fromJson is used here inside a JSONException catch. If parsing
                                // fails, only the stack trace is printed and the view gets no list
                                // and no message.
                                List<InviteServiceBean> inviteServiceBeans = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<InviteServiceBean>>() {});
                                mRootView.showInviteServices(inviteServiceBeans);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the collaborator references.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Fetches the products for the given card type through the same pipeline as getInviteServices.
     */
    public void getInviteProducts(int cardType) {
        mModel.fetchInviteProducts(cardType)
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
                            // Parsing here goes through parseListOf instead of fromJson, and it is
                            // called without a JSONException catch. The resulting list goes
                            // straight to showInviteProducts.
                            List<InviteProductBean> inviteProductBeans = JsonUtils.parseListOf(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<InviteProductBean>>() {} );
                            mRootView.showInviteProducts(inviteProductBeans);
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
