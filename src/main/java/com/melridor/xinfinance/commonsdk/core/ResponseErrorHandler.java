/*
 * Turns an exception from a request into one short toast. The exception is logged under the tag
 * Catch-Error and matched by type in a fixed order, and the chosen text is shown through
 * ToastHelper. HTTP status errors are mapped by getHttpErrorMessage.
 */
package com.melridor.xinfinance.commonsdk.core;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.LogUtils;
import com.melridor.xinfinance.commonsdk.base.ToastHelper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Class {@link ResponseErrorHandler} Error信息处理类
 * <p>
 * ResponseError 为请求出现异常的时候回调
 */

public class ResponseErrorHandler implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        //打印请求异常信息
        timber.log.Timber.tag("Catch-Error").d(t.getMessage());
        //根据不同的错误给出不同的提示
        String msg = "当前网络服务异常";
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            msg = getHttpErrorMessage((HttpException) t);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            msg = "数据解析错误";
        } else if (t instanceof ConnectException) {
            // Uses the cause's message when there is one, otherwise the exception's own;
            // String.valueOf turns a null message into "null", so the contains checks below cannot
            // throw.
            String cause = String.valueOf(t.getCause() == null ? t.getMessage() : t.getCause().getMessage());
            LogUtils.debugInfo("网络错误---" + t.getLocalizedMessage() + "   " + cause);
            if (cause.contains("No route to host")) {
                msg = "无法连接到服务器";
            } else if (cause.contains("Network is unreachable")) {
                msg = "当前网络不可用";

            }
        } else {
            // Any other exception is shown through its toString, which gives the class name
            // followed by the message.
            msg = t.toString();
        }
        ToastHelper.showToast(msg);
    }


    /**
     * Only 500, 404, 403 and 307 get fixed texts; for any other status, such as 502, the reason
     * phrase carried by the HttpException is shown.
     */
    private String getHttpErrorMessage(HttpException t) {
        if (t.code() == 500) {
            return "服务器发生错误";
        } else if (t.code() == 404) {
            return "请求地址不存在";
        } else if (t.code() == 403) {
            return "请求被服务器拒绝";
        } else if (t.code() == 307) {
            return "请求被重定向到其他页面";
        } else {
            return t.message();
        }
    }

}
