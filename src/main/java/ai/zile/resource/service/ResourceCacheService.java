/*
 * Bound Android service that keeps an ordered list of download tasks, hands them to
 * DownloadExecutor and relays their events to each task's info object on the main thread. Clients
 * bind, take the instance from LocalBinder.getService, then call the DownloadController methods.
 * Those methods and notifyFinish share the task list and the service-wide download mode. Every
 * started task gets the ServiceHandler as its listener. Its send methods post messages, and
 * handleMessage turns them into the matching notify method. Destroying the service cancels all
 * executor work.
 */
package ai.zile.resource.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedList;

import ai.zile.resource.executor.DownloadExecutor;
import ai.zile.resource.download.DownloadState;
import ai.zile.resource.download.DownloadTask;
import ai.zile.resource.listener.DownloadController;

public class ResourceCacheService extends Service implements DownloadController {
    private static final String TAG = "ResourceCacheService";
    /**
     * Known tasks, oldest first; startDownload caps them at ten and notifyFinish removes finished
     * ones by identity.
     */
    private LinkedList<DownloadTask> tasks;
    /**
     * Service-wide mode: stopAll sets it to stopped, and each start or restart path sets it back
     * to downloading.
     */
    private DownloadState downloadState;
    /**
     * Returned to every binding client so that in-process callers can reach this instance through
     * getService.
     */
    private LocalBinder binder = new LocalBinder();
    /**
     * Built on the main looper, so it can be created here on any thread; every started task
     * receives it as its listener.
     */
    private ServiceHandler handler = new ServiceHandler();

