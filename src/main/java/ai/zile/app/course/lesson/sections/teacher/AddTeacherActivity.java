/*
 * Shows a teacher web page in a WebView and lets the page hand over a wechat number.
 * AddTeacherJsApi receives the number from page script, wechatCopyCallback stores it and opens
 * WechatDialog, and a click in the dialog copies it to the clipboard and starts an external app's
 * launcher screen. Course identifiers arrive as intent extras. They build the page URL and, for
 * experience courses, report section progress on every resume and on back.
 */
package ai.zile.app.course.lesson.sections.teacher;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.dialog.WechatDialog;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.web.BaseWebViewActivity;
import ai.zile.app.base.web.WebJsBridge;
import ai.zile.app.course.bean.CourseType;
import ai.zile.app.course.bean.RefreshStarBean;
import ai.zile.app.course.bean.TeacherBean;
import ai.zile.app.course.lesson.LevelDispatcher;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/course/lesson/teacher")
public class AddTeacherActivity extends BaseWebViewActivity {

    /**
     * Parcelable read from the "courseBean" extra. onCreate dereferences it to get the page URL,
     * so the extra must be present in the launching intent.
     */
    protected TeacherBean teacherBean;
    protected int lessonId;
    protected int sectionId;
    protected int courseType;
    protected int courseId;
    protected int levelIndex;
    protected int sectionIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            courseId = getIntent().getIntExtra("courseId", 0);
            lessonId = getIntent().getIntExtra("lessonId", 0);
            sectionId = getIntent().getIntExtra("sectionId", 0);
            teacherBean = getIntent().getParcelableExtra("courseBean");
            levelIndex = getIntent().getIntExtra("levelIndex", 0);
            sectionIndex = getIntent().getIntExtra("sectionIndex", 0);
            // Defaults to -1 when the extra is absent. That matches no enum ordinal, since
            // ordinals start at 0, so the experience-course branches in onResume and onBackPressed
            // are skipped.
            courseType = getIntent().getIntExtra("courseType", -1);
        }
        // The extras are read before this call, so anything the base class runs during it sees the
        // intent values instead of zeros. For example, createWebHelper reads courseId.
        super.onCreate(savedInstanceState);
        // Example: courseId 12 appends "?courseId=12" to the bean's URL as plain text. A query
        // string already on that URL is not merged.
        loadUrl(teacherBean.getUrl() + "?courseId=" + courseId);

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 体验课：标记本小节完成，并通知刷新星级
        if (courseType == CourseType.COURSE_EXPERIENCE.ordinal()) {

            // Runs on each resume, including the return from the external app, so completion and
            // the refresh event (bus code 6) are sent again every time. Both carry the value 3.
            LevelDispatcher.getInstance().onSectionComplete(courseId,
                    lessonId, levelIndex, sectionIndex, 3);
            RxBus.getInstance().post(6, new RefreshStarBean
                    (courseId, lessonId,
                            3));
        }

    }

    private AddTeacherJsApi jsApi;
    private String wechatNumber;

    @Override
    public WebJsBridge createWebHelper() {
        // Keeps a reference to the bridge and passes wechatCopyCallback, so numbers sent from page
        // script come back to this activity.
        jsApi = new AddTeacherJsApi(activity, courseId, wechatCopyCallback);
        return jsApi;
    }

    private void initWebView() {
        // Only opens the dialog. The number it acts on is whatever was last stored in
        // wechatNumber.
        WechatDialog wechatDialog = new WechatDialog(this, wechatDialogListener);
        wechatDialog.show();
    }

    private WechatDialog.WechatListener wechatDialogListener = new WechatDialog.WechatListener() {
        @Override
        public void onWechatClicked() {
            ClipboardManager manager = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the number stored by wechatCopyCallback, then loadErrorPage opens the
            // external app so the user can paste it there.
            ClipData clipData = ClipData.newPlainText("Label", wechatNumber);
            manager.setPrimaryClip(clipData);
            loadErrorPage();
        }

    };

    private AddTeacherJsApi.WechatCallback wechatCopyCallback = new AddTeacherJsApi.WechatCallback() {
        @Override
        public void onWechatNumber(String wechatNumber) {
            // Called on the main thread by the bridge. The stored number is read later, when the
            // dialog is clicked.
            AddTeacherActivity.this.wechatNumber = wechatNumber;
            initWebView();
        }
    };

    private void loadErrorPage() {
        try {
            // Builds a launcher intent aimed at a fixed package and activity, in a new task. If
            // that component is not installed, startActivity throws ActivityNotFoundException and
            // a toast is shown instead.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ToastHelper.showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }

    }

    // 拦截返回事件，标识完成
    @Override
    public void onBackPressed() {
        if (courseType == CourseType.COURSE_EXPERIENCE.ordinal()) {
            // Reports the section through the analytics facade before the normal back handling
            // closes the screen. Non-experience courses skip the report.
            ServiceFacade.getPrimaryService().dispatch(courseId, lessonId, sectionId,
                    sectionIndex, 0, 1);
        }
        super.onBackPressed();
    }
}
