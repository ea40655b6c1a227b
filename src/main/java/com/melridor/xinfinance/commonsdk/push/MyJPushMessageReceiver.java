/*
 * Receives JPush results for alias, tag, tag-check and mobile-number operations. It hands each
 * result to the shared JPushOperatorHandler singleton, then calls the superclass method so the
 * SDK's default handling still runs.
 */
package com.melridor.xinfinance.commonsdk.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 别名 标签 手机号操作结果类
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    /**
     * Each override calls the handler before super, so the handler sees the result first. The four
     * methods differ only in which handler method receives it.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperatorHandler.getInstance().handleAliasResult(context, jPushMessage);//处理别名操作结果
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperatorHandler.getInstance().handleCheckTagResult(context, jPushMessage);//处理检查标签操作结果
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperatorHandler.getInstance().handleMobileNumberResult(context, jPushMessage);//处理手机号操作结果
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperatorHandler.getInstance().handleTagResult(context, jPushMessage);//处理操作标签结果
        super.onTagOperatorResult(context, jPushMessage);
    }
}
