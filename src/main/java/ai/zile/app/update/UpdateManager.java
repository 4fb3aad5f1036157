/*
 * The builder setters must supply the URL and the parser before check runs. Check and download
 * each run on their own thread and post their results to the main looper, and the dialog and
 * install steps run there. Across runs, state is shared only through UpdateUtil keyed by the
 * package md5: ignore stores it, and the next check consults it.
 */
package ai.zile.app.update;

import ai.zile.app.update.util.NotificationUtil;
import ai.zile.app.update.util.UpdateDialogUtils;
import ai.zile.app.update.util.UpdateUtil;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The version check: asks the check URL (OkHttp, off the main thread), lets the parser read the
 * answer and, when it offers a version not ignored, shows the update dialog on the main thread.
 * The dialog's agent downloads the package into the external cache as {md5}.apk and installs it.
 */
public class UpdateManager {
    /**
     * A single client shared by every instance, for both the check and the download.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private String url;
    private int notifyId;
    private boolean wifiOnly;
    private boolean isUseInCourse;
    private IUpdateParser parser;

    private UpdateManager(Context context) {
        this.context = context;
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }

    public UpdateManager setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateManager setNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    public UpdateManager setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public UpdateManager setIsUseInCourse(boolean isUseInCourse) {
        this.isUseInCourse = isUseInCourse;
        return this;
    }

    public UpdateManager setParser(IUpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public void check() {
        if (wifiOnly && !UpdateUtil.checkWifi(context)) {
            UpdateUtil.log("check skipped: not on wifi");
            return;
        }
        // Created on the calling thread but bound to the main looper, so the posted result runs on
        // the UI thread wherever check was called.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                // A missing body reaches the parser as null. Any exception from the request or
                // from parse is only logged, and no dialog appears.
                UpdateInfo info = parser.parse(response.body() == null ? null : response.body().string());
                main.post(() -> onChecked(info));
            } catch (Exception e) {
                UpdateUtil.log("check failed: " + e);
            }
        }, "update-check").start();
    }

    private void onChecked(UpdateInfo info) {
        // Only a non-null result with hasUpdate set goes on.
        if (info == null || !info.hasUpdate) {
            UpdateUtil.log("no new version");
            return;
        }
        // The stored ignore is honoured only for an ignorable, non-forced version. For example, a
        // version with isForce true is shown even after the user chose ignore.
        if (info.isIgnorable && !info.isForce && UpdateUtil.isIgnore(context, info.md5)) {
            UpdateUtil.log("version ignored: " + info.versionName);
            return;
        }
        // The manager's own flag overwrites whatever the parser put in info before the dialog
        // reads it.
        info.isUseInCourse = isUseInCourse;
        UpdateDialogUtils.showDialog(context, info, new Agent(info));
    }

    private class Agent implements IUpdateAgent {
        private final UpdateInfo info;

        Agent(UpdateInfo info) {
            this.info = info;
        }

        @Override
        public void update() {
            // The progress dialog opens on the caller's thread, and its dismissal is posted back
            // to the main thread when the download ends.
            AlertDialog progress = UpdateDialogUtils.showProcessDialog(context, true);
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                boolean done = download();
                main.post(() -> {
                    progress.dismiss();
                    if (done) {
                        UpdateUtil.install(context, true);
                    } else {
                        UpdateDialogUtils.showProcessDialog(context, false);
                    }
                });
            }, "update-download").start();
        }

        /**
         * Blocking; it is called only from the worker thread started in update. The package goes
         * to the external cache as md5 + ".apk".
         */
        private boolean download() {
            UpdateUtil.ensureExternalCacheDir(context);
            UpdateUtil.setUpdate(context, info.md5);
            NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (info.showNotification) {
                notifications.notify(notifyId, NotificationUtil.startNotificationManager(context, info.versionName).build());
            }
            File apk = new File(context.getExternalCacheDir(), info.md5 + ".apk");
            try (Response response = CLIENT.newCall(new Request.Builder().url(info.url).build()).execute();
                 InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                // The body is written out before the HTTP status is checked, so a non-2xx response
                // still leaves a file behind but counts as a failure.
                return response.isSuccessful();
            } catch (Exception e) {
                UpdateUtil.log("download failed: " + e);
                return false;
            } finally {
                // The download notification is removed after success and after failure alike.
                if (info.showNotification) notifications.cancel(notifyId);
            }
        }

        @Override
        public void ignore() {
            // Stores the same md5 key that onChecked passes to isIgnore on later checks.
            UpdateUtil.setIgnore(context, info.md5);
        }
    }
}
