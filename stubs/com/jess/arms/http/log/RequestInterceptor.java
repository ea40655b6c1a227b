// Stand-in for MVPArms 2.5.0 com.jess.arms.http.log.RequestInterceptor: reads each response body as text, hands it to the
// GlobalHttpHandler's onHttpResultResponse, and logs the exchange as far as the Level asks.
package com.jess.arms.http.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class RequestInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final GlobalHttpHandler mHandler;
    private final Level mPrintLevel;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler, @Nullable Level printLevel) {
        this.mHandler = handler;
        this.mPrintLevel = printLevel == null ? Level.ALL : printLevel;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (mPrintLevel == Level.ALL || mPrintLevel == Level.REQUEST) {
            LogUtils.debugInfo("Request", request.method() + " " + request.url());
        }
        Response response = chain.proceed(request);
        String bodyString = readText(response.body());
        if (mPrintLevel == Level.ALL || mPrintLevel == Level.RESPONSE) {
            LogUtils.debugInfo("Response", response.code() + " " + request.url() + "\n" + bodyString);
        }
        return mHandler == null ? response : mHandler.onHttpResultResponse(bodyString, chain, response);
    }

    /** The whole body as text (left readable for the caller), or null when there is none or it is not text. */
    @Nullable
    private static String readText(@Nullable ResponseBody body) throws IOException {
        if (body == null) {
            return null;
        }
        MediaType type = body.contentType();
        if (type != null && !"text".equals(type.type())) {
            String subtype = type.subtype().toLowerCase();
            if (!subtype.contains("json") && !subtype.contains("xml") && !subtype.contains("plain") && !subtype.contains("html")) {
                return null;
            }
        }
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        // The buffered bytes are decoded as they are, so a gzip-encoded body is logged and passed
        // on undecoded, unlike MVPArms' interceptor, which decompresses it first.
        return source.buffer().clone().readString(type == null ? UTF8 : type.charset(UTF8));
    }
}
