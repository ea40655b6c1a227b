/*
 * FileDownloader calls onDownloadStart, then progress, then either onSuccess or onError once per
 * download.
 */
package com.melridor.xinfinance.commonsdk.util.download;

import java.io.File;

/**
 * 文件下载回调, 均在主线程调用
 */
public interface DownloadListener {

    void onDownloadStart();

    /**
     * @param progress 进度百分比 0-100
     */
    void onProgress(int progress);

    void onSuccess(File file);

    void onError(Throwable error);
}
