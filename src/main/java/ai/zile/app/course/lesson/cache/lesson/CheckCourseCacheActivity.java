/*
 * Screen routed at /course/cache that makes sure a level's animation resources are on disk before
 * moving on. It reads course, lesson and routing extras from the intent and asks
 * ResourceCacheLoader which files are missing. When none are missing it navigates at once;
 * otherwise it starts a CourseCacheDownloadManager download whose callbacks drive a loading
 * dialog. A finished download navigates to the opening page or to the path extra and closes this
 * screen, while cancel and error just close it. Exit paths call releaseResources so the loader and
 * download manager stop delivering callbacks here.
 */
package ai.zile.app.course.lesson.cache.lesson;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.bean.OnLineLevelList;
import ai.zile.app.course.databinding.CourseActivityCheckCourseResourceBinding;
import ai.zile.app.course.utils.RouteIntentUtils;
import ai.zile.resource.listener.TaskInfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.Map;

@Route(path = "/course/cache")
public class CheckCourseCacheActivity extends BaseNoModelActivity<CourseActivityCheckCourseResourceBinding> {
    private static final String TAG = CheckCourseCacheActivity.class.getSimpleName();
    /**
     * 课程基本信息
     */
    private int courseId;
    private int lessonId;
    private OnLineLevelList.ListBean.ResourceConfigBean resourceConfig;
    private ResourceCacheLoader cacheLoader = null;
    private CourseCacheDownloadManager downloadManager = null;
    private com.android.tu.loadingdialog.LoadingDailog loadingDialog;

    /**
     * 跳转需求信息
     */
    private int sectionId;
    private int courseType;
    private int levelIndex;
    private int sectionIndex;
    private LevelType levelType;
    private String path;
    private BaseLevelBean courseBean;

