/*
 * Loads a list of text entries for the view. loadInviteList calls the model's fetchHelpList on an
 * IO thread and shows the view's loading indicator around the request on the main thread. It
 * splits the server's data on commas for showHelpList, or shows the server's rtnInfo on failure.
 * The subscriber captures mErrorHandler as it stands when loadInviteList is called, and onDestroy
 * clears the four dependency fields after the base class teardown.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.HelpListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PersonInvitePresenter extends BasePresenter<HelpListContract.Model, HelpListContract.View2> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    com.jess.arms.integration.AppManager mAppManager;


    public PersonInvitePresenter(HelpListContract.Model model, HelpListContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * 加载所有我邀请的人
     */
    public void loadInviteList() {
        // The subscribeOn nearest the source makes fetchHelpList run on Schedulers.io(). The later
        // subscribeOn(mainThread) only places the doOnSubscribe callback, so showLoading runs on
        // the main thread, and observeOn makes doFinally and onNext run there as well.
        mModel.fetchHelpList()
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
                        if (json.isSuccess()) {
                            // The data's toString is split on commas: "a,b" gives the two entries
                            // a and b. Because String.split drops trailing empty strings, "a,b,"
                            // gives the same two.
                            String helpResult = json.getData().toString();
                            String[] temp;
                            temp = helpResult.split(",");
                            List<String> strings = new ArrayList<>();
                            for (String i : temp) {
                                strings.add(i);
                            }
                            mRootView.showHelpList(strings);
                        } else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }
                });
    }

}
