// Stand-in for JPush's cn.jpush.android.api.JPushInterface.
// There is no push server here: the stand-in keeps the device's registration id in the app's
// SharedPreferences, checks each alias/tag operation and answers it with a JPushMessage broadcast
// to the app's JPushMessageReceiver (action cn.jpush.android.intent.RECEIVE_MESSAGE), and lets the
// caller (a test, in the push service's place) deliver an opened notification with openNotification.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class JPushInterface {

    /** The broadcast action JPushMessageReceiver subclasses are declared with. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    // Stand-in names: what JPushMessageReceiver.onReceive dispatches on.
    public static final String EXTRA_CALLBACK = "cn.jpush.android.stand_in.CALLBACK";
    public static final String EXTRA_PAYLOAD = "cn.jpush.android.stand_in.PAYLOAD";
    public static final String CALLBACK_TAG = "onTagOperatorResult";
    public static final String CALLBACK_ALIAS = "onAliasOperatorResult";
    public static final String CALLBACK_NOTIFY_OPENED = "onNotifyMessageOpened";

    // Error codes of the operation results.
    static final int ERROR_NOT_INITIALIZED = 6001;
    static final int ERROR_ALIAS_INVALID = 6003;
    static final int ERROR_ALIAS_TOO_LONG = 6004;
    static final int ERROR_TAG_INVALID = 6005;
    static final int ERROR_TAG_TOO_LONG = 6006;
    static final int ERROR_TOO_MANY_TAGS = 6008;

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_stand_in";
    private static final Pattern NAME = Pattern.compile("[\\p{L}\\p{N}_!@#$&*+=.|]+");
    private static final int MAX_NAME_BYTES = 40;
    private static final int MAX_TAGS = 1000;
    private static final String KEY_INITIALIZED = "initialized";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static int notificationIds;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Starts push for this app: it gets a registration id and push runs. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit().putBoolean(KEY_INITIALIZED, true);
        if (!prefs.contains(KEY_REGISTRATION_ID)) {
            editor.putString(KEY_REGISTRATION_ID, UUID.randomUUID().toString().replace("-", "").substring(0, 19));
        }
        editor.apply();
        log("init, registration id " + getRegistrationID(context));
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    /** Push is never stopped here (the app does not stop it), so there is nothing to resume. */
    public static void resumePush(Context context) {
    }

    // ---------------------------------------------------------------- alias

    public static void setAlias(Context context, int sequence, String alias) {
        JPushMessage result = newResult(sequence);
        int error = initError(context);
        if (error == 0) {
            error = nameError(alias, ERROR_ALIAS_INVALID, ERROR_ALIAS_TOO_LONG);
        }
        result.setErrorCode(error);
        result.setAlias(alias);
        deliver(context, CALLBACK_ALIAS, result);
    }

    // ---------------------------------------------------------------- tags

    /** Replaces all tags with the given ones. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushMessage result = newResult(sequence);
        Set<String> given = tags == null ? new HashSet<String>() : new LinkedHashSet<>(tags);
        int error = initError(context);
        for (String tag : given) {
            if (error == 0) {
                error = nameError(tag, ERROR_TAG_INVALID, ERROR_TAG_TOO_LONG);
            }
        }
        if (error == 0 && given.size() > MAX_TAGS) {
            error = ERROR_TOO_MANY_TAGS;
        }
        result.setErrorCode(error);
        result.setTags(given);
        deliver(context, CALLBACK_TAG, result);
    }

    // ---------------------------------------------------------------- notifications

    /**
     * Stand-in for the push service's side: the user opened a notification with this title,
     * content and extras JSON. The opened notification is broadcast to the app's
     * JPushMessageReceiver (onNotifyMessageOpened).
     */
    public static void openNotification(Context context, String title, String content, String extras) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = UUID.randomUUID().toString();
        message.notificationId = ++notificationIds;
        message.notificationTitle = title;
        message.notificationContent = content;
        message.notificationExtras = extras;
        deliver(context, CALLBACK_NOTIFY_OPENED, message);
    }

    // ---------------------------------------------------------------- helpers

    private static JPushMessage newResult(int sequence) {
        JPushMessage result = new JPushMessage();
        result.setSequence(sequence);
        return result;
    }

    private static int initError(Context context) {
        return prefs(context).getBoolean(KEY_INITIALIZED, false) ? 0 : ERROR_NOT_INITIALIZED;
    }

    private static int nameError(String name, int invalid, int tooLong) {
        if (name == null || !NAME.matcher(name).matches()) {
            return invalid;
        }
        return name.getBytes(StandardCharsets.UTF_8).length > MAX_NAME_BYTES ? tooLong : 0;
    }

    /** Broadcasts one callback with its payload to the app's JPushMessageReceiver. */
    private static void deliver(Context context, String callback, Serializable payload) {
        log(callback + ": " + payload);
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CALLBACK, callback);
        intent.putExtra(EXTRA_PAYLOAD, payload);
        context.getApplicationContext().sendBroadcast(intent);
    }

    private static void log(String message) {
        Log.i(TAG, message);
    }
}
