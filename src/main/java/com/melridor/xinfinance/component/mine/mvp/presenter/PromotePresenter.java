/*
 * Handles the promotion and payment screens through PayListContract. It submits an application by
 * type, refreshes the stored user, and loads both the product list and the user's application
 * list. Each request runs its model call on an IO thread and shows the view's loading indicator on
 * subscription. It hides the indicator in doFinally on the main thread and passes the BaseJson to
 * a handler. The handler either converts the data with JsonUtils or shows the server's rtnInfo.
 * Both list loaders turn the data into typed lists by a JSON round trip with a TypeToken.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.PayListContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.PayListBean;
import com.melridor.xinfinance.component.mine.mvp.model.entity.PromoteBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class PromotePresenter extends BasePresenter<PayListContract.Model, PayListContract.View2> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    com.jess.arms.integration.AppManager mAppManager;

    public PromotePresenter(PayListContract.Model model, PayListContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * 4.提交申请
     **/
    public void submitPromote(String type) {
        // The type string goes straight to fetchPayList, and only isSuccess of the response is
        // read, never its data. doOnSubscribe sits below subscribeOn(io) and above
        // subscribeOn(mainThread), so showLoading runs on the main thread while the request runs
        // on IO.
        mModel.fetchPayList(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleJson(baseJson);
                    }
                    /**
                     * 处理服务器通过Json，返回的结果
                     * **/
                    public void handleJson(BaseJson json) {
                        if(json.isSuccess()){
                            // On success the route to /mine/PromoteResultActivity is requested
                            // before onSubmitSuccess is called on the view.
                            UserRouteUtils.routeToTopActivity("/mine/PromoteResultActivity");
                            mRootView.onSubmitSuccess();
                        }else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * 5.刷新个人信息
     **/

    public void refreshUserInfo(String phone,String pwd,int key){
        // The indicator shown on subscribe is hidden by doFinally when the chain ends.
        mModel.fetchPayStatus()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // A successful response replaces the stored user through
                        // UserEntity.setUser and updates nothing on the view. A failed one shows
                        // no message and only hides the indicator, which doFinally then hides
                        // again.
                        handleJson(baseJson);
                    }

                    /**
                     * 处理服务器通过Json，返回的结果
                     * **/
                    public void handleJson(BaseJson json) {
                        //处理成功逻辑
                        if(json.isSuccess()){
                            //转换实体
                            UserEntity userEntity = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), UserEntity.class);
                            //保存login信息
                            UserEntity.setUser(userEntity);
                        }else {
                            //关闭弹框
                            mRootView.hideLoading();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Releases the four dependency references after the base presenter's teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 6.获取支付产品列表
     * */
    public void loadPromoteList() {
        // The product list needs no argument and follows the same loading and thread pattern as
        // submitPromote.
        mModel.fetchPayListTotal()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleJson(baseJson);
                    }

                    /**
                     * 处理服务器通过Json，返回的结果
                     * **/
                    public void handleJson(BaseJson json) {
                        if(json.isSuccess()){
                            try {
                                // getData() is typed Object, so it is written back to JSON and
                                // read with a TypeToken. The TypeToken keeps the PromoteBean
                                // element type, which a plain class argument could not carry. A
                                // JSONException from this conversion shows a parse-failure message
                                // instead of the list.
                                List<PromoteBean> promoteBeans = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), new TypeToken<List<PromoteBean>>(){
                                });
                                mRootView.showPromoteList(promoteBeans);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        }else{
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }
                });
    }

    /**7.获取我的申请信息**/
    public void loadPayList() {
        // Same flow as loadPromoteList with fetchPayDetail as the source. A successful response
        // becomes a List of PayListBean for showPayList.
        mModel.fetchPayDetail()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleJson(baseJson);
                    }

                    /**
                     * 处理服务器通过Json，返回的结果
                     * **/
                    public void handleJson(BaseJson json) {
                        if(json.isSuccess()){
                            try {
                                // A JSONException here leaves the view's list untouched and shows
                                // the parse-failure message. A failed response shows rtnInfo
                                // instead.
                                List<PayListBean> payListBeans = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), new TypeToken<List<PayListBean>>(){
                                });
                                mRootView.showPayList(payListBeans);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        }else{
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }
                });
    }



}
