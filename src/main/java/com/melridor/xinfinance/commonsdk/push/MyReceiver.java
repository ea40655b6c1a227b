/*
 * Handles JPush broadcast intents. Every broadcast first posts an "appnotice_update" event, then
 * its action decides whether it is only logged or, for an opened notification, routed to a screen.
 * Opening a notification reads the JSON in the extras, parses its "content" field as a second JSON
 * object, and passes that to dispatchNoticeJson, whose integer "type" picks an in-app route.
 * Routes go out through ArouterNavigator, some with extras such as the wallet's select_take flag.
 */
package com.melridor.xinfinance.commonsdk.push;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jess.arms.utils.LogUtils;
import com.melridor.xinfinance.commonsdk.utils.ArouterNavigator;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception thrown below, such as from a null extras bundle, is swallowed by the
        // catch, so a bad broadcast never escapes onReceive.
        try {
            // Posted before the action is checked, so every broadcast this receiver gets,
            // including registration or connection changes, triggers the update event.
            EventBus.getDefault().post(Boolean.valueOf(true), "appnotice_update");
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: ");
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                dispatchMessageExtras(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                handleNotificationOpened(context, bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // errors while handling a push broadcast are ignored
        }
    }

    private void dispatchMessageExtras(Context context, Bundle bundle) {

    }

    @SuppressLint("LogNotTimber")
    private void handleNotificationOpened(Context context, Bundle bundle) {
        // 打开自定义的Activity
        String extrasInfo = bundle.getString("cn.jpush.android.EXTRA");
        LogUtils.debugInfo("打开通知的消息为：" + extrasInfo);

        try {
            // extrasInfo must be a JSON object string; null or malformed text throws and ends in
            // the warning below.
            JSONObject extrasJson = new JSONObject(extrasInfo);
            // optString yields an empty string when "content" is missing, which then fails to
            // parse on the next step and is caught.
            String myValue = extrasJson.optString("content");
            LogUtils.debugInfo("myValue---->" + myValue);

            // The "content" value is itself JSON text, e.g. content holding {"type":2} becomes an
            // object whose type is 2.
            JSONObject mDataJsonObject = new JSONObject(myValue);
            // The copy with backslashes removed is only logged; the parse above uses the original
            // string.
            String replace = myValue.replace("\\", "");
            LogUtils.debugInfo("noticeJson----->" + replace);

            dispatchNoticeJson(context, mDataJsonObject);
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
    }


    private void dispatchNoticeJson(Context mContext, JSONObject mData) {
        String router = "";
        int type = 0;
        // A missing or non-integer "type" leaves the default 0, so such notices take the home
        // route.
        try {
            type = mData.getInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Cases 2, 5 and 8 navigate themselves and return, and the wallet group returns too; only
        // case 0, case 1 and default set router and fall through to navigateToPage at the end.
        switch (type) {
            //首页
            case 0:
                router = "/app/MainActivity";
                // Besides routing home, case 0 also posts "jump2data" on the event bus.
                EventBus.getDefault().post(true, "jump2data");
                break;
            //数据
            case 1:
                router = "/data/LockListActivity";
                break;
            //信用卡
            case 2:
                router = "/credit_card/AddCreditCardListActivity";
                ArouterNavigator.navigate(router);
                return;
            //团队收益
            case 5:
                router = "/data/TeamBonusListActivity";
                ArouterNavigator.navigate(router);
                return;
            case 6:
            case 7:
            case 12:
            case 13:
            case 14:
            case 4:
                // Types 4, 6, 7, 12, 13 and 14 open the wallet. With extendFiled holding
                // {"isAdd":true} the bundle gets select_take=true; with no or an empty extendFiled
                // it is sent without the flag.
                Bundle bundle1 = new Bundle();
                try {
                    String extendFiled = mData.has("extendFiled") ? mData.getString("extendFiled") : "";
                    if (!extendFiled.equals("")){
                        JSONObject jsonObject = new JSONObject(mData.getString("extendFiled"));
                        // getBoolean throws if isAdd is missing or not a boolean; the catch then
                        // skips navigation entirely, since navigateWithExtras sits inside the try.
                        boolean isAdd = jsonObject.getBoolean("isAdd");
                        LogUtils.debugInfo("isAdd---" + isAdd);
                        bundle1.putBoolean("select_take", isAdd);
                    }
                    ArouterNavigator.navigateWithExtras("/data/MyWalletActivity",bundle1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
                //意见反馈
            case 8:
                router = "/mine/MyFeedBackActivity";
                ArouterNavigator.navigate(router);
                return;
            // Any other type, e.g. 3 or 9, falls back to the notice list.
            default:
                router = "/mine/NoticeListActivity";
                break;

        }
        ArouterNavigator.navigateToPage(router);
    }
}
