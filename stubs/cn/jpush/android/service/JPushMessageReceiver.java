// Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver.
// A BroadcastReceiver the app declares with the action cn.jpush.android.intent.RECEIVE_MESSAGE;
// the JPushInterface stand-in broadcasts operation results and opened notifications to it, and
// onReceive hands each to the matching callback.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String callback = intent.getStringExtra(JPushInterface.EXTRA_CALLBACK);
        Object payload = intent.getSerializableExtra(JPushInterface.EXTRA_PAYLOAD);
        if (callback == null) {
            return;
        }
        switch (callback) {
            case JPushInterface.CALLBACK_TAG:
                onTagOperatorResult(context, (JPushMessage) payload);
                break;
            case JPushInterface.CALLBACK_ALIAS:
                onAliasOperatorResult(context, (JPushMessage) payload);
                break;
            case JPushInterface.CALLBACK_NOTIFY_OPENED:
                onNotifyMessageOpened(context, (NotificationMessage) payload);
                break;
            default:
                break;
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /**
     * This stub's onReceive never calls this, unlike JPush, which reports checkTagBindState
     * results here.
     */
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /**
     * This stub's onReceive never calls this either, while JPush calls it with the result of
     * setMobileNumber.
     */
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
