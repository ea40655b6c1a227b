/*
 * Rewrites each request into an encrypted POST and checks each response for the not-logged-in
 * code. onHttpRequestBefore adds a timestamp, a signature and the user token, encrypts the
 * parameters, and sends them as the body to the URL without its query. onHttpResultResponse sends
 * the user to the login screen when a response reports code 7. Both read the token from
 * UserEntity.
 */
package com.melridor.xinfinance.commonsdk.core;

import android.content.Context;

import com.jess.arms.utils.LogUtils;
import com.jess.arms.http.GlobalHttpHandler;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.CryptoUtils;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignInterceptor implements GlobalHttpHandler {
    private Context context;

    public SignInterceptor(Context context) {
        this.context = context;
    }


    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        Request originalRequest = chain.request();
        String timestamp = String.valueOf(System.currentTimeMillis());

        HttpUrl.Builder urLBuilder = originalRequest.url().newBuilder()
                .scheme(originalRequest.url().scheme())
                .host(originalRequest.url().host())
                .addQueryParameter("timestamp", timestamp);

        String host = urLBuilder.toString();
        LogUtils.debugInfo("host：：" +originalRequest.url().query());
        String requestPath = host.substring(host.indexOf("/", 10) + 1, host.indexOf("?"));
        LogUtils.debugInfo("签名为：" + host);
        // The signature covers only the path and the timestamp, not the other parameters.
        String sign = CryptoUtils.sign(requestPath, timestamp);

        urLBuilder.addQueryParameter("sign", sign);
        urLBuilder.addQueryParameter("token", UserEntity.getToken());

        //请求参数以及签名转换

        StringBuilder content = new StringBuilder(originalRequest.url().query() == null ? "" : originalRequest.url().query() );
        // Rebuilds the original query with sign, token and timestamp added, so a=1 becomes
        // a=1&sign=S&token=T&timestamp=123; when there is no original query, the text starts with
        // &.
        content.append("&");
        content.append("sign");
        content.append("=");
        content.append(sign);
        content.append("&");
        content.append("token");
        content.append("=");
        content.append(UserEntity.getToken());
        content.append("&timestamp=");
        content.append(timestamp);

        LogUtils.debugInfo("content：" + maskToken(content.toString()));
        LogUtils.debugInfo("转换的map为：" + maskToken(JsonUtils.toJson(CryptoUtils.encrypt(content.toString()))));

        // The parameters are encrypted and turned into JSON, and that JSON is then encrypted again
        // with a fixed key and posted as text/xml. The target is the URL with its query removed,
        // and the header clientFlag is set to android.
        String body = JsonUtils.toJson(CryptoUtils.encrypt(content.toString()));
        //参数加密后作为请求体提交
        Request request1 = new Request.Builder()
                .header("clientFlag","android")
                .post(RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), CryptoUtils.encrypt(body, "YOUR_16_CHAR_KEY")))
                .url(host.split("\\?")[0])
                .build();
        // The token is cleared only after it has been put into this logout request, so the server
        // still receives it.
        if (requestPath.contains("do_logout")){
            UserEntity.setToken("");
        }
        LogUtils.debugInfo("旧的参数：" + request.url().query());
        LogUtils.debugInfo("新的参数： " + request1.toString() + request1.headers());

        return request1;

    }

    @Override
    public Response onHttpResultResponse(String data,  Interceptor.Chain chain, Response response) {

        try {
            LogUtils.debugInfo("retrofit", "请求数据:--->\n" + chain.request().url() + "\n" +
                    "网络请求结果:--->\n" + com.jess.arms.utils.CharacterHandler.jsonFormat(data));

            //未登录
            if (JsonUtils.getCode(data) == 7) {
                // Closes the top activity unless it is the main one, then opens the login screen
                // unless the new top activity already is that screen, and shows the response's
                // data text in a snackbar.
                if ( !com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).appManager().getTopActivity().getClass().getName()
                        .endsWith("app.mvp.ui.activity.MainActivity") ) {
                    com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).appManager().killActivity(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).appManager()
                            .getTopActivity().getClass());
                }

                if ( !com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).appManager().getTopActivity().
                        getClass().getName().endsWith("mine.mvp.ui.activity.LoginActivity")) {
                    UserRouteUtils.routeToTopActivity("/mine/LoginActivity");
                }

                com.jess.arms.utils.ArmsUtils.snackbarText(JsonUtils.getData(data));
            }
        } catch (Exception e) {
            // A failure during this check is only logged; the response is always returned
            // unchanged.
            android.util.Log.w("retrofit", "处理响应结果失败", e);
        }
        return response;
    }

    //日志中隐藏登录 token
    private static String maskToken(String text) {
        String token = UserEntity.getToken();
        // An empty token returns the text as it is, because replacing an empty string would insert
        // *** between every character.
        if (text == null || token == null || token.isEmpty()) {
            return text;
        }
        return text.replace(token, "***");
    }
}
