/*
 * Downloads one web resource into a DiskLruCache entry on a worker thread. run opens an editor for
 * the source's cache key and lets downloadToStream copy the URL's body into value slot 0. It then
 * commits the entry on success, or aborts and removes it on failure, retrying network failures.
 * The cache directory passed in is the one the cache was opened on, because failure logging checks
 * the key's ".0" file there directly.
 */
package ai.zile.app.base.web.cache;

import ai.zile.app.base.utils.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * 资源包下载任务
 */

public class ResourceDownloadTask implements Runnable {
    private com.jakewharton.disklrucache.DiskLruCache cache;

    private String cacheDir;

    private ResourceSource source;


    public ResourceDownloadTask(com.jakewharton.disklrucache.DiskLruCache cache, String cacheDir,ResourceSource source) {
        this.cache = cache;
        this.cacheDir = cacheDir;
        this.source = source;
    }

    @Override
    public void run() {
        boolean success = false;
        int retryTimeLimit = 3;//重新尝试下载的次数
        int i = 0;
        try {
            // Only a network failure (result 1) advances i, so at most three attempts are made;
            // after three failures i is 3 and the loop ends with success still false.
            while (!success && i < retryTimeLimit) {
                com.jakewharton.disklrucache.DiskLruCache.Editor editor = cache.edit(source.getCacheKey());
                // DiskLruCache returns null while the entry is already being edited, for example
                // by another task downloading the same URL, so this task stops instead of waiting.
                if (editor == null) {
                    break;
                }
                Logger.logDebugTagged("WebResourceDownloadTask","[" + Thread.currentThread().getName() + "] try download time:" + i);
                Logger.logDebugTagged("WebResourceDownloadTask","[" + Thread.currentThread().getName() + "] cache key:" + source.getCacheKey());
                // Slot 0 is the only value slot, matching the cache opened with one value per
                // entry, and it is stored on disk as the key's ".0" file.
                OutputStream os = editor.newOutputStream(0);

                int ret = downloadToStream(source.getUrl(), os);
                if (ret == 0) {
                    // Committing publishes the file, so later lookups for the same URL find it on
                    // disk.
                    editor.commit();
                    success = true;
                } else if (1 == ret) {//失败回滚
                    editor.abort();
                    // Aborting discards the partial write; remove and flush then drop any earlier
                    // entry for the key and write the journal before the log reports whether the
                    // file still exists.
                    try {
                        cache.remove(source.getCacheKey());
                        cache.flush();
                        File entry = new File(cacheDir, source.getCacheKey() + ".0");
                        Logger.logWarnTagged("WebResourceDownloadTask","[" + Thread.currentThread().getName() + "] write failed as network, " +
                                entry.getAbsolutePath() + " existed?" + entry.exists());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    i++;
                } else if (2 == ret) {//失败回滚
                    editor.abort();
                    try {
                        cache.remove(source.getCacheKey());
                        cache.flush();
                        File entry = new File(cacheDir, source.getCacheKey() + ".0");
                        Logger.logWarnTagged("WebResourceDownloadTask","[" + Thread.currentThread().getName() + "] write failed as cancel, " +
                                entry.getAbsolutePath() + " existed?" + entry.exists());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
            // Reached after a null editor, a cancel, or three network failures.
            if (!success) {
                Logger.logWarnTagged("WebResourceDownloadTask","[" + Thread.currentThread().getName() + "] download error");
            }
        } catch (IOException e) {
            Logger.logWarnTagged("WebResourceDownloadTask","[" + Thread.currentThread().getName() + "] download error");
            e.printStackTrace();
        }

    }

    /**
     * 下载网络资源到输出流
     */
    private int downloadToStream(String urlString, OutputStream outputStream) {
        Logger.logDebugTagged("WebResourceDownloadTask","[" + Thread.currentThread().getName() + "] downloadUrlToStream:" + urlString);
        // Starts as failure, so any exception before the copy finishes leaves 1.
        int ret = 1;
        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            // 设置超时时间为5秒
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);

            // HTTPS connections are read through the HttpsURLConnection cast; both branches wrap
            // the stream in a 4 KB buffer.
            if (url.toString().startsWith("https")) {
                in = new BufferedInputStream(((HttpsURLConnection) urlConnection).getInputStream(), 4*1024);
            } else {
                in = new BufferedInputStream(urlConnection.getInputStream(), 4*1024);
            }
            out = new BufferedOutputStream(outputStream, 4*1024);

            int b;
            // Copies one byte at a time; the buffers on both sides keep each read and write from
            // reaching the network or disk directly.
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            // Success is set before the flush, and an exception from the flush resets it to 1 in
            // the catch.
            ret = 0;
            out.flush();
        } catch (Exception e) {
            ret = 1;
            e.printStackTrace();
        } finally {
            try {
                // Closing the buffered wrapper also closes the editor's stream; the else closes
                // that stream directly when wrapping never happened, for example when the
                // connection failed.
                if (out != null) {
                    out.close();
                } else if (outputStream != null) {
                    outputStream.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
}
