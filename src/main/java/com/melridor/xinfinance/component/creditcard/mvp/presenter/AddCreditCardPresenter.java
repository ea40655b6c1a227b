/*
 * Presents the add-card form: getChangeBankInit fetches the data the form starts from and passes
 * it to showInit, and addCreditCard submits the entered card. Both requests run on the io
 * scheduler with loading shown and hidden around them, and results are handled on the main thread.
 * A successful add shows a confirmation, brings the card list screen to the top and closes this
 * screen. A failed response from either call shows the server's rtnInfo.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.mvp.contract.ChangeBankContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.ChangeBankInitBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AddCreditCardPresenter extends BasePresenter<ChangeBankContract.Model, ChangeBankContract.View2>{

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public AddCreditCardPresenter(ChangeBankContract.Model model, ChangeBankContract.View2 view) {
        super(model, view);
    }

    public void addCreditCard(String bankName, String bankcard, int expiryMonth,
                              String securityCode, int expiryYear, int creditCardType, int validationCode){
        // All seven form values are forwarded to submitChange in this order, so the model's
        // parameters must match it.
        mModel.submitChange(bankName,bankcard,expiryMonth,securityCode,expiryYear,creditCardType,validationCode).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//感知rootView的生命周期
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if(baseJson.isSuccess()){
                            // The message is shown before routing, and killMyself comes last, so
                            // this screen closes only after the list screen has been brought
                            // forward.
                            mRootView.showMessage("添加成功");
                            UserRouteUtils.routeToTopActivity("/credit_card/AddCreditCardListActivity");
                            mRootView.killMyself();
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void getChangeBankInit(){
        // The threading is the same as in addCreditCard: the request runs on io, showLoading runs
        // at subscription on the main thread, and hideLoading runs from doFinally on every ending.
        mModel.loadInit().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//感知rootView的生命周期
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                    @Override
                    public void onNext(BaseJson baseJson) {
                        if(baseJson.isSuccess()){
                            // The untyped data is serialized and read back as ChangeBankInitBean,
                            // the object showInit expects.
                            ChangeBankInitBean changeBankInitBean =
                                    JsonUtils.fromJson(JsonUtils.toJson(
                                            baseJson.getData()), ChangeBankInitBean.class);
                            mRootView.showInit(changeBankInitBean);
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

}
