package com.melridor.xinfinance.commonsdk.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jess.arms.b.b.e;
import com.jess.arms.b.b.m;
import com.jess.arms.http.log.RequestInterceptor;
import com.melridor.xinfinance.commonsdk.api.SslUtils;
import com.melridor.xinfinance.commonsdk.glide.GlideImageLoaderConfig;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 框架的全局配置: 网络请求、图片加载、错误处理以及 Application / Activity / Fragment 的生命周期回调
 */
public class GlobalConfiguration implements com.jess.arms.c.g {

    @Override
    public void a(Context context, m.a_2 builder) {
        builder.a(RequestInterceptor.Level.NONE);
        builder.a("http://onlineapi.example")
                //图片加载
                .a(new GlideImageLoaderConfig())
                //配置签名拦截器
                .a(new SignInterceptor(context))
                //请求异常处理
                .a(new ResponseErrorHandler())
                //Gson 配置
                .a((com.jess.arms.b.b.a_2.a_3) (appContext, gsonBuilder) -> gsonBuilder.a().b())
                .a((e.a_2) (appContext, okBuilder) -> {
                            //支持多个域名用 RetrofitUrlManager 来配置
                            okBuilder.sslSocketFactory(SslUtils.getSslSocketFactory(), SslUtils.getTrustManager());
                            okBuilder.hostnameVerifier(SslUtils.getHostnameVerifier());
                            RetrofitUrlManager.getInstance().with(okBuilder);
                        }
                )
                //缓存配置
                .a((appContext, rxCacheBuilder) -> {
                    rxCacheBuilder.a(true);
                    return null;
                });
    }

    @Override
    public void a(Context context, List<com.jess.arms.a.a.e> list) {
        //Application 生命周期回调
        list.add(new com.jess.arms.a.a.e() {

            @Override
            public void a(@NonNull Context context) {
            }

            @Override
            public void a(@NonNull Application application) {
                //ARouter 初始化
                com.alibaba.android.arouter.a.a_2.a(application);
            }

            @Override
            public void b(@NonNull Application application) {
            }
        });

    }

    @Override
    public void b(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        //使用 Application 的 ActivityLifecycleCallbacks 类
        list.add(new AppActivityLifecycleCallbacks());
    }

    @Override
    public void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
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