    /**
     * Sets up the task list and mode before any client can bind and call the controller methods.
     */
    @Override
    public void onCreate() {
        Log.d(TAG, "BindService -> onCreate, Thread: " + Thread.currentThread().getName());
        super.onCreate();
        initialize();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "BindService -> onBind, Thread: " + Thread.currentThread().getName());
        return binder;
    }

    /**
     * Returning false means onRebind is not called when a client binds again.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "BindService -> onUnbind, from:" + intent.getStringExtra("from"));
        return false;
    }

    /**
     * START_NOT_STICKY: if the process is killed, the system does not recreate the service for
     * this start request.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "BindService -> onStartCommand, startId: " + startId + ", Thread: " + Thread.currentThread().getName());
        return Service.START_NOT_STICKY;
    }

    /**
     * Cancels all executor work when the service is destroyed.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "BindService -> onDestroy, Thread: " + Thread.currentThread().getName());
        super.onDestroy();
        DownloadExecutor.cancelAll();
    }

    /**
     * The list is empty here, so restartAll returns at once and the only lasting effect is the
     * downloading mode.
     */
    private void initialize(){
        tasks = new LinkedList<>();
        downloadState = DownloadState.DOWNLOAD_STATE_DOWNLOADING;
        restartAll();
    }

    /**
     * 停止整个下载 队列中等待中的任务会被删除，正在下载中的任务会被取消
     */
    @Override
    public void stopAll() {
        // Tasks still waiting in the executor are removed and reported cancelled through the
        // handler; running ones are only marked stopped, and every task stays in the list so
        // restartAll can resume it.
        Log.d(TAG, "stopDownload mDownloadTaskList size=" + tasks.size());
        downloadState = DownloadState.DOWNLOAD_STATE_STOPPED;
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask downloadTask = tasks.get(i);
            Log.d(TAG, "stop downloadTask:" + downloadTask.getName());
            if (DownloadExecutor.remove(downloadTask)) {
                Log.d(TAG, "downloadTask cancelled in un_executed list");
                handler.sendCancelled(downloadTask);
            }
            downloadTask.setState(DownloadState.DOWNLOAD_STATE_STOPPED);
        }
    }

    /**
     * 开始下载任务，把缓存中的任务都下载完
     */
    @Override
    public void restartAll() {
        // Re-attaches the handler and resubmits every listed task in order; an empty list leaves
        // the mode unchanged.
        Log.d(TAG, "restartDownload mDownloadTaskList size=" + tasks.size());
        if (tasks == null || tasks.size() <= 0)
            return;

        downloadState = DownloadState.DOWNLOAD_STATE_DOWNLOADING;
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask downloadTask = tasks.get(i);
            downloadTask.setState(DownloadState.DOWNLOAD_STATE_DOWNLOADING);
            downloadTask.setListener(handler);
            // A task still waiting in the executor is taken out first, so it is queued only once.
            DownloadExecutor.remove(downloadTask);
            DownloadExecutor.execute(downloadTask);
        }
    }

    /**
     * Stops everything first when downloading, then replaces any task with the same name and
     * submits the new one. Example: with A and B listed and a new B passed in, any of them still
     * waiting is pulled from the executor and reported cancelled, the old B is dropped, the list
     * becomes A then new B, and only new B is submitted; A stays stopped until restartAll.
     */
    @Override
    public void startDownloadAtOnce(DownloadTask downloadTask) {
        Log.d(TAG, "startDownloadAtOnce mDownloadState=" + downloadState);

        if (downloadState == DownloadState.DOWNLOAD_STATE_DOWNLOADING) {
            stopAll();
        }

        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask downloadTask1 = tasks.get(i);
            // TextUtils.equals treats two null names as equal; only the first match is removed.
            if (TextUtils.equals(downloadTask1.getName(), downloadTask.getName())) {
                Log.d(TAG, "remove already existed task");
                tasks.remove(i);
                break;
            }
        }
        // Set even when stopAll did not run, so a service in the stopped mode is switched back to
        // downloading.
        downloadState = DownloadState.DOWNLOAD_STATE_DOWNLOADING;
        downloadTask.setState(DownloadState.DOWNLOAD_STATE_DOWNLOADING);
        tasks.add(downloadTask);
        downloadTask.setListener(handler);
        DownloadExecutor.execute(downloadTask);
    }

    /**
     * A null task is ignored. While downloading or stopped, the task is submitted at once and the
     * mode becomes downloading; in any other mode it is only listed.
     */
    @Override
    public void startDownload(DownloadTask downloadTask) {
        Log.d(TAG, "startDownload");
        if (downloadTask == null) {
            return;
        }

        // keep at most 10 tasks, dropping the oldest
        if (tasks.size() + 1 > 10) {
            // Example: with ten tasks listed, 10 + 1 > 10 drops the first one before adding, so
            // the list stays at ten; the dropped task is not removed from the executor here.
            tasks.removeFirst();
        }
        tasks.addLast(downloadTask);

        if (downloadState == DownloadState.DOWNLOAD_STATE_DOWNLOADING ||
                downloadState == DownloadState.DOWNLOAD_STATE_STOPPED) {
            downloadState = DownloadState.DOWNLOAD_STATE_DOWNLOADING;
            downloadTask.setState(DownloadState.DOWNLOAD_STATE_DOWNLOADING);
            downloadTask.setListener(handler);
            DownloadExecutor.execute(downloadTask);
        }
    }

    /**
     * Each notify method runs on the main thread through handleMessage and forwards to the task's
     * info object only when one is set.
     */
    private void notifyBegin(DownloadTask downloadTask) {
        Log.d(TAG, "onDownloadBegin:" + downloadTask.getName());

        if (downloadTask.getInfo() != null)
            downloadTask.getInfo().onDownloadBegin(downloadTask.getName());
    }

    private void notifyFinish(DownloadTask downloadTask) {
        Log.d(TAG, "onDownloadFinish:" + downloadTask.getName());

        // Removal is by identity, not by name, so an old task replaced in startDownloadAtOnce
        // cannot remove its newer namesake when it finishes.
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask downloadTask1 = tasks.get(i);
            if (downloadTask == downloadTask1) {
                Log.d(TAG, "remove task " + i);
                tasks.remove(i);
            }
        }

        // Once the last listed task finishes, the executor is shut down outright.
        if (tasks.size() == 0) {
            DownloadExecutor.shutdownNow();
        }

        if (downloadTask.getInfo() != null)
            downloadTask.getInfo().onDownloadFinish(downloadTask.getName());
    }

    private void notifyProgress(DownloadTask downloadTask, int finished, int max) {
        Log.d(TAG, "onDownloadUpdateProgress:" + downloadTask.getName() + " " + finished + "/" + max);

        if (downloadTask.getInfo() != null)
            downloadTask.getInfo().onDownloadProgress(downloadTask.getName(), finished, max);
    }

    private void notifyError(DownloadTask downloadTask) {
        Log.d(TAG, "onDownloadError:" + downloadTask.getName());

        // No error text is passed on; listeners receive null as the message.
        if (downloadTask.getInfo() != null)
            downloadTask.getInfo().onDownloadError(downloadTask.getName(), null);
    }

    private void notifyCancelled(DownloadTask downloadTask) {
        Log.d(TAG, "onDownloadCancelled:" + downloadTask.getName());

        if (downloadTask.getInfo() != null)
            downloadTask.getInfo().onDownloadCancelled(downloadTask.getName());
    }

    /**
     * Turns calls from any thread into main-thread messages; the what code picks which notify
     * method handleMessage runs.
     */
    public class ServiceHandler extends Handler {
        private static final int MSG_WHAT_FINISH = 1;
        private static final int MSG_WHAT_ERROR = 2;

        private static final int MSG_WHAT_PROGRESS = 3;
        private static final int MSG_WHAT_CANCELLED = 4;
        private static final int MSG_WHAT_BEGIN = 5;

        /**
         * Private, so only the service's own field creates it; it is always bound to the main
         * looper.
         */
        private ServiceHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Unknown what codes are ignored; each known code casts obj to DownloadTask.
         */
        @Override
        public void handleMessage(Message message) {
            if (MSG_WHAT_FINISH == message.what) {
                notifyFinish((DownloadTask) message.obj);
            } else if (MSG_WHAT_ERROR == message.what) {
                notifyError((DownloadTask) message.obj);
            } else if (MSG_WHAT_PROGRESS == message.what) {
                notifyProgress((DownloadTask) message.obj, message.arg1, message.arg2);
            } else if (MSG_WHAT_CANCELLED == message.what) {
                notifyCancelled((DownloadTask) message.obj);
            } else if (MSG_WHAT_BEGIN == message.what) {
                notifyBegin((DownloadTask) message.obj);
            }
        }

        public void sendFinish(DownloadTask downloadTask) {
            // obtainMessage takes a pooled message already targeted at this handler.
            Message message = obtainMessage();
            message.what = MSG_WHAT_FINISH;
            message.obj = downloadTask;
            sendMessage(message);
        }

        public void sendError(DownloadTask downloadTask) {
            Message message = obtainMessage();
            message.what = MSG_WHAT_ERROR;
            message.obj = downloadTask;
            sendMessage(message);
        }

        public void sendCancelled(DownloadTask downloadTask) {
            Message message = obtainMessage();
            message.what = MSG_WHAT_CANCELLED;
            message.obj = downloadTask;
            sendMessage(message);
        }

        public void sendProgress(DownloadTask downloadTask, int finished, int max) {
            Message message = obtainMessage();
            message.what = MSG_WHAT_PROGRESS;
            message.obj = downloadTask;
            // Progress rides in arg1 for finished and arg2 for max, which handleMessage passes
            // back in that order.
            message.arg1 = finished;
            message.arg2 = max;
            sendMessage(message);
        }

        public void sendBegin(DownloadTask downloadTask) {
            Message message = obtainMessage();
            message.what = MSG_WHAT_BEGIN;
            message.obj = downloadTask;
            sendMessage(message);
        }
    }

    /**
     * Gives bound in-process clients the service instance itself rather than an IPC interface.
     */
    public class LocalBinder extends Binder {
        public ResourceCacheService getService() {
            return ResourceCacheService.this;
        }
    }
}
