package ai.zile.app.course.lesson;

import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.web.BaseWebViewActivity;
import ai.zile.app.base.web.WebJsBridge;
import ai.zile.app.course.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The lesson's level map: an H5 page that, through LessonJsApi, downloads the lesson's levels into
 * the cache, hands over the online level list and starts the level the child picks. Opened with
 * the int extras courseId, lessonId, lessonType and courseType (CourseJsApi, TaskFragment).
 */
@Route(path = "/course/lesson/levels")
public class LessonLevelsActivity extends BaseWebViewActivity
        implements LessonJsApi.LessonCallback, LevelDispatcher.LevelStatusListener {
    /** The newest level-script version this app can play. */
    private static final int SCRIPT_VERSION = 1;

    private int courseId;
    private int lessonId;
    private int lessonType;
    private int courseType;

    @Override
    protected void initView() {
        courseId = getIntent().getIntExtra("courseId", -1);
        lessonId = getIntent().getIntExtra("lessonId", -1);
        lessonType = getIntent().getIntExtra("lessonType", -1);
        courseType = getIntent().getIntExtra("courseType", -1);
        getIntent().putExtra("mIsFixed", true);
        LevelDispatcher.getInstance().initLesson(courseId, lessonId, courseType, lessonType);
        LevelDispatcher.getInstance().setListener(this);
        super.initView();
        loadUrl(BaseApiClient.baseH5Url + "/lessonLevels?courseId=" + courseId + "&lessonId=" + lessonId
                + "&courseType=" + courseType + "&lessonType=" + lessonType);
    }

    @Override
    protected WebJsBridge createWebHelper() {
        LessonJsApi jsApi = new LessonJsApi(this, this);
        jsApi.setActivity(this);
        jsApi.setCourseId(courseId);
        jsApi.setLessonId(lessonId);
        jsApi.setCourseType(courseType);
        jsApi.setScriptVersion(SCRIPT_VERSION);
        return jsApi;
    }

    @Override
    public void onUpdateRequired() {
        ToastHelper.showToast(getString(R.string.course_lesson_update_required));
    }

    @Override
    public void onLevelStatusChanged(int levelIndex, int status) {
        webView.callHandler("updateLevelStatus", new Object[]{levelIndex, status});
    }

    @Override
    public void onDestroy() {
        LevelDispatcher.getInstance().setListener(null);
        super.onDestroy();
    }
}
