/*
 * Supplies the framework's global setup: applyOptions fills the GlobalConfigModule builder from
 * which the framework builds its network, image and cache parts, and the three inject methods add
 * callbacks to lists that the framework registers for the Application, each Activity and each
 * Fragment. Outgoing requests pass through SignInterceptor and failed ones reach
 * ResponseErrorHandler, and both are wired here.
 */
package com.melridor.xinfinance.commonsdk.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.melridor.xinfinance.commonsdk.api.SslUtils;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.glide.GlideImageLoaderConfig;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 框架的全局配置: 网络请求、图片加载、错误处理以及 Application / Activity / Fragment 的生命周期回调
 */
public class GlobalConfiguration implements com.jess.arms.integration.ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Framework HTTP logging is turned off; SignInterceptor writes its own debug logs with the
        // token masked.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        // The base URL is read from UserEntity at the moment this method runs.
        builder.baseurl(UserEntity.getAppDomain())
                //图片加载
                .imageLoaderStrategy(new GlideImageLoaderConfig())
                //配置签名拦截器
                .globalHttpHandler(new SignInterceptor(context))
                //请求异常处理
                .responseErrorListener(new ResponseErrorHandler())
                //Gson 配置
                .gsonConfiguration((com.jess.arms.di.module.AppModule.GsonConfiguration) (appContext, gsonBuilder) -> gsonBuilder.serializeNulls().enableComplexMapKeySerialization())
                .okhttpConfiguration((ClientModule.OkhttpConfiguration) (appContext, okBuilder) -> {
                            //支持多个域名用 RetrofitUrlManager 来配置
                            okBuilder.sslSocketFactory(SslUtils.getSslSocketFactory(), SslUtils.getTrustManager());
                            // The socket factory, trust manager and hostname verifier all come
                            // from SslUtils, and they decide which server certificates and host
                            // names the client accepts.
                            okBuilder.hostnameVerifier(SslUtils.getHostnameVerifier());
                            // Registers RetrofitUrlManager on the OkHttp builder so that requests
                            // can go to domains other than the base URL.
                            RetrofitUrlManager.getInstance().with(okBuilder);
                        }
                )
                //缓存配置
                .rxCacheConfiguration((appContext, rxCacheBuilder) -> {
                    // When fetching fresh data fails, RxCache may hand back cached entries that
                    // have already expired.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<com.jess.arms.base.delegate.AppLifecycles> list) {
        //Application 生命周期回调
        list.add(new com.jess.arms.base.delegate.AppLifecycles() {

            @Override
            public void attachBaseContext(@NonNull Context context) {
            }

            @Override
            public void onCreate(@NonNull Application application) {
                //ARouter 初始化
                com.alibaba.android.arouter.launcher.ARouter.init(application);
            }

            @Override
            public void onTerminate(@NonNull Application application) {
            }
        });

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        //使用 Application 的 ActivityLifecycleCallbacks 类
        list.add(new AppActivityLifecycleCallbacks());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
        //Fragment 的生命周期回调
        list.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                //配置更改的时候保留 Fragment 实例, 不重建
                f.setRetainInstance(true);
            }
        });
    }
}
