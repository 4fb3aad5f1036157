/*
 * Shows the report screen for a finished quiz lesson and lets the user push the lesson to a Max
 * device. initView binds this activity and its view model to the layout, starts the report load,
 * sets placeholder images, and then observes three LiveData fields from the view model: cover
 * bitmap, avatar bitmap and load outcome. pushLesson reads the count and icon URL that the view
 * model saved during the report load. It shows a loading dialog while the push runs, then turns
 * the boolean result into a toast.
 */
package ai.zile.app.course.lesson.sections.report.quiz;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.view.LoadingDialog;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.QuizReportBean;
import ai.zile.app.course.databinding.CourseActivityQuizReportBinding;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 课程答案Quiz完成详情
 */
@Route(path = "/course/quiz/report")
public class QuizReportActivity extends BaseCourseActivity<QuizReportBean, QuizReportViewModel, CourseActivityQuizReportBinding> {
    /**
     * The dialog from the latest showLoadingDialog call, which dismissLoadingDialog closes; each
     * push replaces it with a new one.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_quiz_report;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        bindingView.setLifecycleOwner(this);

        // The lesson id is concatenated with an empty string because the view model and repository
        // take it as a String.
        viewModel.loadReport(this, "" + lessonId);

        //设置默认课程封面
        Glide.with(this)
                .load(R.drawable.course_image_story_cover_default)
                .into(bindingView.ivCover);
        Glide.with(this)
                .load(R.drawable.course_icon_baby_photo_default)
                .apply(RequestOptions.circleCropTransform())
                .into(bindingView.ivAvatar);

        viewModel.lessonCover.observe(this, this::onLessonCoverLoaded);
        // The view model posts null to kidAvatar in its constructor, so this observer fires at
        // once and reloads the default avatar before any real bitmap arrives.
        viewModel.kidAvatar.observe(this, this::onAvatarLoaded);
        viewModel.reportLoaded.observe(this, this::onReportLoaded);

    }

    // 课程封面
    private void onLessonCoverLoaded(Bitmap bitmap) {
        if (null == bitmap)
            Glide.with(this)
                    .load(R.drawable.course_image_story_cover_default)
                    .into(bindingView.ivCover);
        else
            bindingView.ivCover.setImageBitmap(bitmap);
    }

    // 宝宝头像
    private void onAvatarLoaded(Bitmap bitmap) {
        if (null == bitmap)
            Glide.with(this)
                    .load(R.drawable.course_icon_baby_photo_default)
                    .apply(RequestOptions.circleCropTransform())
                    .into(bindingView.ivAvatar);
        else
            bindingView.ivAvatar.setImageBitmap(bitmap);
    }

    //详情
    private void onReportLoaded(Boolean success) {
        // The view model posts true after both a successful and a failed load, so the content view
        // also appears with its default values when the request fails.
        if (success) {
            showContentView();
        }
    }

    //推送课程至Max
    public void pushLesson() {
        // The section is reported before the push starts, so it is counted whatever the push
        // outcome.
        ServiceFacade.getPrimaryService().reportSection(sectionId);
        showLoadingDialog("推送中...", true, true);
        // Count and icon URL come from the repository; before a report has loaded they are 0 and
        // null.
        viewModel.pushLesson(courseId, lessonId, courseType, viewModel.getCount(), viewModel.getLessonIconUrl())
                .observe(this, this::onPushResult);
    }

    //max推送结果
    private void onPushResult(Boolean success) {
        // The dialog is closed first on both success and failure, so the toast is not shown behind
        // it.
        dismissLoadingDialog();
        if (success) {
            ToastHelper.show("已推送课程至Max设备");
        } else {
            ToastHelper.show("设备休眠或断网，无法推送");
        }
    }

    /**
     * 显示加载弹窗
     *
     * @param message 加载时显示的消息
     */
    protected void showLoadingDialog(String message, boolean cancelable, boolean canceledOnTouchOutside) {
        // A window that is finishing is not given a new dialog.
        if (isFinishing()) {
            return;
        }
        // A new dialog is built on every call, using the given message and cancel flags.
        loadingDialog = new LoadingDialog.LoadingDialogBuilder(this)
                .setMessage(message)
                .setCanceledOnTouchOutside(canceledOnTouchOutside)
                .setCancelable(cancelable)
                .create();
        loadingDialog.show();
    }

    /**
     * 隐藏加载弹窗
     */
    protected void dismissLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        // The null check covers a dismiss that comes before any dialog was created.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
