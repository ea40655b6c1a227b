/*
 * Backs the list of people applying for a card. getApplyCardPersons loads the people for one card
 * id and shows them. deleteApplyCardPerson sends one person's id and, on success, asks the view to
 * reset its page. loadDefaultApplyCardPerson makes a request whose success only ends the view's
 * refresh. Each method runs its request on the io scheduler with loading shown at subscription and
 * hidden in doFinally, handles results on the main thread, and shows rtnInfo when the response
 * lacks success.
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
import com.melridor.xinfinance.component.creditcard.mvp.contract.ApplyCardContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.ApplyCardPersonBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class ApplyCardPersonListPresenter extends BasePresenter<ApplyCardContract.Model,ApplyCardContract.View2>{
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

public ApplyCardPersonListPresenter(ApplyCardContract.Model model, ApplyCardContract.View2 rootView) {
    super(model, rootView);
}

    public void getApplyCardPersons(String creditCardId){
        // creditCardId arrives as a String here, unlike the int card ids in the other presenters,
        // and goes to loadPersons as given.
        mModel.loadPersons(creditCardId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//感知rootView的生命周期
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                    @Override
                    public void onNext(BaseJson baseJson) {
                        if(baseJson.isSuccess()){

                            try {
                                // Serializing getData and parsing it with a TypeToken yields a
                                // List<ApplyCardPersonBean>; showPersons runs only if that parse
                                // completes.
                                List<ApplyCardPersonBean> list = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()),new TypeToken<List<ApplyCardPersonBean>>(){});
                                mRootView.showPersons(list);
                            } catch (JSONException e) {
                                // On a parse error the view gets a message, and hideLoading
                                // still runs from doFinally.
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        }else {
                            // The server's rtnInfo is shown and the displayed list stays as it
                            // was.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base presenter's teardown, so no references outlive the
        // view.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void deleteApplyCardPerson(String id){
        // The id goes to the model's loadPersonDetail; the response data is not read, only its
        // success flag.
        mModel.loadPersonDetail(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//感知rootView的生命周期
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if(baseJson.isSuccess()){
                            // On success the view is asked to reset its page rather than have the
                            // list edited here.
                            mRootView.resetPage();
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    public void loadDefaultApplyCardPerson(){
        // No argument is sent; the model's loadPersonInfo decides what is requested, and the
        // response data is ignored.
        mModel.loadPersonInfo().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//感知rootView的生命周期
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if(baseJson.isSuccess()){
                            // finishRefresh is called only on success; on failure the message is
                            // shown and finishRefresh is not called.
                            mRootView.finishRefresh();
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
