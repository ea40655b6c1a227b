// Stand-in for MVPArms 2.5.0 com.jess.arms.di.module.ClientModule: builds the OkHttp client (GlobalHttpHandler before each
// request, RequestInterceptor after, then the app's OkhttpConfiguration) and the Retrofit on the base URL.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {
    private static final int TIME_OUT = 10;

    private ClientModule() {
    }

    public static OkHttpClient provideClient(Application application, @Nullable OkhttpConfiguration configuration,
                                             @Nullable final GlobalHttpHandler handler, RequestInterceptor.Level printLevel) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS);
        if (handler != null) {
            builder.addInterceptor(chain -> chain.proceed(handler.onHttpRequestBefore(chain, chain.request())));
        }
        // Only the handler hook and this logging interceptor are added, unlike MVPArms, which also
        // adds the ConfigModules' own interceptor list and sets an executor-backed dispatcher on
        // this builder.
        builder.addInterceptor(new RequestInterceptor(handler, printLevel));
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    /**
     * No RetrofitConfiguration hook runs here, unlike MVPArms, where the ConfigModules can adjust
     * the Retrofit builder before it is built.
     */
    public static Retrofit provideRetrofit(OkHttpClient client, HttpUrl baseUrl, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        /** @return an RxCache of its own, or null to let the framework build it from the builder */
        RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }
}
