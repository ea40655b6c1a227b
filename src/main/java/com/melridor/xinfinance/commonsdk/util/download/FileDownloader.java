/*
 * Fetches a URL to a file on a new thread and reports to the listener on the main thread. download
 * posts the start; the thread then resolves the URL against the base URL, streams the body into a
 * .part file and renames it to the final name, and any exception ends in onError. One OkHttpClient
 * is shared by all instances, and each call starts its own thread.
 */
package com.melridor.xinfinance.commonsdk.util.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载: 在子线程中把 url 保存到 dir/fileName, 在主线程回调 DownloadListener
 */
public class FileDownloader {

    /**
     * The client is static, so all downloaders share its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final String baseUrl;
    private final DownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param baseUrl 相对地址的下载链接以它为基础
     */
    public FileDownloader(String baseUrl, DownloadListener listener) {
        this.baseUrl = baseUrl;
        this.listener = listener;
    }

    public void download(String url, String dir, String fileName) {
        // On the main thread this runs at once, and otherwise it is queued ahead of the thread's
        // posts, so onDownloadStart always comes first.
        runOnMain(listener::onDownloadStart);
        new Thread(() -> {
            try {
                File file = save(resolve(url), new File(dir), fileName);
                runOnMain(() -> listener.onSuccess(file));
            } catch (Exception e) {
                runOnMain(() -> listener.onError(e));
            }
        }, "FileDownloader").start();
    }

    private HttpUrl resolve(String url) throws IOException {
        HttpUrl resolved = url == null ? null : HttpUrl.parse(url);
        // An absolute URL is used as it is; otherwise it is resolved as a relative reference
        // against baseUrl, and a null URL or a base that does not parse ends in the IOException
        // below.
        if (resolved == null && url != null && HttpUrl.parse(baseUrl) != null) {
            resolved = HttpUrl.parse(baseUrl).resolve(url);
        }
        if (resolved == null) {
            throw new IOException("Bad download url: " + url);
        }
        return resolved;
    }

    private File save(HttpUrl url, File dir, String fileName) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, fileName);
        File partFile = new File(dir, fileName + ".part");
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Download failed: HTTP " + response.code() + " " + url);
            }
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partFile)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // An unknown length (-1) sends no progress. The percent is computed in long
                    // arithmetic and sent only when it changes, so there are at most 101 posts;
                    // 8192 of 10000 bytes gives 81.
                    if (total > 0) {
                        int progress = (int) (done * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            runOnMain(() -> listener.onProgress(progress));
                        }
                    }
                }
            }
        } catch (IOException e) {
            // The partial file is removed, so a failed download leaves no .part file behind.
            partFile.delete();
            throw e;
        }
        // An old file that cannot be deleted fails before any rename is tried; otherwise the .part
        // file is renamed, and a failed rename also removes it.
        if (file.exists() && !file.delete() || !partFile.renameTo(file)) {
            partFile.delete();
            throw new IOException("Cannot write " + file);
        }
        return file;
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the callback runs inline; elsewhere it is queued on the main looper,
        // which keeps the callbacks in order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
