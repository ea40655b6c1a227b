package com.melridor.xinfinance.commonsdk.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * The Aliyun OSS client the photo uploads use (feedback pictures, avatar, WeChat QR code). It
 * talks to the object storage at the app's server setting, without access keys (the tree holds
 * none).
 */
public final class OssClientUtils {

    private static final Random RANDOM = new Random();

    private OssClientUtils() {
    }

    public static OSS getOssClient(Context context) {
        return new OSSClient(context.getApplicationContext(), UserEntity.getAppDomain());
    }

    /** A file name unique enough for one upload: the time to the millisecond and 4 random digits. */
    public static String generateFileName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + (1000 + RANDOM.nextInt(9000));
    }
}
