/*
 * Loads one page of information entries and hands them to the view as InformationListBean items.
 * The request runs on io, while showLoading and hideLoading run on the main thread. The
 * subscription ends with the view's lifecycle, and RxErrorHandler receives stream errors. A
 * successful BaseJson is serialized again and parsed with a TypeToken; a parse failure or an
 * unsuccessful response becomes a message on the view.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.creditcard.mvp.contract.InformationListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.InformationListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class InformationListPresenter extends BasePresenter<InformationListContract.Model, InformationListContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public InformationListPresenter(InformationListContract.Model model, InformationListContract.View2 rootView) {
        super(model, rootView);
    }
    /**
     * pageNo and pageSize go unchanged to the model's loadInformation, and each call is a separate
     * request with its own loading state.
     */
    public void loadInformationList(int pageNo,int pageSize){
        mModel.loadInformation(pageNo, pageSize).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                        mRootView.showLoading()
                ).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
            @Override
            public void onNext(BaseJson baseJson) {
                 handleResponse(baseJson);
            }
            private void handleResponse(BaseJson baseJson) {
                if (baseJson.isSuccess()) {
                    try {
                        // The JSON round trip turns the untyped data into a
                        // List<InformationListBean>. A JSONException from it falls back to the
                        // parse-failure message.
                        List<InformationListBean> list = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<InformationListBean>>() {
                        });
                        mRootView.showInformation(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mRootView.showMessage("数据解析失败");
                    }
                } else {
                    mRootView.showMessage(baseJson.getRtnInfo());
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
