/*
 * Plays one lesson section's video and hands off to a report screen when it ends. initView quits
 * at once if there is no network, and only then binds the layout, registers the network receiver,
 * sets up the player and starts playback according to the connection type. Mobile data may first
 * show WifiSwitchDialogFragment. When the video completes, a frame is captured and its PNG bytes
 * are stored in ByteCache. The cache key is passed to HowToReportActivity for experience courses
 * or HowToReportSysActivity for system courses. Observer and player pause/resume follow
 * onResume/onPause, and onDestroy releases every GSY video and unregisters the receiver.
 */
package ai.zile.app.course.lesson.sections.howto;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.NetworkUtils;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.base.ByteCache;
import ai.zile.app.course.bean.CourseType;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.bean.VideoBean;
import ai.zile.app.course.databinding.CourseActivityHowtoBinding;
import ai.zile.app.course.lesson.LevelDispatcher;
import ai.zile.app.course.lesson.sections.howto.dialog.WifiSwitchDialogFragment;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportSysActivity;
import ai.zile.app.course.lesson.sections.howto.util.NetStateChangeReceiver;
import ai.zile.app.course.lesson.sections.howto.util.NetStateListener;
import ai.zile.app.course.lesson.sections.howto.util.NetState;
import ai.zile.app.course.view.CourseControlPlayer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;

import java.io.ByteArrayOutputStream;

@Route(path = "/course/lesson/video")
public class HowToActivity extends BaseCourseActivity<VideoBean, HowToViewModel, CourseActivityHowtoBinding> implements NetStateListener {
    /**
     * Set only on the mobile-data path when the dialog is shown; both dialog callbacks dismiss
     * through this field, so it is assigned before show() is called.
     */
    private WifiSwitchDialogFragment wifiSwitchDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_howto;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so network callbacks reach this activity only
        // while it is in the foreground.
        NetStateChangeReceiver.registerObserver(this);
        bindingView.videoPlayer.onVideoResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        NetStateChangeReceiver.unregisterObserver(this);
        bindingView.videoPlayer.onVideoPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onNetworkStateChanged(NetState netState) {

    }

    @Override
    public void onNetworkLost() {

    }


    @Override
    protected void initView() {

        // Without a network the activity closes before any binding or player setup, so nothing
        // below runs in that case.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            if (courseType == CourseType.COURSE_SYS.ordinal() || courseType == CourseType.COURSE_EXPERIENCE.ordinal()) {
                // The error is reported only for system and experience courses; other course types
                // just close.
                ServiceFacade.getPrimaryService().reportNetworkError(courseId, lessonId, sectionId, sectionIndex, courseBean.getUrl());
            }
            finish();
            return;
        }
        bindingView.setViewModel(viewModel);
        bindingView.setActivity(this);
        showContentView();
        // Paired with unregisterReceiver in onDestroy.
        NetStateChangeReceiver.registerReceiver(this);
        initVideoPlayer();
        // Every outcome except mobile data starts playback directly, including the disconnected
        // case.
        NetworkUtils.checkNetworkType(mContext, new NetworkUtils.NetworkListener() {
            @Override
            public void disConnected() {
                bindingView.videoPlayer.startPlayLogic();
            }

            @Override
            public void wifiConnected() {
                bindingView.videoPlayer.startPlayLogic();
            }

            @Override
            public void _4gConnected() {
                // When this returns true the user must confirm first; otherwise mobile data plays
                // without asking.
                if (PrefUtils.consumeMobileNetTips()) {
                    wifiSwitchDialog = new WifiSwitchDialogFragment(view -> onConfirmClick(view), view -> onCancelClick(view));
                    wifiSwitchDialog.show(getSupportFragmentManager(), WifiSwitchDialogFragment.TAG);
                } else {
                    bindingView.videoPlayer.startPlayLogic();
                }
            }

            private void onConfirmClick(View view) {
                bindingView.videoPlayer.startPlayLogic();
                wifiSwitchDialog.dismiss();
            }

            // Cancelling never starts playback and leaves the screen.
            private void onCancelClick(View view) {
                wifiSwitchDialog.dismiss();
                finish();
            }
        });

    }

    private void initVideoPlayer() {
        // A missing courseBean yields a null URL rather than an exception here.
        String url = courseBean == null ? null : courseBean.getUrl();
        bindingView.videoPlayer.setUp(url, true, "");
        // Looping stays off so playback reaches an end and onPlayCompleted can start the report
        // flow.
        bindingView.videoPlayer.setLooping(false);
        bindingView.videoPlayer.setVideoCallBackListener(new CourseControlPlayer.VideoCallback() {
            @Override
            public void onPlayCompleted() {
                reportWithScreenshot();
            }

            @Override
            public void onCloseRequested() {
                // The player's close control goes through the normal back handling.
                onBackPressed();
            }
        });
    }

    /**
     * Captures the current frame asynchronously; all report navigation happens inside the
     * callback, so if no bitmap arrives the activity stays open.
     */
    private void reportWithScreenshot() {
        // Only logs whether the level is SONG as text; it does not affect the flow.
        Logger.logError((levelType == LevelType.SONG) + "");
        bindingView.videoPlayer.taskShotPic(new GSYVideoShotListener() {
            @Override
            public void getBitmap(Bitmap bitmap) {
                // A null capture stops here, so no completion is recorded and no report opens.
                if (bitmap == null) {
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 is ignored by Android.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bitmapData = baos.toByteArray();
                // This key is sent as coverBitmapTag below, and the report screen reads the same
                // ByteCache entry with it.
                ByteCache.getInstance().put("report_bitmap_howto", bitmapData);

                // REVIEW gives 3 and HOW_TO gives 1; any other level type, such as CARTOON, keeps
                // 0.
                int resultType = 0;
                if (levelType == LevelType.REVIEW) {
                    resultType = 3;
                }
                if (levelType == LevelType.HOW_TO) {
                    resultType = 1;
                }

                // Section completion is recorded here only for experience courses.
                if (courseType == CourseType.COURSE_EXPERIENCE.ordinal()) {
                    LevelDispatcher.getInstance().onSectionComplete(courseId, lessonId, levelIndex, sectionIndex, resultType);
                }

                // For course types other than experience and system the intent stays null, so
                // nothing starts and the activity is not finished.
                Intent intent = null;

                if (courseType == CourseType.COURSE_EXPERIENCE.ordinal()) {
                    intent = new Intent(mContext, HowToReportActivity.class);
                } else if (courseType == CourseType.COURSE_SYS.ordinal()) {
                    intent = new Intent(mContext, HowToReportSysActivity.class);
                }

                if (intent != null) {
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("lessonId", lessonId);
                    intent.putExtra("levelIndex", levelIndex);
                    intent.putExtra("levelType", levelType);
                    intent.putExtra("courseType", courseType);
                    intent.putExtra("sectionIndex", sectionIndex);
                    intent.putExtra("coverBitmapTag", "report_bitmap_howto");
                    startActivity(intent);
                    // Finishing after starting the report means back from the report does not
                    // return to the video.
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the player callback before releasing all videos held by GSYVideoManager.
        bindingView.videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        NetStateChangeReceiver.unregisterReceiver(this);
    }

}
