package com.melridor.xinfinance.commonres.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.jess.arms.utils.LogUtils;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Sends JPush alias and tag operations and handles their results, which JPush hands back through
 * {@link MyJPushMessageReceiver} under the sequence given to {@link #send}. A failed operation is
 * sent again after a delay, a few times at most.
 */
public class PushManager {

    /**
     * The only action the app sends: replace the alias or the tags.
     */
    private static final int ACTION_SET = 2;

    private static final int MAX_RETRIES = 3;
    private static final long RETRY_DELAY_MS = 60 * 1000;

    private static PushManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    // Operations sent and not answered yet, by sequence.
    private final SparseArray<PushMessage> pending = new SparseArray<>();
    private Context context;

    /**
     * One alias or tag operation. isAlias picks the alias, otherwise the tags are sent.
     */
    public static class PushMessage {
        public int type;
        public Set<String> tags;
        public String alias;
        public boolean isAlias;
        int retries;

        @Override
        public String toString() {
            return "PushMessage{type=" + type + ", alias=" + alias + ", tags=" + tags + ", isAlias=" + isAlias + "}";
        }
    }

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void send(Context context, int sequence, PushMessage message) {
        if (message == null) {
            LogUtils.debugInfo("PushManager: no message for sequence " + sequence);
            return;
        }
        this.context = context.getApplicationContext();
        if (message.type != ACTION_SET) {
            LogUtils.debugInfo("PushManager: unsupported action " + message.type + " for " + message);
            return;
        }
        pending.put(sequence, message);
        if (message.isAlias) {
            JPushInterface.setAlias(this.context, sequence, message.alias);
        } else {
            JPushInterface.setTags(this.context, sequence, message.tags);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.debugInfo("PushManager: tags " + jPushMessage.getTags() + " sequence " + jPushMessage.getSequence()
                + " errorCode " + jPushMessage.getErrorCode());
        handleResult(context, jPushMessage.getSequence(), jPushMessage.getErrorCode());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.debugInfo("PushManager: tag check sequence " + jPushMessage.getSequence()
                + " errorCode " + jPushMessage.getErrorCode());
        handleResult(context, jPushMessage.getSequence(), jPushMessage.getErrorCode());
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.debugInfo("PushManager: alias " + jPushMessage.getAlias() + " sequence " + jPushMessage.getSequence()
                + " errorCode " + jPushMessage.getErrorCode());
        handleResult(context, jPushMessage.getSequence(), jPushMessage.getErrorCode());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.debugInfo("PushManager: mobile number sequence " + jPushMessage.getSequence()
                + " errorCode " + jPushMessage.getErrorCode());
        handleResult(context, jPushMessage.getSequence(), jPushMessage.getErrorCode());
    }

    // Error code 0 is success. Any other code resends the same operation later, while retries are
    // left; results for sequences not sent from here are only logged.
    private void handleResult(Context context, final int sequence, int errorCode) {
        final PushMessage message = pending.get(sequence);
        if (message == null) {
            return;
        }
        pending.remove(sequence);
        if (errorCode == 0) {
            return;
        }
        if (message.retries >= MAX_RETRIES) {
            LogUtils.debugInfo("PushManager: giving up " + message + " after " + message.retries + " retries");
            return;
        }
        message.retries++;
        final Context appContext = context != null ? context.getApplicationContext() : this.context;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                send(appContext, sequence, message);
            }
        }, RETRY_DELAY_MS);
    }
}
