/*
 * Handles a user tapping a JPush notification: it posts an update event, parses the notification
 * extras and opens a screen chosen by a numeric type code. The extras hold a "content" string that
 * must itself be JSON. Its "type" picks the destination, and for some types an "extendedField"
 * JSON string adds options. If the extras fail to parse, only a warning is logged and no screen
 * opens.
 */
package com.melridor.xinfinance.commonres.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;

import com.jess.arms.utils.LogUtils;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class MyReceiver extends MyJPushMessageReceiver {

    /**
     * Fallback destination, used for unrecognised types and for a default-case web link that
     * cannot be opened.
     */
    private void openNoticeList() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSystem", true);
        UserRouteUtils.routeIfLoggedInWithBundle("/mine/NoticeListActivity", bundle);
    }


    @SuppressLint("LogNotTimber")
    private void handleNotificationMessage(Context context, String msgString) {
        LogUtils.debugInfo("打开通知的消息为：" + msgString);
        try {
            JSONObject data = new JSONObject(msgString);

            // optString returns an empty string when "content" is absent, and parsing that throws,
            // which ends in the warning below.
            String value = data.optString("content");
            LogUtils.debugInfo("myValue---->" + value);
            JSONObject object = new JSONObject(value);
            // Backslashes are stripped only for the log line; the parsed object is unaffected.
            LogUtils.debugInfo("noticeJson----->" + value.replace("\\",""));
            routeNotification(context, object);

        } catch (Exception e) {
            Log.w("JIGUANG-Example", "Unexpected: extras is not a valid json", e);
        }
    }



    /**
     * Maps the type code to a destination. Types 1 and 0 break and share the routeToTopActivity
     * call at the end. Every other case routes on its own and returns, through a login- or
     * identity-gated route, a web page or the notice list.
     */
    private void routeNotification(Context context, JSONObject json){
        String path = null;

        int type = 0;
        // A missing or non-integer "type" leaves type at 0, so such a notification takes the case
        // 0 path to the main activity.
        try {
            type = json.getInt("type");
            json.getInt("groupType");
        } catch(JSONException e){
            e.printStackTrace();
        }
        switch (type){
            case 1:
                path = "/data/LockListActivity";
                break;

            case 2:
                path = "/credit_card/AddCreditCardListActivity";
                UserRouteUtils.routeIfLoggedIn(path);
                return;

            case 4:
            case 6:
            case 7:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                Bundle bundle = new Bundle();
                // Routing sits inside the try, so an invalid "extendedField", or one lacking
                // "isAdd", skips navigation entirely. An absent or empty field opens the wallet
                // without select_take.
                try {
                    String extendFiled = "";
                    if(json.has("extendedField")){
                        extendFiled = json.getString("extendedField");
                    }
                    // Example: an extendedField of {"isAdd":true} puts select_take true into the
                    // bundle before the wallet opens.
                    if(!extendFiled.equals("")){
                        JSONObject object = new JSONObject(json.getString("extendedField"));
                        boolean isAdd = object.getBoolean("isAdd");
                        LogUtils.debugInfo("isAdd---"+ isAdd);
                        bundle.putBoolean("select_take", isAdd);
                    }
                    path = "/data/MyWalletActivity";
                    UserRouteUtils.routeIfIdentifiedWithBundle(path, bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;

            case 5:
                path = "/data/TeamBonusListActivity";
                UserRouteUtils.routeIfLoggedIn(path);
                return;

            case 17:
            case 18:
                path = "/mine/RedPacketActivity";
                UserRouteUtils.routeIfLoggedIn(path);
                return;

            // Posts jump2data before the shared routeToTopActivity call at the end opens the main
            // activity.
            case 0:
                EventBus.getDefault().post(true, "jump2data");
                path = "/app/MainActivity";
                break;

            case 8:
                path = "/mine/MyFeedBackActivity";
                UserRouteUtils.routeIfLoggedIn(path);
                return;

            default:
                // A non-empty url opens the web page, while a missing "title" throws and falls
                // back to the notice list.
                try {
                    String extendedField = "";
                    if(json.has("extendedField")){
                        extendedField = json.getString("extendedField");
                    }
                    if(!extendedField.equals("")) {
                        JSONObject object = new JSONObject(json.getString("extendedField"));
                        if (object != null) {
                            if (object.has("url") && !object.getString("url").equals("")) {
                                //跳转到H5
                                String url = object.getString("url");
                                // The title comes from the outer notification JSON, not from
                                // extendedField.
                                String title = json.getString("title");
                                WebActivity.start(context, url, title);
                                return;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                openNoticeList();
                return;
        }

        UserRouteUtils.routeToTopActivity(path);
    }

    /**
     * 用户点击打开了通知
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        // The refresh event is posted before parsing, so it fires even when the extras are not
        // valid JSON.
        EventBus.getDefault().post(true, "appnotice_update");

        handleNotificationMessage(context, message.notificationExtras);

    }

}
