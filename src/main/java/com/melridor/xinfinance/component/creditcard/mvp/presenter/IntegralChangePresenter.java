/*
 * Drives an integral exchange screen with two separate actions. submitVerify sends a type and
 * message through the model on the usual io-to-main pipeline. On success it opens the result
 * screen and closes the current page. uploadImage sends a local file to Alibaba Cloud OSS storage
 * under a per-day folder and turns the async callback into an Integer signal. Back on the main
 * thread, it gives the view either a presigned URL for the stored object or a failure message. The
 * injected errorHandler and, for uploads, application are needed, and onDestroy clears both.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.OssClientUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardActionContract;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class IntegralChangePresenter extends BasePresenter<CardActionContract.Model, CardActionContract.View2> {
    /**
     * Filled by field injection after construction; application is what uploadImage passes to
     * OssClientUtils, and it is null before injection and after onDestroy.
     */
    Application application;
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;

    public IntegralChangePresenter(CardActionContract.Model model, CardActionContract.View2 view) {
        super(model, view);
    }

    public void submitVerify(int type, String message) {
        // Request on an io thread, showLoading during subscription on the main thread, result on
        // the main thread, hideLoading in doFinally, disposal bound to the view lifecycle;
        // transport errors go to errorHandler instead of handleResponse.
        mModel.submitVerify(type, message)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    public void handleResponse(BaseJson jsonResult) {
                        if (jsonResult.isSuccess()) {
                            // Routing happens before closePage, so the navigation call is made
                            // while this page is still open.
                            UserRouteUtils.routeToTopActivity("/credit_card/IntegralChangeResultActivity");
                            mRootView.closePage();
                        } else {
                            mRootView.showMessage(jsonResult.getRtnInfo());
                        }
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResponse((BaseJson) object);
                    }
                });
    }

    /**
     * 上传图片
     */
    public void uploadImage(String imgPath) {
        // The folder is a fixed prefix, then the current date as yyyy-MM-dd, then /android/; a
        // file at some/dir/a.jpg is stored under that folder as a.jpg.
        String folderName = "bluecat/bonusPoints/" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + "/android/";
        // This runs on the caller's thread, outside the Rx chain, and the matching hideLoading
        // happens only in handleUploadResult.
        mRootView.showLoading();
        OSS mOss = OssClientUtils.getOssClient(application);
        String imageName = FileUtils.getFileName(imgPath);
        // Adapts the callback-based upload into an Observable. subscribeOn(io) issues the request
        // off the main thread. The OSS callback then emits 0 for success or -1 for failure, and
        // observeOn moves that value to the main thread.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            /* 主动构造一个请求 */
            PutObjectRequest mPut = new PutObjectRequest("example-bucket", folderName + FileUtils.getFileName(imgPath), imgPath);
            mOss.asyncPutObject(mPut, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    com.jess.arms.utils.LogUtils.debugInfo("图片地址为：http://example-bucket.oss.example/" + folderName + imageName);
                    com.jess.arms.utils.LogUtils.debugInfo("上传返回结果为：" + result.getETag());
                    emitter.onNext(0);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Client-side and service-side failures are folded into the same -1 signal;
                    // the exception details are not forwarded.
                    emitter.onNext(-1);
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    public void handleUploadResult(Integer result) {
                        // This chain has no lifecycle binding, so the upload can finish after the
                        // view reference is cleared; the check stops the handler from touching it
                        // then.
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        // 0 is the success value emitted above; any other value, here -1, shows
                        // the retry message.
                        if (result == 0) {
                            com.jess.arms.utils.LogUtils.debugInfo("上传图片路径为：http://example-bucket.oss.example/" + folderName + imageName);
                            // The view receives a presigned public URL built from the same bucket
                            // and key, not the plain address that was logged.
                            mRootView.showResult(mOss.presignPublicObjectURL("example-bucket", folderName + imageName));
                        } else {
                            mRootView.showMessage("上传失败，请重试");
                        }
                    }

                    @Override
                    public void onNext(Object object) {
                        handleUploadResult((Integer) object);
                    }
                });
    }

    /**
     * Clears the injected references after the base cleanup; an upload started earlier still holds
     * its own OSS client and subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
