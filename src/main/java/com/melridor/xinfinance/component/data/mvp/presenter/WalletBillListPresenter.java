/*
 * Fetches one page of wallet bill entries, filtered by keyword, and passes them to the view. Like
 * the wallet and withdrawal requests, it runs on the IO pool with a loading indicator shown on the
 * main thread until the stream ends, is tied to the view's lifecycle and sends errors to
 * rxErrorHandler. A successful response is parsed into a list of WalletBillListBean; a server
 * failure or a parse failure becomes a message. The dependency fields are set after construction
 * and cleared in onDestroy.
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
import com.melridor.xinfinance.component.data.mvp.contract.WalletBillListContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.WalletBillListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class WalletBillListPresenter extends BasePresenter<WalletBillListContract.Model, WalletBillListContract.View2> {

    /**
     * Passed to the subscriber in getWalletBillList, so it must be set before that method is
     * called.
     */
    RxErrorHandler rxErrorHandler;

    Application application;

    ImageLoader imageLoader;

    AppManager appManager;

    public WalletBillListPresenter(WalletBillListContract.Model model, WalletBillListContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 获取钱包账单列表
     */
    public void getWalletBillList(String keyWord, int currentPage, int pageSize){
        // The paging values go to the model unchanged. The second subscribeOn puts showLoading on
        // the main thread, and doFinally hides the indicator after success, error or disposal.
        mModel.getWalletBillList(keyWord,currentPage,pageSize)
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
                            try {
                                // The TypeToken keeps List<WalletBillListBean> at runtime so the
                                // elements become beans; the payload is first written back to JSON
                                // for this parse.
                                List<WalletBillListBean> walletBillListBeans = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<WalletBillListBean>>() {
                                });
                                // The parsed list goes to the view as it is; no placeholder is
                                // added for an empty page.
                                mRootView.showWalletBillList(walletBillListBeans);
                            } catch (JSONException e) {
                                // A parse failure is logged and reported to the view. The loading
                                // dialog is still hidden by doFinally.
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        }else {
                            // A failed response shows the server's rtnInfo text, and
                            // showWalletBillList is not called.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so no bill request should start once onDestroy has run.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
