/*
 * Runs a BaseJson request on the io scheduler, shows loading on the main thread when the
 * subscription starts, delivers the reply on the main thread, and ends the stream together with
 * the view's lifecycle. hideLoading runs however the stream ends, including disposal.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The request chain the written presenters of this part share: the call runs off the main thread
 * with the view's loading shown; a success goes to onSuccess, a failure shows rtnInfo.
 */
final class Requests {

    private Requests() {
    }

    static void send(Observable<BaseJson> call, IView view, RxErrorHandler errorHandler, Consumer<BaseJson> onSuccess) {
        // The first subscribeOn picks the thread the call runs on. The later mainThread
        // subscribeOn only moves doOnSubscribe, so showLoading touches the view on the main
        // thread.
        call.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                onSuccess.accept(baseJson);
                            } catch (Exception e) {
                                // An exception thrown by onSuccess goes to the same error handler
                                // as request failures instead of escaping onNext.
                                onError(e);
                            }
                        } else {
                            // A reply whose isSuccess is false is not treated as an error: only
                            // rtnInfo is shown and onSuccess is skipped.
                            view.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
