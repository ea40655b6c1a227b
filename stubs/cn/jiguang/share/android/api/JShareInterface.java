// Stand-in for JShare's cn.jiguang.share.android.api.JShareInterface.
// There is no share service here: share() checks the parameters for their share type, records
// the share in the log and in getSharedList(), and answers the listener on the main thread
// (onComplete, or onError for missing content or an unknown platform).
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JShareInterface {

    private static final String TAG = "JShare";
    static final int ERROR_UNKNOWN_PLATFORM = 40001;
    static final int ERROR_BAD_PARAMS = 40002;

    private static final List<String> SHARED = new ArrayList<>();

    /** Nothing to set up: there is no share service here. */
    public static void init(Context context) {
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform = getPlatform(platformName);
        int error = 0;
        String reason = null;
        if (platform == null) {
            error = ERROR_UNKNOWN_PLATFORM;
            reason = "unknown platform " + platformName;
        } else if (params == null) {
            error = ERROR_BAD_PARAMS;
            reason = "no share params";
        } else {
            reason = missingContent(params);
            if (reason != null) {
                error = ERROR_BAD_PARAMS;
            }
        }
        final int errorCode = error;
        final String message = reason;
        if (errorCode == 0) {
            String record = platformName + " " + params;
            synchronized (SHARED) {
                SHARED.add(record);
            }
            Log.i(TAG, "share " + record);
        } else {
            Log.w(TAG, "share failed (" + errorCode + "): " + message);
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (errorCode == 0) {
                listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
            } else {
                listener.onError(platform, Platform.ACTION_SHARE, errorCode, new IllegalArgumentException(message));
            }
        });
    }

    /** The shares made so far, oldest first, as "platform params". */
    public static List<String> getSharedList() {
        synchronized (SHARED) {
            return new ArrayList<>(SHARED);
        }
    }

    private static String missingContent(ShareParams params) {
        switch (params.getShareType()) {
            case Platform.SHARE_TEXT:
                return isEmpty(params.getText()) ? "text share without text" : null;
            case Platform.SHARE_IMAGE:
                return isEmpty(params.getImagePath()) || !new File(params.getImagePath()).isFile()
                        ? "image share without a readable image" : null;
            case Platform.SHARE_WEBPAGE:
                return isEmpty(params.getUrl()) ? "web page share without url" : null;
            // Any other share type fails with ERROR_BAD_PARAMS in this stub, which knows only
            // text, image and web page shares, while JShare also has other share types such as
            // music and video.
            default:
                return "unsupported share type " + params.getShareType();
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Only the two WeChat platforms resolve here, so any other name, including platforms JShare
     * supports such as QQ or Weibo, gives ERROR_UNKNOWN_PLATFORM.
     */
    private static Platform getPlatform(String name) {
        if (Wechat.Name.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.Name.equals(name)) {
            return new WechatMoments();
        }
        return null;
    }
}