    /**
     * Receives the events that CourseCacheDownloadManager forwards for the lesson download. Begin
     * and finish post their UI work through runOnUiThread.
     */
    private CourseCacheDownloadManager.DownloadCallback downloadCallback = new CourseCacheDownloadManager.DownloadCallback() {
        @Override
        public void onDownloadBegin(long resourceId, String taskId) {
            Logger.logDebugTagged(TAG, "onDownloadStart");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Cancelable dialog: cancelling it, by back or by an outside touch, goes
                    // through onBackPressed, which closes the screen and releases resources.
                    showLoadingDialog("加载中...", true, true);
                }
            });
        }

        @Override
        public void onDownloadProgress(long resourceId, String taskId, int progress, int total) {
            Logger.logDebugTagged(TAG, "onDownloadProgress");
            // Scales to a percentage and clamps it to 0..100; for example, progress 3 of total 4
            // gives 75.
            int progressNew = progress * 100 / total;

            if (progressNew < 0) {
                progressNew = 0;
            }

            if (progressNew > 100) {
                progressNew = 100;
            }

            updateProgress(progressNew);
        }

        @Override
        public void onDownloadFinish(long resourceId, String taskId) {
            Logger.logDebugTagged(TAG, "onDownloadComplete");
            onDownloadComplete();
        }

        @Override
        public void onDownloadCancel(long resourceId, String taskId) {
            Logger.logDebugTagged(TAG, "onDownloadCancel");
            dismissLoadingDialog();
            finish();
        }

        @Override
        public void onDownloadError(long resourceId, String taskId, String msg) {
            Logger.logWarnTagged(TAG, "download failure . msg = " + msg);
            ToastHelper.showToast("下载出错，请稍后重试！");
            dismissLoadingDialog();
            finish();
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The same course and lesson keep the running check. A different one tears down the
        // current loader and manager, swaps in the new intent so that later navigation passes it
        // on, re-reads the extras and restarts the check.
        if (null != intent) {
            int courseIdNew = intent.getIntExtra("courseId", -1);
            int lessonIdNew = intent.getIntExtra("lessonId", -1);

            if (this.courseId == courseIdNew && this.lessonId == lessonIdNew) {
                Logger.logDebugTagged(TAG, "onNewIntent . enter common lesson . lessonId = " + this.lessonId);
            } else {
                Logger.logDebugTagged(TAG, "onNewIntent . enter diff lesson . originalLessonId = "
                        + lessonId + " , newLessonId = " + lessonIdNew);

                releaseResources();
                setIntent(intent);
                readIntentExtras(intent);
                initView();
            }
        } else {
            Logger.logDebugTagged(TAG, "onNewIntent . intent is null !!!");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read first so the fields are already set when super.onCreate runs. The
        // fullscreen flag and the no-title feature are also requested before it, because a window
        // feature must be requested before content is added.
        readIntentExtras(getIntent());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_check_course_resource;
    }

    @Override
    protected void initView() {
        // The listener is held in the loader's SoftReference, and onDownloadRequired picks the
        // next step. An empty map means everything is cached, so the screen navigates and closes.
        // Otherwise a single download manager, reused across restarts, fetches the missing files
        // under lessonId.
        cacheLoader = new ResourceCacheLoader(resourceConfig, new ResourceCacheLoader.ResourceLoadListener() {
            @Override
            public void onResourcesResolved(Map<String, TaskInfo> resMap) {

            }

            @Override
            public void onDownloadRequired(Map<String, TaskInfo> resMap) {
                if (resMap.size() < 1) {
                    navigateToNextPage();
                    finish();
                } else {
                    if (null == downloadManager) {
                        downloadManager = new CourseCacheDownloadManager(downloadCallback);
                    }
                    downloadManager.startDownload(activity, lessonId, resMap);
                }
            }
        });
        cacheLoader.loadResources();
    }

    private void updateProgress(int progress) {

    }

    private void onDownloadComplete() {
        runOnUiThread(() -> dismissAndNavigate());
    }

    private void dismissAndNavigate() {
        dismissLoadingDialog();
        navigateToNextPage();
        finish();
    }

    /**
     * A null intent leaves every field unchanged. Absent int extras default to -1, and
     * resourceConfig and courseBean stay null when missing.
     */
    private void readIntentExtras(Intent intent) {
        if (null == intent) return;

        this.courseId = intent.getIntExtra("courseId", -1);
        this.lessonId = intent.getIntExtra("lessonId", -1);
        this.levelType = (LevelType) intent.getSerializableExtra("levelType");
        this.courseBean = intent.getParcelableExtra("courseBean");
        this.sectionId = intent.getIntExtra("sectionId", -1);
        this.levelIndex = intent.getIntExtra("levelIndex", -1);
        this.sectionIndex = intent.getIntExtra("sectionIndex", -1);
        this.courseType = intent.getIntExtra("courseType", -1);
        this.path = intent.getStringExtra("path");
        this.resourceConfig = (OnLineLevelList.ListBean.ResourceConfigBean) intent.getParcelableExtra("configBean");
    }

    private void navigateToNextPage() {
        // A config with a non-zero duration or an animation audio URL goes to the opening page.
        // Otherwise, including when the config is null, navigation follows the path extra. Both
        // branches pass getIntent() to RouteIntentUtils; a null postcard skips navigation, while
        // the caller still finishes.
        if (null != resourceConfig
                && (resourceConfig.getDuration() != 0 || !TextUtils.isEmpty(resourceConfig.getAnimationAudio()))) {
            Postcard postcard = RouteIntentUtils.buildPostcard("/course/course_opening", getIntent());
            if (postcard != null) {
                postcard.navigation();
            }
        } else {
            Postcard postcard = RouteIntentUtils.buildPostcard(path, getIntent());
            if (postcard != null) {
                postcard.navigation();
            }
        }
    }

    protected void showLoadingDialog(String message, boolean cancelable, boolean canceledOnTouchOutside) {

        // Nothing is shown once the activity is finishing. Each call builds a new dialog and
        // overwrites loadingDialog.
        if (this.isFinishing()) return;

        Logger.logDebugTagged(TAG, "showLoadingDialog");

        //构造提示框
        com.android.tu.loadingdialog.LoadingDailog.Builder builder = new com.android.tu.loadingdialog.LoadingDailog.Builder(this)
                .setMessage(message)
                .setCancelOutside(canceledOnTouchOutside)
                .setCancelable(cancelable);
        loadingDialog = builder.create();
        //提示框被取消时，按返回处理
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        });

        loadingDialog.show();
    }


    protected void dismissLoadingDialog() {
        // Returns without touching the dialog when the activity is already finishing.
        if (this.isFinishing()) return;

        Logger.logDebugTagged(TAG, "dismissLoadingDialog");

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // finish, back and destroy all release, so releaseResources can run more than once on one
        // exit. It only clears references and swallows any exception.
        releaseResources();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releaseResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    private void releaseResources() {
        // With the listeners cleared, later loader and download events find no callback and are
        // dropped.
        try {
            dismissLoadingDialog();

            if (null != cacheLoader) {
                cacheLoader.release();
            }

            if (null != downloadManager) {
                downloadManager.clearListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
