/*
 * Handles identity checks for an applicant, plus two other requests on the same model.
 * submitPersonIdentify uploads the names, id number and phone, reads a numeric id from a
 * successful response, and passes it with identifyType to queryIdentifyResult. That makes the
 * query follow a successful submit. getAgencyInfo requests details for a type under the fixed key
 * app_agency and shows a message built from the data, and getBannerList loads banners for
 * showBanners. Each request runs on the io scheduler with results on the main thread, and shows
 * rtnInfo when a response lacks success.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.mvp.contract.BannerContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class ApplyPersonIdentifyPresenter extends BasePresenter<BannerContract.Model,BannerContract.View2>{

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ApplyPersonIdentifyPresenter(BannerContract.Model model, BannerContract.View2 view) {
        super(model, view);
    }

    /**
     * This chain hides loading in doFinally when the request ends, and success ends with
     * finishRefresh.
     */
    public void queryIdentifyResult(int identify,int id){
        // identify and id go to loadBanners as given; when called from submitPersonIdentify they
        // are identifyType and the id parsed from the submit response.
        mModel.loadBanners(identify,id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//感知rootView的生命周期
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if(baseJson.isSuccess()){
                            mRootView.finishRefresh();
                        }else {
                            // The failure branch hides loading before the message, and doFinally
                            // calls hideLoading again when the chain ends.
                            mRootView.hideLoading();
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after the base presenter's teardown.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void submitPersonIdentify(int identifyType,String firstName, String lastName, String identifyNo, String phoneNo){
        // Unlike the other chains this one has no doOnSubscribe, so this method shows no loading
        // itself, yet doFinally still hides it. identifyType is not sent here and is kept only for
        // the follow-up query.
        mModel.uploadBannerClick(firstName,lastName,identifyNo,phoneNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//感知rootView的生命周期
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                    @Override
                    public void onNext(BaseJson baseJson) {
                        if(baseJson.isSuccess()){
                            // The data is turned into text and every ".0" is removed before
                            // parsing, so a number rendered as 42.0 becomes "42" and then 42. Text
                            // that is not a whole number makes Integer.valueOf throw
                            // NumberFormatException.
                            int id = Integer.valueOf(String.valueOf(baseJson.getData()).replace(".0",""));
                            // The follow-up query starts its own chain, which shows loading again
                            // and hides it when it ends.
                            queryIdentifyResult(identifyType,id);
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    public void getAgencyInfo(String type){
        // The second argument is always the literal app_agency, so only type varies between calls.
        mModel.loadBannerDetail(type,"app_agency").subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//感知rootView的生命周期
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if(baseJson.isSuccess()){
                            // UserRouteUtils.buildCodeMessage turns the response data into the
                            // text that is shown, and resetPage follows the message.
                            mRootView.showMessage(UserRouteUtils.buildCodeMessage(baseJson.getData()));
                            mRootView.resetPage();
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    public void getBannerList(){
        // The banner list is requested through the model's loadCategories with no arguments.
        mModel.loadCategories().subscribeOn(Schedulers.io())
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
                                List<BannerBean> bannerBeans = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<BannerBean>>(){});

                                mRootView.showBanners(bannerBeans);
                            } catch (JSONException e) {
                                // A parse failure is only printed: the view gets no message and
                                // showBanners is not called, though doFinally still hides loading.
                                e.printStackTrace();
                            }
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
