/*
 * Sends one request through the model's deleteItem for a notice id and tells the view which id
 * succeeded. The request runs on the io scheduler between showLoading() and hideLoading(), and the
 * reply is handled on the main thread while tied to the view's lifecycle. onDestroy() clears the
 * injected references after the base cleanup.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.ItemDeleteContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NoticeListPresenter extends BasePresenter<ItemDeleteContract.Model, ItemDeleteContract.View2> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public NoticeListPresenter(ItemDeleteContract.Model model, ItemDeleteContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * id is captured by the callback and passed back to the view on success. showLoading() runs
     * on subscribe and hideLoading() in doFinally.
     */
    public void markNoticeRead(int id) {
        // The reply's data is never read; the success flag alone decides whether the view is
        // notified.
        mModel
                .deleteItem(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler){
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    private void handleResult(BaseJson baseJson){
                        // A failed reply calls nothing on the view apart from hideLoading()
                        // through doFinally, so no message is shown. On success the same id passed
                        // in is handed back, so markNoticeRead(7) leads to onItemDeleted(7).
                        if(baseJson.isSuccess()){
                            mRootView.onItemDeleted(id);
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

}
