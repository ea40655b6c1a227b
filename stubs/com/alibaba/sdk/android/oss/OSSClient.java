// Stands in for the Aliyun OSS Android SDK (object storage service): a client that uploads with
// OkHttp, path style: HTTP PUT of the file's bytes to <endpoint>/<bucket>/<key>.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OSSClient implements OSS {

    private static final OkHttpClient HTTP = new OkHttpClient();

    private final String endpoint;

    public OSSClient(Context context, String endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        HttpUrl base = HttpUrl.parse(endpoint);
        File file = new File(request.getUploadFilePath());
        if (base == null || !file.isFile()) {
            new Thread(() -> callback.onFailure(request, new ClientException(base == null
                    ? "Invalid endpoint: " + endpoint : "File not found: " + file), null), "oss-put").start();
            return;
        }
        Request put = new Request.Builder().url(presignPublicObjectURL(request.getBucketName(), request.getObjectKey()))
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        HTTP.newCall(put).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, new ClientException(e.toString()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        callback.onSuccess(request, new PutObjectResult(response.header("ETag")));
                    } else {
                        callback.onFailure(request, null, new ServiceException(response.code(),
                                body != null ? body.string() : response.message()));
                    }
                }
            }
        });
    }

    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return HttpUrl.parse(endpoint).newBuilder().addPathSegment(bucketName).addPathSegments(objectKey).build().toString();
    }
}
