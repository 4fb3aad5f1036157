/*
 * Keeps one process-wide client that forwards download commands to a bound ResourceCacheService.
 * Until binding completes, commands are recorded: tasks go into a pending list or a single
 * immediate slot, and state keeps only the last requested action. When onServiceConnected runs,
 * the client takes the service API from the local binder and replays that action, flushing the
 * pending tasks for START. Once bound, each public method calls the service directly; otherwise it
 * records the request and asks to bind.
 */
package ai.zile.resource;

import ai.zile.resource.download.DownloadTask;
import ai.zile.resource.listener.DownloadController;
import ai.zile.resource.listener.ServiceState;
import ai.zile.resource.service.ResourceCacheService;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ResourceCacheClient implements DownloadController {

    private static final String TAG = "a";

    /**
     * 提供对应用程序上下文的引用
     */
    private Context context;

    private DownloadController serviceApi = null;

    private boolean bound = false;

    /**
     * Android calls these callbacks on the main thread. Only the action held in state is replayed,
     * so if startDownload is followed by stopAll before connecting, only stopAll reaches the
     * service.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG, "onServiceConnected");
            bound = true;
            ResourceCacheService.LocalBinder binder = (ResourceCacheService.LocalBinder) service;
            serviceApi = binder.getService();
            if (state != ServiceState.IDLE) {
                if (state == ServiceState.START) {
                    flushPending();
                } else if (state == ServiceState.STOP) {
                    serviceApi.stopAll();
                } else if (state == ServiceState.RESTART) {
                    serviceApi.restartAll();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Log.d(TAG, "onServiceDisconnected");
            // serviceApi is left as it is; while bound is false, each command records itself again
            // and requests a new binding.
            bound = false;
        }
    };

    private List<DownloadTask> pendingTasks = new ArrayList<DownloadTask>();

    /**
     * Holds only the newest startDownloadAtOnce request made while unbound; flushPending sends it
     * after every queued task.
     */
    private DownloadTask pendingTask;

    private ServiceState state = ServiceState.IDLE;

    private static ResourceCacheClient instance;

    private ResourceCacheClient(Context context) {
        // The application context is kept so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 返回唯一实例
     *
     * @param context 上下文对象，不能为空
     * @return 唯一实例
     */
    public static synchronized ResourceCacheClient getInstance(Context context) {
        // Only the first caller's context is used; later arguments are ignored.
        if (instance == null) {
            instance = new ResourceCacheClient(context);
        }
        return instance;
    }

    /**
     * 刷新异步下载任务队列
     */
    private void flushPending() {
        // Tasks are handed over in insertion order, then the list is cleared so a later reconnect
        // does not send them twice.
        if (pendingTasks.size() > 0) {
            Log.d(TAG, "pending download task size:" + pendingTasks.size());
            for (int i = 0; i < pendingTasks.size(); i++) {
                DownloadTask task = pendingTasks.get(i);
                Log.d(TAG, "task " + task.getName());
                serviceApi.startDownload(task);
            }
            pendingTasks.clear();
        }
        if (pendingTask != null) {
            serviceApi.startDownloadAtOnce(pendingTask);
            pendingTask = null;
        }
    }

    @Override
    public void stopAll() {
        if (bound) {
            serviceApi.stopAll();
        } else {
            state = ServiceState.STOP;
            bindService();
        }
    }

    @Override
    public void restartAll() {
        if (bound) {
            serviceApi.restartAll();
        } else {
            state = ServiceState.RESTART;
            bindService();
        }
    }

    @Override
    public void startDownload(DownloadTask task) {
        if (!bound) {
            pendingTasks.add(task);
            state = ServiceState.START;
            bindService();
        } else {
            serviceApi.startDownload(task);
        }
    }

    @Override
    public void startDownloadAtOnce(DownloadTask task) {
        if (!bound) {
            // An earlier immediate task moves to the ordinary pending list rather than being
            // dropped. Example: A then B while unbound sends A through startDownload and B through
            // startDownloadAtOnce.
            if (pendingTask != null) {
                pendingTasks.add(pendingTask);
            }
            pendingTask = task;
            state = ServiceState.START;
            bindService();
        } else {
            serviceApi.startDownloadAtOnce(task);
        }
    }

    private void bindService() {
        Intent intent = new Intent(context, ResourceCacheService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the result arrives later
        // through connection.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
