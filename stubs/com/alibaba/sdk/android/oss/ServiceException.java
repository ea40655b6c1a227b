// Stands in for the Aliyun OSS Android SDK (object storage service): the storage answered an HTTP
// error.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    public ServiceException(int statusCode, String message) {
        super(statusCode + " " + message);
    }
}
