/*
 * Feeds the all-cards screen with two lists. getAllCreditCards loads every card through loadHeader
 * and passes a List<CreditCardBean> to showCards. getHotCards runs a keyword search through
 * searchCards and passes a List<HotCardBean> to showHotCards. Both use one request chain: work on
 * the io scheduler, loading shown at subscription and hidden in doFinally, results on the main
 * thread, and disposal tied to the view's lifecycle. A response without success shows rtnInfo, and
 * a JSONException while parsing shows a fixed parse-failure text.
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
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBean;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.HotCardBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class AllCreditCardListPresenter extends BasePresenter<CreditCardListContract.Model,CreditCardListContract.View2>{
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public AllCreditCardListPresenter(CreditCardListContract.Model model, CreditCardListContract.View2 view) {
        super(model, view);
    }

    public void getHotCards(String searchKey){
        // searchKey is passed to searchCards as given, with no special case here for an empty or
        // null key.
        mModel.searchCards(searchKey).subscribeOn(Schedulers.io())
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
                                // The TypeToken keeps the HotCardBean element type for the generic
                                // list. A parse error is reported through
                                // showMessage.
                                List<HotCardBean> list = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<HotCardBean>>(){});

                                // showHotCards is reached only after the whole list has parsed, so
                                // the view never gets a partial result.
                                mRootView.showHotCards(list);

                            } catch (JSONException e) {
                                // unparsable data is reported to the view
                                mRootView.showMessage("数据解析失败");
                            }
                        }else {
                            // A failed search shows the server's rtnInfo and leaves the hot list
                            // as it was.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then the four references are cleared.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void getAllCreditCards(){
        // The full list comes from the model's loadHeader request; the threading matches
        // getHotCards.
        mModel.loadHeader().subscribeOn(Schedulers.io())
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
                                // As with the search, an unparsable list is reported with a
                                // message, while doFinally still hides loading.
                                List<CreditCardBean> list = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<CreditCardBean>>(){});

                                mRootView.showCards(list);
                            } catch (JSONException e) {
                                // unparsable data is reported to the view
                                mRootView.showMessage("数据解析失败");
                            }
                        }else {
                            // rtnInfo is shown and showCards is not called.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
