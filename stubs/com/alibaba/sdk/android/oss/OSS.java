// Stands in for the Aliyun OSS Android SDK (object storage service): the client interface the
// photo uploads use.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OSS {

    /** Uploads the request's file on a background thread, then tells the callback there. */
    void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback);

    /** The public address of an object: where asyncPutObject puts it. */
    String presignPublicObjectURL(String bucketName, String objectKey);
}
