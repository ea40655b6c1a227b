/*
 * Fetches one page of a list, filtered by keyword, and passes the parsed entries to the view. The
 * request runs on the IO pool, delivers on the main thread and is tied to the view's lifecycle,
 * with errors sent to rxErrorHandler; no loading indicator is shown. The framework fields are set
 * after construction and cleared in onDestroy.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.data.mvp.contract.UnderListContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.UnderListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class UnderListPresenter extends BasePresenter<UnderListContract.Model, UnderListContract.View2> {

    RxErrorHandler rxErrorHandler;

    Application application;

    ImageLoader imageLoader;

    AppManager appManager;

    public UnderListPresenter(UnderListContract.Model model, UnderListContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 获取团队列表
     */
    public void getUnderList(String keyWord,int currentPage, int pageSize){
        // keyWord, currentPage and pageSize are passed to the model unchanged. Which number counts
        // as the first page is decided by the model and server, not here.
        mModel.getUnderList(keyWord,currentPage,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()){
                            try {
                                // The anonymous TypeToken keeps the generic element type so that
                                // each entry is parsed as an UnderListBean.
                                List<UnderListBean> underListBeans = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<UnderListBean>>() {
                                });
                                // No placeholder row is added, so an empty page reaches the view
                                // as an empty list.
                                mRootView.showUnderList(underListBeans);
                            } catch (JSONException e) {
                                // A parse failure is logged, and the view is told with a message.
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        }else {
                            // A failed response shows rtnInfo, and showUnderList is not called.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; getUnderList must not be called after this, because
        // rxErrorHandler is then null.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
