/*
 * Builds JShare parameters from the caller's values and shares them to the named WeChat platform,
 * showing a short toast for success, failure or cancel.
 */
package com.melridor.xinfinance.commonsdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

/**
 * 分享到微信（好友 / 朋友圈），经极光分享 JShare
 */
public class ShareUtils {

    /**
     * @param imagePath    本地图片路径（图片分享）
     * @param platformName Wechat.Name / WechatMoments.Name
     * @param shareType    Platform.SHARE_IMAGE (2) / Platform.SHARE_WEBPAGE (3)
     */
    public static void shareToWechat(Context context, String imagePath, String platformName, int shareType,
                                     String title, String text, String url) {
        ShareParams params = new ShareParams();
        params.setShareType(shareType);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        // The image path is set only when it is non-empty, so a webpage share without an image
        // leaves it unset; title, text and url are always passed, even when null.
        if (!TextUtils.isEmpty(imagePath)) {
            params.setImagePath(imagePath);
        }
        // The listener only shows a toast, so callers get no callback and cannot tell which
        // outcome happened.
        JShareInterface.share(platformName, params, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showShort("分享取消");
            }
        });
    }
}
