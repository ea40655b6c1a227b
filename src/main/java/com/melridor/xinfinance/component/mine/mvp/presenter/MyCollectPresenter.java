/*
 * Fetches the collect list and shows it in the view, wrapping the request in showLoading() and
 * hideLoading(). The fetch runs on the io scheduler, and the reply is handled on the main thread
 * with the stream tied to the view's lifecycle. A successful reply's data is re-serialised and
 * parsed into a List<CollectBean>. A failed reply shows rtnInfo, and onDestroy() clears the
 * injected references after the base cleanup.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.CollectContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.CollectBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class MyCollectPresenter extends BasePresenter<CollectContract.Model, CollectContract.View> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public MyCollectPresenter(CollectContract.Model model, CollectContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // super.onDestroy() runs before the fields are cleared, as it does in the other presenters
        // here.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * showLoading() runs on subscribe and hideLoading() in doFinally, so hideLoading() follows
     * success, error or disposal. The second subscribeOn only moves showLoading() onto the main
     * thread.
     */
    public void loadCollectList() {
        // fetchCollects takes no paging or filter arguments, so every call issues the same
        // request.
        mModel
                .fetchCollects()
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
                        if(baseJson.isSuccess()){
                            try {
                                String data = JsonUtils.toJson(baseJson.getData());
                                // The TypeToken subclass keeps the List<CollectBean> element type
                                // at runtime for the parser.
                                List<CollectBean> collects = JsonUtils.fromJson(data, new TypeToken<List<CollectBean>>() {
                                });
                                // If parsing throws JSONException, showCollects is skipped and
                                // nothing is shown or logged. The loading indicator still hides
                                // through doFinally.
                                mRootView.showCollects(collects);
                            } catch (JSONException e) {
                                //解析失败时忽略
                            }
                        }else{
                            // A failed reply shows rtnInfo, and the view's list is not updated.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
