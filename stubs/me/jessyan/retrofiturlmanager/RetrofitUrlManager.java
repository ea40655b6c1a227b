// Stand-in for RetrofitUrlManager 1.x (me.jessyan:retrofit-url-manager) me.jessyan.retrofiturlmanager.RetrofitUrlManager:
// with(builder) adds an interceptor that, once a global domain is set, sends every request to that domain (scheme, host,
// port, and its path in front of the request's path).
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl mGlobalDomain;
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        if (builder == null) {
            throw new NullPointerException("builder cannot be null");
        }
        return builder.addInterceptor(mInterceptor);
    }

    public void setGlobalDomain(String globalDomain) {
        if (globalDomain == null) {
            throw new NullPointerException("newUrl cannot be null");
        }
        this.mGlobalDomain = HttpUrl.get(globalDomain);
    }

    /**
     * Request headers play no part in this stub, unlike RetrofitUrlManager, which also picks a
     * per-request domain from a Domain-Name header.
     */
    public Request processRequest(Request request) {
        HttpUrl domain = mGlobalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl url = request.url();
        String prefix = domain.encodedPath();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        HttpUrl.Builder builder = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath(prefix + url.encodedPath());
        return request.newBuilder().url(builder.build()).build();
    }
}
