/*
 * Runs the withdrawal screen: it loads the screen's starting data, submits a withdrawal and
 * fetches a notice. All three requests run on the IO pool, deliver results on the main thread, are
 * tied to the view's lifecycle and send errors to rxErrorHandler. Each of them also shows a
 * loading indicator until its stream ends. A successful withdrawal clears the form, routes to the
 * result screen and posts a tagged event so that other screens can react. The dependency fields
 * are set by TakeMoneyPresenterMembersInjector after construction and cleared in onDestroy.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.mvp.contract.TakeMoneyInitContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.TakeMoneyInitBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class TakeMoneyPresenter extends BasePresenter<TakeMoneyInitContract.Model, TakeMoneyInitContract.View2> {

    RxErrorHandler rxErrorHandler;

    Application application;

    ImageLoader imageLoader;

    AppManager appManager;

    public TakeMoneyPresenter(TakeMoneyInitContract.Model model, TakeMoneyInitContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 提交提现
     */
    public void takeMoney(String monidyPay,String password){
        // The amount and password are passed to the model as given. A rejection comes back as a
        // failed BaseJson, and its rtnInfo is shown to the user.
        mModel.submitTakeMoney(monidyPay,password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())   //显示网络请求对话框
                .subscribeOn(AndroidSchedulers.mainThread()) //切回主线程 运行loading
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())   //隐藏网络请求对话框
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()){
                            // On success the steps run in this order: the form is cleared and the
                            // success message shown, then the result screen is opened on top, and
                            // only then is the event broadcast.
                            mRootView.clearInput();
                            mRootView.showMessage("提现成功");
                            UserRouteUtils.routeToTopActivity("/data/TakeMoneyResultActivity");//提现成功跳转结果界面
                            // Posts true under the tag "datatake_money_success". Only EventBus
                            // subscribers registered for that exact tag receive it, so a change to
                            // the string must be made on the receiving side as well.
                            EventBus.getDefault().post(true, "datatake_money_success");
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; from here on rxErrorHandler is null, so no request
        // should be started after onDestroy.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 获取提现初始化信息
     */
    public void getTakeMoneyInit(){
        mModel.getTakeMoneyInit()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()){
                            // The payload goes to JSON and back so that it is parsed as a typed
                            // TakeMoneyInitBean.
                            TakeMoneyInitBean takeMoneyInitBean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), TakeMoneyInitBean.class);
                            mRootView.showTakeMoneyInit(takeMoneyInitBean);
                        }else {
                            // On a failed response only the server message is shown, and
                            // showTakeMoneyInit is not called.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    public void getWithdrawalNotice(){
        // Calls the model's getTakeMoneyRecord request. On success the view's finishTakeMoney runs
        // first, and then the text built by UserRouteUtils.buildCodeMessage from the data is
        // shown.
        mModel.getTakeMoneyRecord()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()){
                            mRootView.finishTakeMoney();
                            mRootView.showMessage(UserRouteUtils.buildCodeMessage(baseJson.getData()));
                        }else {
                            // A failed response shows rtnInfo and does not call finishTakeMoney.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
