// Stands in for the Aliyun OSS Android SDK (object storage service): a failure on the client side
// (I/O error, missing file).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }
}
