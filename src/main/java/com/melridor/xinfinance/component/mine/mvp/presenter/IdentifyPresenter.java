/*
 * Submits a name and ID card number for identity verification and can then load a promotion list.
 * Both requests run on an io thread with loading shown at start and hidden at the end; results are
 * handled on the main thread and the work is bound to the view's lifecycle. A successful
 * verification broadcasts a true login status on the EventBus tag applogin_status. The action
 * argument then decides whether to stay and load the list or close the screen.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.PromoteContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.PromoteBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

public class IdentifyPresenter extends BasePresenter<PromoteContract.Model, PromoteContract.View2> {
    /**
     * errorHandler is handed to each ErrorHandleSubscriber. All four fields are nulled in
     * onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.integration.AppManager appManager;
    ImageLoader imageLoader;


    public IdentifyPresenter(PromoteContract.Model model, PromoteContract.View2 rootView) {
        super(model, rootView);
    }
    /**
     * Sends the name and ID card number through the model's fetchPromotes. The action value is
     * read only after a successful response, and server failures show the rtnInfo text.
     */
    public void verifyIdentity(String name, String idCard, int action) {
        mModel.fetchPromotes(name, idCard)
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
                            //认证成功后通知更改app登录状态
                            EventBus.getDefault().post(true,"applogin_status");
                            // An action of 2 keeps the screen open and starts getPromoteList,
                            // which runs its own loading cycle. Any other value closes the screen.
                            if (action == 2) {
                                getPromoteList();
                            }else {
                                mRootView.killMyself();
                            }
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Runs the base teardown before clearing the presenter's own references.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Loads promotion details through fetchPromoteDetail and passes the parsed list to
     * showPromotes.
     */
    public void getPromoteList() {
        mModel.fetchPromoteDetail()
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
                                // The data is re-serialised to JSON and parsed as a typed list. On
                                // a JSONException the trace is printed and the view gets a message instead of a list.
                                List<PromoteBean> promoteBeans = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<PromoteBean>>() {});
                                mRootView.showPromotes(promoteBeans);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
