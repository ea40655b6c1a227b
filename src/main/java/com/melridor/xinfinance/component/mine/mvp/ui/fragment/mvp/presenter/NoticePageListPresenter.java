/*
 * Presenter for the notice list that runs three model requests (mark read, load a page, delete)
 * and reports the outcome to the view. Each chain subscribes on the main thread, runs the request
 * on the io scheduler, shows loading when subscribed, delivers results on the main thread and
 * hides loading when the chain ends. A response counts only when BaseJson reports success;
 * otherwise its rtnInfo text is shown, and stream errors go to the injected RxErrorHandler through
 * ErrorHandleSubscriber.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.mine.mvp.model.entity.NoticeListBean;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.contract.NoticeListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class NoticePageListPresenter extends BasePresenter<NoticeListContract.Model, NoticeListContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public NoticePageListPresenter(NoticeListContract.Model model, NoticeListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the read request for notice id and, on success, passes type to onRefreshSuccess. This
     * chain has no lifecycle binding, which is why its doFinally and onNext check mRootView for
     * null.
     */
    public void refreshNotices(final int type, int id) {
        mModel.fetchNotices(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                        // Runs on the main thread: the later subscribeOn(mainThread) makes
                        // subscription start there, while the earlier subscribeOn(io) still
                        // decides where the request itself runs.
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson value) {
                        if (mRootView == null) {
                            return;
                        }
                        if (value.isSuccess()) {
                            mRootView.onRefreshSuccess(type);

                        } else {
                            mRootView.showMessage(value.getRtnInfo());
                        }
                    }

                });

    }

    /**
     * Requests one page of notices of the given type and hands the parsed list to showNotices.
     */
    public void loadNotices(int type, int currentPage, int pageSize) {
        mModel.fetchNoticePage(type, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson value) {
                        if (value.isSuccess()) {

                            List<NoticeListBean> msgList;
                            try {
                                // Converts data, whatever its runtime type, to JSON text and
                                // parses it back as List<NoticeListBean>; for example, a data
                                // array of two notice objects becomes a two-element list.
                                msgList = JsonUtils.fromJson(JsonUtils.toJson(value.getData()), new TypeToken<List<NoticeListBean>>() {});
                                mRootView.showNotices(msgList);
                            } catch (JSONException e) {
                                // A parse failure is logged and reported with a fixed message, and
                                // showNotices is not called.
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }

                        } else {
                            mRootView.showMessage(value.getRtnInfo());
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        // After the base teardown, drops the injected references so a destroyed presenter no
        // longer holds the Application or the managers.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Deletes notice id on the server; position is not sent, only carried through to
     * onDeleteSuccess so the view can act on that item.
     */
    public void deleteNotice(int position, int id) {
        mModel.deleteNotice(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson value) {
                        if (value.isSuccess()) {
                            mRootView.onDeleteSuccess(position);
                        } else {
                            mRootView.showMessage(value.getRtnInfo());
                        }
                    }
                });
    }
}
