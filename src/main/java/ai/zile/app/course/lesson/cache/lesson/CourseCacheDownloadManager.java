/*
 * Starts one download task for a set of missing resources and relays its events to a
 * DownloadCallback. startDownload turns the resource map into a list, wraps it in a DownloadTask
 * for the course cache directory and hands it to ResourceCacheClient. A ResourceDownloadListener
 * receives the engine's events and forwards each one with the resource id. The callback is held
 * through one SoftReference that every listener of this manager reads, so clearListener or
 * setListener(null) silences all in-flight tasks at once.
 */
package ai.zile.app.course.lesson.cache.lesson;

import ai.zile.app.base.utils.Logger;
import ai.zile.resource.ResourceCacheClient;
import ai.zile.resource.download.DownloadTask;
import ai.zile.resource.listener.DownloadListener;
import ai.zile.resource.listener.TaskInfo;

import android.app.Application;
import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourseCacheDownloadManager {
    private static final String TAG = "CourseCacheDownloadManager";
    /**
     * Null when no callback is set. The referent can also be cleared, in which case getListener
     * returns null.
     */
    private SoftReference<DownloadCallback> listenerRef = null;

    public CourseCacheDownloadManager(DownloadCallback listener) {
        setListener(listener);
    }

    public void clearListener() {
        if (null != listenerRef) {
            listenerRef.clear();
            listenerRef = null;
        }
    }

    public void setListener(DownloadCallback listener) {
        if (null == listener) {
            if (null != listenerRef) {
                listenerRef.clear();
                listenerRef = null;
            }
        } else {
            listenerRef = new SoftReference<>(listener);
        }
    }

    private DownloadCallback getListener() {
        // Null when no reference is set or its referent has been cleared; every caller checks for
        // null before forwarding.
        return (null != listenerRef && null != listenerRef.get()) ? listenerRef.get() : null;
    }

    /**
     * 启动下载
     *
     * @param resId    资源包ID
     */
    public void startDownload(Context context, int resId, Map<String, TaskInfo> resUrlSource) {
        // Only the map values are passed on; the keys are not used by the task.
        List<TaskInfo> urlList = new ArrayList<>();
        for (Map.Entry<String, TaskInfo> stringStringEntry : resUrlSource.entrySet()) {
            urlList.add(stringStringEntry.getValue());
        }

        // An Application context is kept as is and anything else is swapped for its application
        // context, so the task and listener do not hold the activity.
        context = (context instanceof Application) ? context : context.getApplicationContext();
        ResourceDownloadListener listener = new ResourceDownloadListener(context, resId);
        // The task id is resId as text, so lesson 12 becomes "12". The files go to the same
        // directory that ResourceCacheLoader checks.
        DownloadTask task = new DownloadTask(String.valueOf(resId),
                ResourceCacheLoader.getCourseCacheDir(),
                100 * 1024 * 1024L, listener, urlList);
        //开始下载
        ResourceCacheClient.getInstance(context.getApplicationContext()).startDownloadAtOnce(task);
    }

    /**
     * Bridges the engine's DownloadListener to DownloadCallback: the engine's id arrives as
     * taskId, and resourceId, the lesson id widened to long, is added to each call.
     * onDownloadCancelled maps to onDownloadCancel.
     */
    class ResourceDownloadListener implements DownloadListener {
        private Context context;
        private long resourceId;

        ResourceDownloadListener(Context context, long resourceId) {
            this.context = (context instanceof Application) ? context : context.getApplicationContext();
            this.resourceId = resourceId;
        }

        @Override
        public void onDownloadProgress(String id, int progress, int total) {
            Logger.logDebugTagged(TAG, "onDownloadProgress :" + id + " " + progress + "/" + total);

            DownloadCallback listener = getListener();
            if (null != listener) {
                listener.onDownloadProgress(resourceId, id, progress, total);
            }
        }

        @Override
        public void onDownloadError(String id, String errMsg) {
            Logger.logDebugTagged(TAG, "onDownloadError");

            DownloadCallback listener = getListener();
            if (null != listener) {
                listener.onDownloadError(resourceId, id, errMsg);
            }
        }

        @Override
        public void onDownloadFinish(String id) {
            Logger.logDebugTagged(TAG, "onDownloadFinish");

            DownloadCallback listener = getListener();
            if (null != listener) {
                listener.onDownloadFinish(resourceId, id);
            }
        }

        @Override
        public void onDownloadBegin(String id) {
            Logger.logDebugTagged(TAG, "onDownloadBegin");

            DownloadCallback listener = getListener();
            if (null != listener) {
                listener.onDownloadBegin(resourceId, id);
            }
        }

        @Override
        public void onDownloadCancelled(String id) {
            Logger.logDebugTagged(TAG, "onDownloadCancel");

            DownloadCallback listener = getListener();
            if (null != listener) {
                listener.onDownloadCancel(resourceId, id);
            }
        }
    }

    public interface DownloadCallback {
        public void onDownloadBegin(long resId, String taskId);

        public void onDownloadProgress(long resId, String taskId, int progress, int total);

        public void onDownloadError(long resId, String taskId, String msg);

        public void onDownloadFinish(long resId, String taskId);

        public void onDownloadCancel(long resId, String taskId);
    }
}
