/*
 * Backs a feedback screen with three flows: loading the selectable feedback types, uploading one
 * image to object storage, and submitting the feedback itself. The types and submit calls share
 * one pipeline: the request runs on an io thread, loading shows when it starts and hides when it
 * ends, results arrive on the main thread, and the work is bound to the view's lifecycle. The
 * image upload bypasses the model and wraps the OSS client's callback in an Observable. It reports
 * success to the view as a presigned URL for the uploaded object. The view is expected to upload
 * first and then pass that URL to submitFeedBack.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.commonsdk.util.OssClientUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.FeedBackContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.FeedBackTypeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View2> {
    /**
     * The callbacks read these collaborators. errorHandler goes to every ErrorHandleSubscriber,
     * and application is used to get the OSS client in uploadImage. onDestroy sets all four to
     * null.
     */
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.integration.AppManager appManager;
    ImageLoader imageLoader;


    public FeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Sends the type, content, contact info and image URL to the model in one request. On success
     * the view shows a confirmation and closes itself; otherwise it shows the server's rtnInfo.
     */
    public void submitFeedBack(int type, String content, String contactInfo, String imageUrl) {
        mModel.submitFeedBack(type, content, contactInfo, imageUrl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    protected void handleResponse(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.showMessage("提交成功");
                            mRootView.killMyself();
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    public void uploadImage(String filePath) {
        // The object key prefix groups uploads by the current day in yyyy-MM-dd form, under a
        // fixed feedback folder and an android subfolder.
        String putName = "bluecat/feedback/" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"))+"/android/";

        // Loading is shown directly here rather than in doOnSubscribe. It is hidden again only in
        // handleUploadResult.
        mRootView.showLoading();

        com.alibaba.sdk.android.oss.OSS oss = OssClientUtils.getOssClient(application);

        // The bare file name ends the object key. For example, a filePath of /sdcard/a.jpg gives
        // a.jpg, so the key is putName followed by a.jpg. The key built inside create repeats this
        // same call, so the upload key and the later URL key match.
        String fileName =  com.blankj.utilcode.util.FileUtils.getFileName(filePath);
        Observable.<Integer>create(emitter -> {
            PutObjectRequest put = new PutObjectRequest("example-bucket", putName + com.blankj.utilcode.util.FileUtils.getFileName(filePath), filePath);
            // asyncPutObject returns at once and calls back later on the SDK's own threads. The
            // Observable therefore emits only from these callbacks, with 0 for success and -1 for
            // any client or service failure.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtils.debugInfo("图片地址为：http://example-bucket.oss.example/" +putName + fileName);
                    LogUtils.debugInfo("上传返回结果为：" + result.getETag());
                    emitter.onNext(0);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    emitter.onNext(-1);
                }
            });
        }) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer baseJson) {
                        handleUploadResult(baseJson);
                    }

                    protected void handleUploadResult(Integer integer) {
                        // The result is dropped when the view is already null.
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        // The code is compared as an int, so only 0 counts as success. A -1 from
                        // onFailure takes the else branch and asks the user to retry.
                        if (integer == 0) {
                            LogUtils.debugInfo("上传图片路径为：http://example-bucket.oss.example/" +putName + fileName);
                            // The view receives a presigned public URL for the same bucket and key
                            // that were uploaded, not the key itself.
                            mRootView.onFeedBackSuccess(oss.presignPublicObjectURL("example-bucket", putName + fileName));
                        }else {
                            mRootView.showMessage("上传失败，请重试");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the four collaborator references.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Loads the feedback type list through the standard pipeline and passes it to
     * showFeedBackTypes.
     */
    public void getFeedBackTypes() {
        mModel.fetchFeedBackTypes()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    protected void handleResponse(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                // The response data is serialised back to JSON and parsed as a
                                // typed list. On a JSONException only the stack trace is printed,
                                // so the view gets neither a list nor a message.
                                List<FeedBackTypeBean> feedBackTypeBeans = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<FeedBackTypeBean>>() {});
                                mRootView.showFeedBackTypes(feedBackTypeBeans);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
