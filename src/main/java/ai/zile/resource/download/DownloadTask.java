/*
 * Downloads a list of named resources into a DiskLruCache directory as one Runnable job. run opens
 * the cache, queues each entry whose key is not already cached, starts one to three DownloadWorker
 * threads that drain the shared queue, and waits for them. Workers and the waiting thread
 * coordinate through the synchronized state field: any value other than DOWNLOADING makes running
 * transfers stop, and ERROR takes priority over STOPPED. Outcomes go to a weakly held service
 * handler, and each failed HTTP transfer is also posted on the EventBus.
 */
package ai.zile.resource.download;

import ai.zile.resource.error.DownloadErrorBean;
import ai.zile.resource.listener.DownloadListener;
import ai.zile.resource.listener.TaskInfo;
import ai.zile.resource.service.ResourceCacheService;

import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.disklrucache.DiskLruCache;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

public class DownloadTask implements Runnable {

    private static final String TAG = "b";

    // 任务名和缓存目录
    private String name;
    private String cacheDir;
    /**
     * Upper bound in bytes passed to DiskLruCache.open.
     */
    private long maxSize;
    // 当前状态
    private DownloadState state;
    // 下载任务队列，使用BlockingQueue保证任务的并发安全性
    private BlockingQueue pendingQueue;

    /**
     * Opened in run and reused across later runs of the same task; each key has one value, written
     * and read at index 0.
     */
    private DiskLruCache diskCache;

    private DownloadListener info;

    /**
     * Each entry's name is the cache key and its id is the URL that gets fetched.
     */
    private List<TaskInfo> entries;

    /**
     * Shared by all workers; counts successful commits and supplies the current value in progress
     * reports.
     */
    private AtomicInteger finishedCount;
    /**
     * Held weakly, so a queued task does not keep the handler alive; once the handler is
     * collected, notifications are dropped.
     */
    private WeakReference<ResourceCacheService.ServiceHandler> listener;

    public DownloadTask(String name, String cacheDir, long maxSize,
                        DownloadListener info, List<TaskInfo> entries) {
        this.name = name;
        this.cacheDir = cacheDir;
        this.maxSize = maxSize;
        // Starting as DOWNLOADING means a setState(STOPPED) before run makes run exit with a
        // cancel report.
        this.state = DownloadState.DOWNLOAD_STATE_DOWNLOADING;
        this.info = info;
        this.entries = entries;
        this.finishedCount = new AtomicInteger(0);
    }

