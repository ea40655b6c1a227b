/*
 * Loads the user's own credit cards and hands them to the list view. getMyCreditCards runs the
 * model's loadCards request off the main thread and shows loading around it. A successful response
 * is parsed into a list of MyCreditCardBean for showCards, while a failed response or unparsable
 * data ends in a message instead.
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
import com.melridor.xinfinance.component.creditcard.mvp.contract.MyCreditCardContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.MyCreditCardBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class AddCreditCardListPresenter extends BasePresenter<MyCreditCardContract.Model,MyCreditCardContract.View2>{
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public AddCreditCardListPresenter(MyCreditCardContract.Model model, MyCreditCardContract.View2 view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // References are dropped after the base presenter's own teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void getMyCreditCards(){
        // Loading is shown at subscription on the main thread, while the request itself runs on
        // the io scheduler because that subscribeOn sits nearest the source.
        mModel.loadCards().subscribeOn(Schedulers.io())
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
                                // The TypeToken carries the generic element type, so the untyped
                                // data becomes List<MyCreditCardBean> rather than a list of maps;
                                // showCards is reached only when parsing succeeds.
                                List<MyCreditCardBean> list = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<MyCreditCardBean>>(){});

                                mRootView.showCards(list);

                            } catch (JSONException e) {
                                // A parse failure logs and tells the view through a message;
                                // hideLoading still runs.
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        }else {
                            // A response without success shows the server's rtnInfo text and
                            // leaves the current list unchanged.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
