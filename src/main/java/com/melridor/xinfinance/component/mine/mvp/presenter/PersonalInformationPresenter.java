/*
 * Drives the profile screen: it loads the user by phone, uploads a local image to Alibaba Cloud
 * OSS and saves its URL in the profile, and logs out. The upload and the profile update are
 * chained: on success, uploadImage calls updateUserPicture with a presigned URL for the uploaded
 * object. That method then updates the view and, for the icon type, posts a login-status event.
 * Each request runs its model call on an IO thread and handles results on the main thread, through
 * an ErrorHandleSubscriber built with mErrorHandler. The loaded user is handed to
 * UserEntity.setUser.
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
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.commonsdk.util.OssClientUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.ProfileContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class PersonalInformationPresenter extends BasePresenter<ProfileContract.Model, ProfileContract.View2> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    com.jess.arms.integration.AppManager mAppManager;

    public PersonalInformationPresenter(ProfileContract.Model model, ProfileContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * 1.根据手机号获取用户信息
     */
    public void loadUserInfo(String phone) {
        // fetchProfile subscribes on an IO thread because the first subscribeOn is nearest the
        // source. Callbacks and results move to the main thread, where the view methods in
        // handleJson are called.
        mModel.fetchProfile(phone)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mRootView == null) {
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mRootView == null) {
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleJson(baseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    /**
                     * 处理服务器通过Json，返回的结果
                     * **/
                    public void handleJson(BaseJson json) {
                        // A failed response shows the server's rtnInfo and returns before any
                        // conversion, so the stored user is not replaced and showProfile is not
                        // called.
                        if (!json.isSuccess()) {
                            mRootView.showMessage(json.getRtnInfo());
                            return;
                        }
                        // getData() is typed Object, so it is written back to JSON and read as a
                        // UserEntity, which is then passed to UserEntity.setUser.
                        UserEntity userEntity = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), UserEntity.class);
                        UserEntity.setUser(userEntity);
                        // The view receives the same instance that was just passed to
                        // UserEntity.setUser.
                        mRootView.showProfile(userEntity);
                    }
                });
    }

    /**
     * 2.修改图片（上传图片）
     **/
    public void uploadImage(String type, String face) {
        //使用阿里云OSS上传文件
        String ossFile = "bluecat/"+type+"/"+ TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + "/android/";
        // The object key is ossFile plus the file name of face. For type icon and a local file
        // a.jpg it is bluecat/icon/, then today's date as yyyy-MM-dd, then /android/a.jpg. face
        // itself is the local path that is uploaded, and handleResult rebuilds the same key from
        // ossFile and fileName. Loading is shown here, before the OSS client is obtained, and
        // again when the observable is subscribed.
        mRootView.showLoading();
        com.alibaba.sdk.android.oss.OSS ossClient = OssClientUtils.getOssClient(mApplication);
        String fileName = FileUtils.getFileName(face);
        // Observable.create turns the asynchronous OSS callback into one emitted code: 0 on
        // success, -1 on failure, each followed by completion. An upload failure therefore never
        // reaches onError and is handled as -1 in handleResult.
        Observable.<Integer>create(emitter -> {
            // The bucket name here must match the one passed to presignPublicObjectURL below, or
            // the saved URL would point at a different object.
            PutObjectRequest put = new PutObjectRequest("demo-bucket", ossFile + FileUtils.getFileName(face),
                    face);

            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtils.debugInfo("图片地址为：" + "http://demo-bucket.oss.example/" + ossFile + fileName);
                    LogUtils.debugInfo("上传返回结果为：" + result.getETag());
                    // observeOn(mainThread) further down moves this value to the main thread,
                    // whatever thread OSS uses to invoke the callback.
                    emitter.onNext(0);
                    emitter.onComplete();
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException,
                                      ServiceException serviceException) {
                    emitter.onNext(-1);
                    emitter.onComplete();
                }
            });
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        handleResult(integer);

                    }

                    public void handleResult(int code) {
                        // Code 0 starts a second request: the presigned public URL of the uploaded
                        // key goes, with the same type, to updateUserPicture. That method shows
                        // and hides its own loading indicator.
                        if (code == 0) {
                            LogUtils.debugInfo("上传图片路径为：" + "http://demo-bucket.oss.example/" + ossFile + fileName);
                            //上传成功后，拼出的url地址传到服务器
                            updateUserPicture(type, ossClient.presignPublicObjectURL("demo-bucket", ossFile + fileName));
                        } else {
                            // Any other code, here only -1, shows a retry message and leaves the
                            // profile unchanged.
                            mRootView.showMessage("上传失败，请重试");
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Releases the four dependency references after the base presenter's own teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 3.修改图片并上传照片信息(封装修改照片方法)
     **/
    public void updateUserPicture(String type, String value) {
        // value is saved by updateProfile under type. On success only icon and wechat change the
        // view; any other type succeeds without visible effect.
        mModel.updateProfile(type, value)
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
                            if ("icon".equals(type)) {
                                mRootView.onProfileUpdated(value);
                                // applogin_status receives true here and false from logout, so its
                                // subscribers see true after an icon change.
                                EventBus.getDefault().post(true, "applogin_status");
                            } else if ("wechat".equals(type)) {
                                mRootView.showMessage("成功上传微信二维码");
                                // For wechat the URL goes to showAvatar rather than
                                // onProfileUpdated, and no event is posted.
                                mRootView.showAvatar(value);
                            }
                        } else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * 4.注销操作
     **/
    public void logout(){
        // Unlike the other requests in this class, this chain is not composed with the lifecycle
        // binding. An error goes only to mErrorHandler, so the screen stays open and no false
        // status is posted.
        mModel.fetchUserEntity()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleJson(baseJson);
                    }

                    /**
                     * 处理服务器通过Json，返回的结果
                     **/
                    public void handleJson(BaseJson json) {
                        // The token is already forgotten (SignInterceptor); the tabs show logged out.
                        EventBus.getDefault().post(false, "applogin_status");
                        // Any response that reaches onNext closes the screen, whether or not it
                        // reports success, since json is never read.
                        mRootView.killMyself();
                    }
                });
    }

}