    @Override
    public void run() {
        // Begin is reported even if the task turns out to be stopped; the handler then also
        // receives a cancel.
        notifyStart();
        // Capacity is at least the entry count, so offer never fails for lack of room.
        pendingQueue = new LinkedBlockingQueue(Math.max(1, entries.size()));
        if (getState() == DownloadState.DOWNLOAD_STATE_STOPPED) {
            Log.w(TAG, "task has been stopped, skip");
            notifyCancel();
            return;
        }

        // The cache is opened on first run, and reopened whenever diskCache.isClosed() returns true. An
        // opening failure ends the run with an error.
        if (diskCache == null || diskCache.isClosed()) {
            try {
                File cacheDirFile = new File(cacheDir);
                if (!cacheDirFile.exists()) {
                    cacheDirFile.mkdirs();
                }
                // Arguments are app version 1, one value per entry, and the byte limit maxSize.
                diskCache = DiskLruCache.open(cacheDirFile, 1, 1, maxSize);
            } catch (IOException e) {
                Log.w(TAG, "init disk cache failure");
                notifyError();
                e.printStackTrace();
                return;
            }
        }

        // save all cache download task to the download queue
        int cacheEntitriesSize = entries.size();
        Log.d(TAG, "cacheEntitriesSize size=" + cacheEntitriesSize);
        for (int i = 0; i < cacheEntitriesSize; i++) {
            TaskInfo cacheEntry = entries.get(i);
            // Null entries, entries with empty names, and entries diskCache.get(name) finds are not
            // queued. finishedCount only counts downloads, while progress uses entries.size() as
            // the total.
            if (cacheEntry != null && !TextUtils.isEmpty(cacheEntry.getName())) {
                String cacheName = cacheEntry.getName();
                // check already cache without download
                try {
                    // A non-null snapshot means the key already has a committed value; it is
                    // closed at once to release its streams.
                    DiskLruCache.Snapshot snapshot = diskCache.get(cacheName);
                    if (snapshot == null) {
                        pendingQueue.offer(cacheEntry);
                    } else {
                        snapshot.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.w(TAG, "check already cached snapshot failed.");
                    notifyError();
                    return;
                }
            }
        }

        int downLoadThreadSize = 1; // default one tread to download
        // Thread count follows the entry count, not the queue size: 9 entries give 1 thread, 25
        // give 2, 40 or more give 3. If every entry is cached, the workers find the queue empty
        // and exit at once.
        if (cacheEntitriesSize >= 40) {
            downLoadThreadSize = 3;
        } else if (cacheEntitriesSize >= 10) {
            downLoadThreadSize = 2;
        }

        Log.d(TAG, "download thread size=" + downLoadThreadSize);
        Log.d(TAG, "mDownloadTaskQueue size=" + pendingQueue.size());
        // Create multi download threads to download all resources
        long start = System.currentTimeMillis();
        List<Thread> threads = new ArrayList<>();
        for (int i = 0; i < downLoadThreadSize; i++) {
            Thread downloadWorker = new DownloadWorker();
            downloadWorker.start();
            threads.add(downloadWorker);
        }

        // wait for all thread task finish
        boolean interrupted = false;
        // Each join is retried until the worker is dead. An interrupt here marks the task STOPPED
        // unless it is already ERROR, which makes running transfers return 2 and the workers exit;
        // the interrupt flag is restored afterwards.
        for (Thread thread : threads) {
            while (thread.isAlive()) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    interrupted = true;
                    synchronized (this) {
                        if (state != DownloadState.DOWNLOAD_STATE_ERROR) {
                            state = DownloadState.DOWNLOAD_STATE_STOPPED;
                        }
                    }
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }

        long taskDuration = System.currentTimeMillis() - start;
        Log.d(TAG, "子线程执行时长：" + taskDuration);

        // ERROR wins over STOPPED. diskCache.flush() runs only on success, before finish is reported.
        if (getState() == DownloadState.DOWNLOAD_STATE_ERROR) {
            notifyError();
        } else if (getState() == DownloadState.DOWNLOAD_STATE_STOPPED) {
            notifyCancel();
        } else {
            try {
                // Flushing the journal before notifyFinish means the handler sees finish only
                // after all commits are written to the journal.
                diskCache.flush();
                notifyFinish();
            } catch (IOException e) {
                e.printStackTrace();
                notifyError();
            }
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Synchronized with getState so workers, the waiting thread and outside callers see each
     * other's changes; setting STOPPED stops a running task.
     */
    public synchronized void setState(DownloadState state) {
        this.state = state;
    }

    public synchronized DownloadState getState() {
        return state;
    }

    /**
     * Must be called before run for begin and later events to be delivered.
     */
    public void setListener(ResourceCacheService.ServiceHandler listener) {
        this.listener = new WeakReference<>(listener);
    }

    /**
     * Each worker takes entries from the shared queue until poll returns null, or an entry fails,
     * is cancelled or throws.
     */
    private class DownloadWorker extends Thread {
        @Override
        public void run() {
            TaskInfo taskInfo = (TaskInfo) pendingQueue.poll();
            while (taskInfo != null) {
                boolean cancel = false;
                boolean ok = false;
                int i = 0;
                DiskLruCache.Editor editor = null;
                try {
                    // process the resources of one thread until all tasks are finished
                    while (!ok && i < 3) {
                        editor = diskCache.edit(taskInfo.getName());
                        if (editor == null) {
                            i++;
                            continue;
                        }
                        Log.d(TAG, "[" + Thread.currentThread().getName() + "] try download time:" + i);
                        Log.d(TAG, "[" + Thread.currentThread().getName() + "] cache key:" + taskInfo.getName());
                        OutputStream out = editor.newOutputStream(0);
                        int result = downloadToStream(taskInfo.getId(), out);
                        if (result == 0) {
                            // download success
                            editor.commit();
                            ok = true;
                            int key = finishedCount.incrementAndGet();
                            // The total is entries.size(), which includes entries skipped as
                            // cached: with 10 entries of which 4 are cached, progress ends at
                            // 6/10.
                            notifyProgress(key, entries.size());
                            Log.d(TAG, "[" + Thread.currentThread().getName() + "] notifyProgress:" + key + " /" + entries.size());
                            // The next entry is taken only after a success, and ok being true ends
                            // the retry loop so the outer loop handles it.
                            taskInfo = (TaskInfo) pendingQueue.poll();
                        } else if (1 == result) {
                            // bad network
                            editor.abort();
                            try {
                                // Removing the key and flushing discards any partial value before
                                // the next attempt.
                                diskCache.remove(taskInfo.getName());
                                diskCache.flush();
                                File file = new File(cacheDir, taskInfo.getName() + ".0");
                                Log.w(TAG, "[" + Thread.currentThread().getName() + "] write failed as network, " + file.getAbsolutePath() + " existed?" + file.exists());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            i++;
                        } else if (2 == result) {
                            // download canceled
                            editor.abort();
                            try {
                                diskCache.remove(taskInfo.getName());
                                diskCache.flush();
                                File file = new File(cacheDir, taskInfo.getName() + ".0");
                                Log.w(TAG, "[" + Thread.currentThread().getName() + "] write failed as cancel, " + file.getAbsolutePath() + " existed?" + file.exists());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            cancel = true;
                            break;
                        }
                    }
                    if (cancel) {
                        // A worker that finds ERROR set by another worker exits without
                        // overwriting it, which keeps ERROR ahead of STOPPED in run.
                        if (DownloadTask.this.getState() == DownloadState.DOWNLOAD_STATE_ERROR) {
                            Log.w(TAG, "[" + Thread.currentThread().getName() + "] already download error");
                        } else {
                            setState(DownloadState.DOWNLOAD_STATE_STOPPED);
                            Log.w(TAG, "[" + Thread.currentThread().getName() + "] download cancelled");
                        }
                        return;
                    }
                    if (!ok) {
                        // Three attempts without success mark the whole task as failed, which also
                        // stops the other workers' transfers at their next byte.
                        setState(DownloadState.DOWNLOAD_STATE_ERROR);
                        Log.w(TAG, "[" + Thread.currentThread().getName() + "] download error");
                        return;
                    }
                } catch (IOException e) {
                    // The IOException can come from edit, newOutputStream or commit; the open
                    // editor is aborted so the key is not left locked for editing.
                    if (editor != null) {
                        try {
                            editor.abort();
                        } catch (IOException | IllegalStateException abortError) {
                            abortError.printStackTrace();
                        }
                    }
                    setState(DownloadState.DOWNLOAD_STATE_ERROR);
                    Log.w(TAG, "[" + Thread.currentThread().getName() + "] download error");
                    e.printStackTrace();
                    return;
                }
            }
        }

        /**
         * 从指定URL将资源写入指定输出流
         *
         * @param urlString 指定URL
         * @param stream    写入的目标流
         * @return 操作结果状态码：{@code 0 - 正常返回
         *                           1 - 网络错误
         *                           2 - 用户取消操作}
         */
        private int downloadToStream(String urlString, OutputStream stream) {
            Log.d(TAG, "[" + Thread.currentThread().getName() + "] downloadUrlToStream:" + urlString);
            // A stopped task skips the connection entirely; an ERROR state is noticed only after
            // the first byte is read.
            if (DownloadTask.this.getState() == DownloadState.DOWNLOAD_STATE_STOPPED) {
                return 2;
            }
            HttpURLConnection urlConnection;
            BufferedInputStream in = null;
            BufferedOutputStream out = null;
            boolean cancel = false;
            try {
                final URL url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();
                // Connect and read each time out after 5000 ms, which surfaces as an exception and
                // result 1.
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                if (url.toString().startsWith("https")) {
                    HttpsURLConnection https = (HttpsURLConnection) urlConnection;
                    in = new BufferedInputStream(https.getInputStream(), 4096);
                } else {
                    in = new BufferedInputStream(urlConnection.getInputStream(), 4096);
                }
                out = new BufferedOutputStream(stream, 4096);

                int b;
                // Bytes are copied one at a time through 4096-byte buffers, and the state is
                // checked after each byte so a stop or error ends the transfer promptly. An empty
                // body still returns 0, and an empty value is committed.
                while ((b = in.read()) != -1) {
                    out.write(b);
                    if (DownloadTask.this.getState() != DownloadState.DOWNLOAD_STATE_DOWNLOADING) {
                        cancel = true;
                        break;
                    }
                }
                if (cancel) {
                    return 2;
                }
                out.flush();
                return 0;
            } catch (Exception ex) {
                ex.printStackTrace();
                DownloadErrorBean errorBean = new DownloadErrorBean();
                errorBean.message = ex.getMessage();
                errorBean.resUrl = urlString;
                EventBus.getDefault().post(errorBean);
                return 1;
            } finally {
                // This runs before the return value reaches the caller, so the editor's stream is
                // closed before the caller commits or aborts.
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public DownloadListener getInfo() {
        return info;
    }

    /**
     * Each notify method delivers only if setListener was called and the handler has not been
     * collected; otherwise the event is dropped.
     */
    private void notifyStart() {
        if (listener != null && listener.get() != null) {
            listener.get().sendBegin(this);
        }
    }

    private void notifyError() {
        if (listener != null && listener.get() != null) {
            Log.d(TAG, "[" + Thread.currentThread().getName() + "] notify error");
            listener.get().sendError(this);
        }
    }

    private void notifyCancel() {
        if (listener != null && listener.get() != null) {
            Log.d(TAG, "[" + Thread.currentThread().getName() + "] notify cancel");
            listener.get().sendCancelled(this);
        }
    }

    private void notifyFinish() {
        if (listener != null && listener.get() != null) {
            Log.d(TAG, "[" + Thread.currentThread().getName() + "] notify finish");
            listener.get().sendFinish(this);
        }
    }

    private void notifyProgress(int current, int total) {
        if (listener != null && listener.get() != null) {
            listener.get().sendProgress(this, current, total);
        }
    }
}
