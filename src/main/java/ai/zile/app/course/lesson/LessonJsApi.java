/*
 * Connects a lesson web page to native code: the page asks whether lesson resources need
 * downloading, starts a download, pushes the online level list and reports level clicks. The host
 * must set the course id, lesson id, course type and script version first, because the bridge
 * methods read those fields and not the message. A download picks its route from the network state
 * and may wait on a non-Wi-Fi confirmation dialog. It then runs on a worker thread that replaces
 * the lesson folder with an unzipped archive and records its version.
 */
package ai.zile.app.course.lesson;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.utils.FileDownloader;
import ai.zile.app.base.utils.FileUtils2;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.NetworkUtils;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ZipUtils;
import ai.zile.app.base.web.WebJsBridge;
import ai.zile.app.base.web.bridge.ResultCallback;
import ai.zile.app.course.bean.CourseType;
import ai.zile.app.course.bean.LessonLevels;
import ai.zile.app.course.bean.OnLineLevelList;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.levels.LessonLevelsParser;
import ai.zile.app.course.lesson.version.LessonVersionManager;
import ai.zile.app.course.lesson.version.entity.LessonVersion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class LessonJsApi extends WebJsBridge {
    /**
     * Held softly so the bridge does not keep a finished activity alive. When it is null or
     * cleared, downloadWithWifiCheck downloads without asking.
     */
    private SoftReference<Activity> activityRef = null;
    private int lessonId;
    private int courseType;
    private int courseId;
    private int resVersion;
    private int scriptVersion;
    /**
     * Receives onUpdateRequired when an experience-course script is newer than scriptVersion;
     * openWeChat clears it.
     */
    private LessonCallback callback;
    /**
     * Downloader of the latest download. Starting a new download detaches the previous one's
     * listener, so the earlier transfer stops reporting to the page.
     */
    private FileDownloader downloader;

    public LessonJsApi(Context context, LessonCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void setActivity(Activity activity) {
        activityRef = new SoftReference<>(activity);
    }


    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setResVersion(int resVersion) {
        this.resVersion = resVersion;
    }

    public void setScriptVersion(int scriptVersion) {
        this.scriptVersion = scriptVersion;
    }

    /**
     * Starts a download for the message's downloadUrl and version, where version defaults to 1. A
     * null, non-JSON or URL-less message answers -1 at once. The network listener chooses the
     * route: disconnected answers -1, Wi-Fi downloads straight away, and mobile data shows the
     * confirmation dialog only when PrefUtils.consumeMobileNetTips returns true.
     */
    @JavascriptInterface
    public void downloadLessonRes(Object msg, ResultCallback<Integer> callback) {
        Logger.logDebugTagged("LevelsJsAPI", "downloadLessonRes msg:" + msg + " thread:" + Thread.currentThread().getName());
        if (msg == null || !(msg instanceof JSONObject)) {
            Logger.logWarnTagged("LevelsJsAPI", "param error");
            callback.onSuccess(-1);
            return;
        }

        JSONObject json = (JSONObject) msg;
        String downloadUrl = json.optString("downloadUrl", null);
        int version = json.optInt("version", 1);
        if (TextUtils.isEmpty(downloadUrl)) {
            callback.onSuccess(-1);
            return;
        }

        // Nothing downloads until NetworkUtils reports a state here. courseId and lessonId are
        // read from the fields at that moment, not when the page called.
        NetworkUtils.addListener(context, new NetworkUtils.NetworkListener() {
            @Override
            public void disConnected() {
                callback.onSuccess(-1);
            }

            @Override
            public void wifiConnected() {
                downloadResources(courseId, lessonId, version, downloadUrl, callback);
            }

            @Override
            public void _4gConnected() {

                if (PrefUtils.consumeMobileNetTips()) {
                    downloadWithWifiCheck(courseId, lessonId, version, downloadUrl, callback);
                } else {
                    downloadResources(courseId, lessonId, version, downloadUrl, callback);
                }

            }
        });


    }

    /**
     * Answers with the strings "true" or "false". A missing or non-JSON message means download.
     * Otherwise the message's version (default -1) goes to isLessonResReady as the required
     * resource version, and the result is inverted. Example: with stored resources at version 3, a
     * message version of 3 or -1 passes, while 4 forces a download.
     */
    @JavascriptInterface
    public String shouldDownloadRes(Object msg) {
        Logger.logDebugTagged("LevelsJsAPI", "shouldDownloadRes param:" + msg + " thread:" + Thread.currentThread().getName());
        boolean shouldDownload = true;
        if (msg == null || !(msg instanceof JSONObject)) {
            shouldDownload = true;
        } else {
            JSONObject json = (JSONObject) msg;
            int version = json.optInt("version", -1);
            shouldDownload = !LessonLevelCache.getInstance().isLessonResReady(context, courseId, lessonId, version, scriptVersion);
        }
        Logger.logDebugTagged("LevelsJsAPI", "shouldDownload:" + shouldDownload);
        return (shouldDownload ? "true" : "false");
    }


    /**
     * Checks the message's index, does the work on mainHandler and always returns null. A missing
     * or negative index, or a course type other than experience or system, does nothing.
     */
    @JavascriptInterface
    public String onLevelClicked(Object msg) {
        if (msg == null || !(msg instanceof JSONObject)) return null;

        JSONObject json = (JSONObject) msg;

        int levelIndex = json.optInt("index", -1);
        if (levelIndex < 0) return null;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The cached script is loaded from disk on first use. A script at version 3 with
                // scriptVersion 2 calls onUpdateRequired instead of playing. If no script loads,
                // the click is ignored.
                if (courseType == CourseType.COURSE_EXPERIENCE.ordinal()) {
                    if (LessonLevelCache.getInstance().getLevels(courseId, lessonId) != null) {
                        if (LessonLevelCache.getInstance().getLevels(courseId, lessonId).getVersion() > scriptVersion) {
                            if (callback != null) {
                                callback.onUpdateRequired();
                            }
                        } else {
                            playLevel(levelIndex);
                        }
                    }

                } else if (courseType == CourseType.COURSE_SYS.ordinal()) {

                    //如果未绑定设备则显示提示
                    String deviceId = PrefUtils.getDuyayaDeviceId();
                    // With no device id the prompt is posted to the main handler once more, and
                    // the level is not bound. Confirming opens the "/app/main/" route and posts an
                    // RxBus event.
                    if (TextUtils.isEmpty(deviceId)) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                SelectTipsDialog.showSelectTipsWithButtons(context, "确定", "取消", "尚未绑定设备，是否去绑定？", null, new SelectTipsDialog.DefaultSelectTipsListener() {
                                    @Override
                                    public void onConfirm() {
                                        ARouter.getInstance().build("/app/main/").navigation();
                                        RxBus.getInstance().post(5, Integer.valueOf(2));
                                    }
                                });

                            }
                        });
                    } else {
                        bindLevel(levelIndex);
                    }
                }
            }
        });

        return null;
    }

    /**
     * Parses the whole message text with fastjson into OnLineLevelList and hands it to
     * LevelDispatcher; non-JSON messages are ignored.
     */
    @JavascriptInterface
    public String updateLevelList(Object msg) {

        if (msg == null || !(msg instanceof JSONObject)) return null;
        OnLineLevelList onLineList = JSON.parseObject(msg.toString(), OnLineLevelList.class);
        LevelDispatcher.getInstance().setOnLineLevelList(onLineList);
        return null;
    }

    private void playLevel(int levelIndex) {
        LevelDispatcher.getInstance().startLevel(courseId, lessonId, levelIndex);
    }

    private void bindLevel(int levelIndex) {
        LevelDispatcher.getInstance().routeCachedLesson(courseId, lessonId, levelIndex);
    }

    /**
     * Downloads and installs one lesson's archive. The page gets progress through
     * callback.onError: 0 on start, each intermediate percentage, and 100 once unpacking and
     * recording succeed, followed by onSuccess(100). A download error, or an exception while
     * unpacking, parsing or saving, gives onSuccess(-1). The version saved is the one from the
     * page's message.
     */
    private void downloadResources(final int courseId, final int lessonId, final int resVersion, String downloadUrl, ResultCallback<Integer> callback) {
        // Detaching the old listener before replacing the field keeps a superseded download from
        // sending progress or results to the page.
        if (this.downloader != null) {
            this.downloader.setDownloadListener(null);
        }
        this.downloader = new FileDownloader();

        new Thread(new Runnable() {
            @Override
            public void run() {

                // The folder is resDir/courseId/lessonId, for example .../res/12/3. It is deleted
                // first so files from an older version cannot survive. The zip is saved inside it,
                // as 3.zip in this example.
                String dirPath = LessonLevelCache.getInstance().getResDir() + "/" + courseId + "/" + lessonId;
                File dir = new File(dirPath);
                FileUtils2.deleteFile(dir);
                FileDownloader.DownloadListener listener = new FileDownloader.DownloadListener() {
                    @Override
                    public void onStart() {
                        callback.onError(0);
                    }

                    @Override
                    public void onSuccess(File file) {
                        Logger.logDebugTagged("LevelsJsAPI", "onDownloadSuccess, file:" + file.getAbsolutePath());
                        try {
                            // Unzips into the folder that holds the archive, then removes the
                            // archive so only the unpacked files remain for the resource checks.
                            ZipUtils.unzip(file.getAbsolutePath(), dirPath);
                            FileUtils2.deleteFile(file.getAbsolutePath());
                            LessonLevels levels = LessonLevelsParser.loadLevels(courseId, lessonId);
                            LessonLevelCache.getInstance().putLevels(courseId, lessonId, levels);
                            LessonVersion lessonVersion = new LessonVersion();
                            lessonVersion.courseId = courseId;
                            lessonVersion.lessonId = lessonId;
                            lessonVersion.resVersion = resVersion;
                            // isLessonResReady reads this row back and accepts exactly one row per
                            // course and lesson.
                            LessonVersionManager.getInstance(context).getLessonVersionDao().save(lessonVersion);
                            callback.onError(100);
                            callback.onSuccess(100);
                        } catch (Exception e) {
                            Logger.logWarnTagged("LevelsJsAPI", e.getMessage());
                            callback.onSuccess(-1);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        Logger.logDebugTagged("LevelsJsAPI", "onDownloading, progress:" + progress);
                        // 100 is skipped here because completion is reported only after unzipping
                        // succeeds.
                        if (100 != progress) {
                            callback.onError(progress);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        Logger.logDebugTagged("LevelsJsAPI", "onDownloadFailed, error:" + e.getMessage());
                        callback.onSuccess(-1);
                    }
                };

                downloader.download(downloadUrl, dirPath, lessonId + ".zip", listener);
            }
        }).start();

    }

    /**
     * Shows the mobile-data prompt on the activity's UI thread only while the activity is alive
     * and not finishing.
     */
    private void downloadWithWifiCheck(int courseId, int lessonId, int resVersion, String downloadUrl, ResultCallback<Integer> callback) {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> showNonWifiDialog(activity, courseId, lessonId, resVersion, downloadUrl, callback));
        } else {
            downloadResources(courseId, lessonId, resVersion, downloadUrl, callback);
        }
    }

    /**
     * Every way out of the dialog ends the page's wait. Confirming downloads; the cancel button
     * and cancelling both answer -1. The analytics report gets action 1, 2 or 3 for confirm,
     * cancel button and cancel, always with the current courseId and lessonId fields.
     */
    private void showNonWifiDialog(Activity activity, int courseId, int lessonId, int resVersion, String downloadUrl,
                                   ResultCallback<Integer> callback) {
        new AlertDialog.Builder(activity)
                .setMessage("正在使用非wifi网络\n你确定要继续下载吗？")
                .setPositiveButton("确定", (dialog, which) -> onWifiConfirm(courseId, lessonId, resVersion, downloadUrl, callback, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> {
                    onWifiCancel(dialog, which);
                    callback.onSuccess(-1);
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        ServiceFacade.getPrimaryService().reportDialogAction(LessonJsApi.this.courseId, LessonJsApi.this.lessonId, 3);
                        callback.onSuccess(-1);
                    }
                })
                .create()
                .show();
    }

    @SensorsDataInstrumented
    private void onWifiCancel(DialogInterface dialog, int which) {
        ServiceFacade.getPrimaryService().reportDialogAction(courseId, lessonId, 2);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * The download uses the passed ids but the report uses the fields. The download thread starts
     * before the dialog is dismissed.
     */
    @SensorsDataInstrumented
    private void onWifiConfirm(int courseId, int lessonId, int resVersion, String downloadUrl, ResultCallback<Integer> callback, DialogInterface dialog, int which) {
        ServiceFacade.getPrimaryService().reportDialogAction(this.courseId, this.lessonId, 1);
        downloadResources(courseId, lessonId, resVersion, downloadUrl, callback);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * After this, an experience-course click with a newer script does nothing instead of
     * requesting an update.
     */
    public void openWeChat() {
        callback = null;
    }

    public interface LessonCallback {
        void onUpdateRequired();
    }

    /**
     * Detaches the current download's listener, so the page gets no more progress or result from
     * that download.
     */
    public void buildShareFileName() {
        if (this.downloader != null) {
            this.downloader.setDownloadListener(null);
        }
    }
}
