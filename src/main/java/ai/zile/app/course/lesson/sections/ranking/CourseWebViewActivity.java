/*
 * Shows a web page for a course: it moves the URL out of the parcelable "courseBean" extra into
 * the "url" extra, runs the base initialisation and then loads the url. On pause it asks the page,
 * through the "stopAudio" JS handler, to stop its audio. The tips dialog appears only while the
 * current URL starts with the works-wall page URL.
 */
package ai.zile.app.course.lesson.sections.ranking;

import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.dialog.TipsDialog;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.web.BaseWebViewActivity;
import ai.zile.app.base.web.WebJsBridge;
import ai.zile.app.course.bean.CourseWebBean;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/course/web/webview")
public class CourseWebViewActivity extends BaseWebViewActivity {

    @Override
    protected void initView() {
        getIntent();
        try {
            // If the extra is missing or is not a CourseWebBean, the exception is logged and the
            // intent keeps whatever "url" extra it already had.
            CourseWebBean courseWebBean = getIntent().getParcelableExtra("courseBean");
            getIntent().putExtra("url", courseWebBean.getUrl());
        } catch (Exception e) {
            Logger.logWarnTagged("CourseWebViewActivity", "can not fetch course web bean");
            e.printStackTrace();
        }

        // Runs after the extra is written, so the base initialisation and the loadUrl(url) call
        // that follows see the course URL.
        super.initView();
        loadUrl(url);
    }

    @Override
    protected WebJsBridge createWebHelper() {
        return new WebJsBridge(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.callHandler("stopAudio", new Object[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showTips() {
        if (currentUrl.startsWith(H5Urls.PageUrls.worksWallUrl)) {
            TipsDialog.showTips(activity);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
