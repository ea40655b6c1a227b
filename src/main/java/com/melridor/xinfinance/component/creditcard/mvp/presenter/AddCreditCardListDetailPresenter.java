/*
 * Drives the credit card detail screen: it loads one card's detail for display, saves an edited
 * deadline and limits, and deletes a card. All three requests come from the model as observables
 * of BaseJson and use one chain, with loading shown around the request and results handled on the
 * main thread. Only a response whose isSuccess is true changes the screen. Saving and deleting
 * then close it through killMyself, and their failures show the server's rtnInfo text.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.MyCreditCardDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AddCreditCardListDetailPresenter extends BasePresenter<CreditCardDetailContract.Model,CreditCardDetailContract.View2>{
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

public AddCreditCardListDetailPresenter(CreditCardDetailContract.Model model, CreditCardDetailContract.View2 rootView) {
    super(model, rootView);
}

    public void getCardDetail(int creditCardId){
        // The subscribeOn nearest the source puts the request on the io scheduler. The later
        // subscribeOn(mainThread) governs doOnSubscribe, so showLoading runs on the main thread.
        // doFinally fires once after success, error or disposal, so the progress bar is hidden on
        // every ending.
        mModel.loadDetail(creditCardId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//感知rootView的生命周期
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if(baseJson.isSuccess()){
                            // getData arrives untyped, so it is written back to JSON and read
                            // again as MyCreditCardDetailBean. A response without success leaves
                            // the view as it is and shows no message.
                            MyCreditCardDetailBean cardDetailBean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), MyCreditCardDetailBean.class);
                            mRootView.showDetail(cardDetailBean);
                        }
                    }
                });
    }

    public void saveCardDetail(int creditCardId,String deadline,int withdrawLimit,int speedWater,int paybackLimit){
        // The deadline and the three int limits go to submitDetail in this order, so the model's
        // parameters must match it; the chain is the same as in getCardDetail.
        mModel.submitDetail(creditCardId,deadline,withdrawLimit,speedWater,paybackLimit).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//感知rootView的生命周期
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if(baseJson.isSuccess()){
                            // Success closes the screen; nothing from the response data is read.
                            mRootView.killMyself();
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    public void deleteCard(int id){
        // The id is passed to the model's loadBankImages. Only the success flag of the response is
        // used: success closes the screen, and failure shows rtnInfo while the screen stays open.
        mModel.loadBankImages(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//感知rootView的生命周期
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if(baseJson.isSuccess()){
                            mRootView.killMyself();
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the fields are set to null so this presenter holds no
        // references to them after the view is gone.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
