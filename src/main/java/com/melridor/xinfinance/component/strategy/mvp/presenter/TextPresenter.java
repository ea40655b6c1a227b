/*
 * A presenter that loads text content by id and a text list, and passes the outcomes to the view.
 * Both requests run on IO, deliver on the main thread, are disposed with the view's lifecycle, and
 * show no loading indicator. The list payload is converted into StrategyListBean objects before
 * the view receives it. Collaborators are set by TextPresenter_MembersInjector and cleared in
 * onDestroy.
 */
package com.melridor.xinfinance.component.strategy.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.strategy.mvp.contract.TextContract;
import com.melridor.xinfinance.component.strategy.mvp.model.entity.StrategyListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class TextPresenter extends BasePresenter<TextContract.Model, TextContract.View2> {

    /**
     * errorHandler is read when each subscriber is constructed, so it must be injected before
     * either load method is called.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;

    public TextPresenter(TextContract.Model model, TextContract.View2 view) {
        super(model, view);
    }

    public void loadStrategies(int id) {
        // Only a success response reaches the view, through onTextContentLoaded, which receives no
        // data. Any other response makes no view call, and transport errors go to errorHandler.
        mModel.fetchTextContent(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.onTextContentLoaded();
                        }
                    }
                });
    }

    public void loadList() {
        // Takes no arguments, so the model decides which list to fetch.
        mModel.fetchTextList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {

                            // The payload is turned into JSON text and parsed back with a
                            // TypeToken to keep the generic List element type.
                            try {
                                // Re-serialize the payload and parse it as a list of strategies
                                List<StrategyListBean> list = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<StrategyListBean>>() {
                                });
                                // The parsed list is passed on as returned, with no empty check.
                                mRootView.showTextList(list);
                            } catch (JSONException e) {
                                // If parsing fails, the stack trace is printed and the view
                                // gets a message.
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }

                        } else {
                            // A non-success response shows the server's rtnInfo text.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base class's own teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
