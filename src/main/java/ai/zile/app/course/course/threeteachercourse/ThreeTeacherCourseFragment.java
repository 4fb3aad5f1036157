/*
 * Hosts the course web page in a WebView fragment and passes app events into page script. initView
 * loads the page and subscribes to three RxBus codes: star updates go to the page's
 * updateLessonStar handler, code 12 asks the page to refreshLessonList, and code 17 reloads the
 * WebView. Events are delivered on the UI thread and disposed with the fragment's scope. Resuming
 * or becoming visible refreshes the lesson list, while pausing or becoming hidden tells the page
 * to stop audio.
 */
package ai.zile.app.course.course.threeteachercourse;

import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.databinding.AppFragmentWebviewBinding;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.web.BaseWebViewFragment;
import ai.zile.app.base.web.WebJsBridge;
import ai.zile.app.course.bean.RefreshStarBean;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.uber.autodispose.AutoDispose;

@Route(path = "/course/fragment/threeteacher")
public class ThreeTeacherCourseFragment extends BaseWebViewFragment {
    @Override
    public void initView() {
        super.initView();
        // The URL is the shared H5 base URL with /course appended.
        loadUrl(BaseApiClient.baseH5Url + "/course");
        RxBus.getInstance().observe(6, RefreshStarBean.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider2()))
                .subscribe(stars -> {
                    onRefreshStar(stars);
                }, throwable -> {
                    handleStarError(throwable);
                });
        // The Integer payloads of codes 12 and 17 are never read; only the arrival of an event
        // triggers the action.
        RxBus.getInstance().observe(12, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider2()))
                .subscribe(position -> {
                    onLessonListChanged(position);
                }, throwable -> {
                    handleLessonListError(throwable);
                });
        RxBus.getInstance().observe(17, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider2()))
                .subscribe(position -> {
                    onReloadPage(position);
                }, throwable -> {
                    ignoreError(throwable);
                });
        binding.rootLayout.setVisibility(View.GONE);
    }

    private void onRefreshStar(RefreshStarBean stars) throws Exception {
        sendLessonStar(stars.getCourseId(), stars.getLessonId(), stars.getStarNum());
    }

    private static void handleStarError(Throwable throwable) throws Exception {
    }

    private static void ignoreError(Throwable throwable) throws Exception {
    }

    private void onReloadPage(Integer position) throws Exception {
        binding.webView.reload();
    }

    private void onLessonListChanged(Integer position) throws Exception {
        startHideProgress();
    }

    private static void handleLessonListError(Throwable throwable) throws Exception {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when the progress view exists and is GONE. While the progress view is
        // showing, nothing is sent to the page.
        if (binding.webProgress!=null&&binding.webProgress.getVisibility()==View.GONE) {
            startHideProgress();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before the view is bound, so a null binding returns early
        // before any WebView access.
        if (binding == null) return;
        if (getUserVisibleHint()) {
            // 当前页获取焦点
            // 已经加载成功的webView页面加载隐藏
            if (binding.webProgress!=null&&binding.webProgress.getVisibility()==View.GONE) {
                startHideProgress();
            }
        } else {
            // 当前页失去焦点
            if (binding == null || binding.webView == null) return;
            // Stopping audio here keeps a page that is no longer visible from continuing to play
            // sound.
            binding.webView.callHandler("stopAudio", new Object[0]);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding == null || binding.webView == null) return;
        binding.webView.callHandler("stopAudio", new Object[0]);
    }

    private void startHideProgress() {
        // Calls the page's refreshLessonList handler with no arguments. Resume, visibility and
        // event code 12 all reach the page through this one call.
        binding.webView.callHandler("refreshLessonList", new Object[0]);
    }

    @Override
    public WebJsBridge createAgentWeb() {
        // The bridge is built with the application context. getActivity() must be non-null at this
        // point, or this call throws.
        return new CourseJsApi(getActivity().getApplicationContext());
    }

    // 教学课程星星更新
    private void sendLessonStar(int courseId, int lessonId, int starNum) {
        // Arguments go in the order courseId, lessonId, starNum. For example, an event with course
        // 3, lesson 7 and 2 stars calls updateLessonStar(3, 7, 2).
        binding.webView.callHandler("updateLessonStar", new Object[]{courseId, lessonId, starNum});
    }
}
