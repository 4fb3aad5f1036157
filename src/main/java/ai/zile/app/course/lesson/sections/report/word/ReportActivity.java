/*
 * Shows the end-of-lesson report screen, lets the parent publish the report, and shares it through
 * the WeChat SDK. initView binds the layout, starts the report load in ReportViewModel and
 * observes its LiveData, so images, counters and the publish button follow the loaded data. The
 * text on tvPublish doubles as state: onPrimaryButtonClick reads it to decide between submitting
 * the report and opening the works page. Sharing goes through a storage permission request,
 * picture creation in the view model and a choice dialog, then one of two send methods, each of
 * which reports the first share and records coins once.
 */
package ai.zile.app.course.lesson.sections.report.word;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.dialog.ShareTipsDialog;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.SettingsUtils;
import ai.zile.app.base.utils.ToastHelper;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.CourseReportDetail;
import ai.zile.app.course.bean.LessonType;
import ai.zile.app.course.bean.ReportBean;
import ai.zile.app.course.databinding.CourseActivityReportBinding;
import ai.zile.app.course.lesson.LevelDispatcher;
import ai.zile.app.course.utils.share.PicCreateView;
import ai.zile.app.course.utils.share.ShareImageHelper;
import ai.zile.app.course.view.ReportTipsDialog;
import ai.zile.app.incentive.IncentiveFacade;
import ai.zile.app.incentive.coin.bean.CoinRecordBean;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;

/**
 * 课程结束看个报告。
 */
@Route(path = "/course/word/report")
public class ReportActivity extends BaseCourseActivity<ReportBean, ReportViewModel, CourseActivityReportBinding> {

    /**
     * Built lazily by showProgressDialog and reused after that; onSubmitResult dismisses it.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Created in initView; every share path sends through it, so sharing only works after initView
     * has run.
     */
    private IWXAPI wxApi;
    /**
     * Label for the published state. onPrimaryButtonClick compares tvPublish text against this
     * exact string, so editing it changes which branch runs; it is also the toast text after a
     * successful submit.
     */
    final String publishedLabel = "已发布，查看作品";

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_report;
    }

    @Override
    protected void initView() {
        // The API object is created and the app ID registered before any sendReq call in the share
        // methods.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        this.bindingView.setActivity(this);
        this.bindingView.setViewModel(viewModel);
        this.bindingView.setLifecycleOwner(this);
        // The button starts in the published state, so the commit action is not offered before the
        // report data arrives.
        showPublishedButton();
        // The load starts before the observers below are attached; LiveData hands its latest value
        // to observers added later, so an early result is not lost.
        viewModel.loadReportDetail(this, "" + lessonId);
        // Default cover and round default avatar are shown until the observers below receive
        // bitmaps.
        Glide.with(this).load(R.drawable.course_image_story_cover_default).into(bindingView.ivCover);
        Glide.with(this).load(R.drawable.course_icon_baby_photo_default).apply(RequestOptions.circleCropTransform()).into(bindingView.ivAvatar);
        viewModel.lessonIcon.observe(this, this::updateCoverImage);
        viewModel.kidAvatar.observe(this, this::updateAvatarImage);
        viewModel.shareQrCode.observe(this, this::updateBadgeVisibility);
        // Mid-term lessons label the counter as a dance count; onReportDetailLoaded fills in the
        // number.
        if (this.lessonType == LessonType.MID_TERM_FIRST_3_DAYS.ordinal()) {
            bindingView.tvClassNumberLabel.setText(R.string.course_class_dance_number);
        }
        // Review-week lessons hide the publish area and show the content at once without observing
        // reportLoaded, so the commit and tips flow never runs for them.
        if (this.lessonType == LessonType.REVIEW_WEEK_FIRST_3_DAYS.ordinal()) {
            bindingView.layoutPublish.setVisibility(View.GONE);
            showContentView();
        } else {
            viewModel.reportLoaded.observe(this, this::onReportDetailLoaded);
        }
    }

    /**
     * A null bitmap, which the view model sets when the lesson icon URL is empty, puts the default
     * cover back.
     */
    private void updateCoverImage(Bitmap bitmap) {
        if (bitmap == null) {
            Glide.with(this).load(R.drawable.course_image_story_cover_default).into(bindingView.ivCover);
        } else {
            bindingView.ivCover.setImageBitmap(bitmap);
        }
    }

    private void updateAvatarImage(Bitmap bitmap) {
        if (bitmap == null) {
            Glide.with(this).load(R.drawable.course_icon_baby_photo_default).apply(RequestOptions.circleCropTransform()).into(bindingView.ivAvatar);
        } else {
            bindingView.ivAvatar.setImageBitmap(bitmap);
        }
    }

    /**
     * Hides the QR view when no QR bitmap could be made; a non-null bitmap leaves the visibility
     * unchanged.
     */
    private void updateBadgeVisibility(Bitmap bitmap) {
        if (bitmap == null) {
            bindingView.ivQrCode.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs when reportLoaded becomes true, which the view model does after both a successful and a
     * failed load. After a failure reportDetail stays null, so the else branch keeps the published
     * label.
     */
    private void onReportDetailLoaded(Boolean isLoaded) {
        if (isLoaded) {
            CourseReportDetail reportDetailValue = viewModel.reportDetail.getValue();
            Logger.logDebugTagged("ReportActivity", "reportDetailValue=" + reportDetailValue);
            if (reportDetailValue != null && this.lessonType == LessonType.MID_TERM_FIRST_3_DAYS.ordinal()) {
                bindingView.tvClassNumber.setText(String.valueOf(reportDetailValue.getCumuLessonDancingCount()));
            }
            // Commit is offered only for a report that is unpublished and has a nonzero report
            // time; for example, isPublish false with reportTime 0 still shows the published
            // label.
            if (reportDetailValue != null && !reportDetailValue.isPublish() && reportDetailValue.getReportTime() != 0) {
                showCommitButton();
                // On the first view a tips dialog appears; its confirm runs the same action as the
                // primary button, which at this point submits the report.
                if (reportDetailValue.isFirst()) {
                    final ReportTipsDialog dialog = ReportTipsDialog.newInstance(mContext, this::onDialogConfirmed);
                    dialog.show();
                    // Once the dialog is gone the navigation bar is hidden again.
                    dialog.setOnDismissListener(this::onShareDialogDismissed);
                }
            } else {
                showPublishedButton();
            }
            showContentView();
        }
    }

    private void onDialogConfirmed() {
        onPrimaryButtonClick();
    }

    /**
     * Shared by the tips dialog and the share dialog: when either closes, the navigation bar is
     * hidden again.
     */
    private void onShareDialogDismissed(DialogInterface dialogInterface) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    /**
     * Stops with a toast if WeChat is missing or the report has not loaded, logs the share click
     * with the report data, then asks for storage read and write permissions before the share
     * picture is made.
     */
    public void shareToWeChat() {
        if (!wxApi.isWXAppInstalled()) {
            ToastHelper.showToast("您的手机没有安装微信，请安装后再重试");
            return;
        }
        final CourseReportDetail reportDetail = viewModel.reportDetail.getValue();
        if (reportDetail == null) {
            ToastHelper.showToast("报告数据有误，请稍后重试！");
            return;
        }
        ServiceFacade.getPrimaryService().onReportShareClick(reportDetail.getStars(), reportDetail.getShareH5Url(), reportDetail.getReportTime(), "" + reportDetail.getKidId(), courseId, lessonId, sectionId, sectionIndex);
        // AutoDispose ties the permission subscription to this activity's scope provider.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(granted -> onStoragePermissionResult(reportDetail, granted));
    }

    /**
     * With permission, gets the share picture (cached or newly drawn) from the view model and
     * opens a dialog with two targets: tip two sends the image to a chat, tip one posts to the
     * timeline. Without permission, a dialog offers to open the app settings.
     */
    private void onStoragePermissionResult(CourseReportDetail reportDetail, Boolean granted) throws Exception {
        if (granted) {
            viewModel.createSharePicture(ReportActivity.this, this.lessonId, this.courseId, this.lessonType,
                    new PicCreateView.ShareCallback() {
                        @Override
                        public void onSuccess(String path) {
                            ShareTipsDialog.show(mContext, new ShareTipsDialog.ShareTipsListener() {
                                @Override
                                public void onTipTwoClicked() {
                                    shareImageToWeChat(path, SendMessageToWX.Req.WXSceneSession);
                                }

                                @Override
                                public void onTipOneClicked() {
                                    if (TextUtils.isEmpty(reportDetail.getShareH5Url())) {
                                        // 没有H5分享链接的都走动态图片分享
                                        shareImageToWeChat(path, SendMessageToWX.Req.WXSceneTimeline);
                                    } else {
                                        // A report with an H5 link goes to the timeline as a
                                        // webpage card built from the kid name and lesson count.
                                        shareWebpageToWeChat(reportDetail.getShareH5Url(), reportDetail.getKidName(), reportDetail.getCumuLessonCount(), SendMessageToWX.Req.WXSceneTimeline);
                                    }
                                }
                            })
                                    .setOnDismissListener(dialog -> onShareDialogDismissed(dialog));
                        }

                        @Override
                        public void onError() {
                            ToastHelper.showToast("分享图片创建失败，请稍后再试！");
                        }
                    });
        } else {
            // The confirm button opens the app settings page, where the storage permission can be
            // granted.
            SelectTipsDialog.showSelectTipsWithButtons(
                    mContext, "去设置", "取消", getResources().getString(R.string.base_permission_write_setting_title), "只有开启手机存储权限才能使用此功能",
                    new SelectTipsDialog.DefaultSelectTipsListener() {
                        @Override
                        public void onConfirm() {
                            SettingsUtils.openAppSettings();
                        }
                    });
        }
    }

    /**
     * Sends the picture at path as an image message to the given scene. If sharedBefore is false,
     * it first sets it to true, tells the server about the share, records a coin reward and
     * refreshes the coin count, so this runs once per report. A null or true value, including the
     * initial true before the load ends, skips it.
     */
    private void shareImageToWeChat(String path, int scene) {
        final CourseReportDetail reportDetail = viewModel.reportDetail.getValue();
        if (reportDetail == null) {
            ToastHelper.showToast("报告数据有误，请稍后重试！");
            return;
        }
        Boolean sharedBefore = viewModel.sharedBefore.get();
        if (sharedBefore != null && !sharedBefore) {
            viewModel.sharedBefore.set(true);
            // 5: dubbing lesson
            if (reportDetail.getLessonType() == 5) {
                viewModel.shareDubbingReport(reportDetail.getSectionId(), reportDetail.getOrginalVideoId(), reportDetail.getDubbingId());
            } else {
                viewModel.shareReport("" + lessonId);
            }
            // When addCoinRecord returns false the coin tip is shown; a true result shows nothing
            // here.
            if (!IncentiveFacade.getCoinManager().addCoinRecord(new CoinRecordBean(3, "report", System.currentTimeMillis()))) {
                IncentiveFacade.getCoinManager().showCoinTip(mContext);
            }
            // Re-reads the balance so the bound coin text reflects the new record.
            viewModel.refreshCoinCount();
        }
        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = path;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id joins a fixed prefix with the current time in milliseconds, so
        // requests sent in different milliseconds get different ids.
        req.transaction = "aienglisth" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * Does the same first-share bookkeeping as shareImageToWeChat, then sends url as a webpage
     * card with a title and a thumbnail. The kid name and count come from the caller's report
     * object, not from the one read again here.
     */
    private void shareWebpageToWeChat(String url, String kidName, int cumuLessonCount, int scene) {
        final CourseReportDetail reportDetail = viewModel.reportDetail.getValue();
        if (reportDetail == null) {
            ToastHelper.showToast("报告数据有误，请稍后重试！");
            return;
        }
        Boolean sharedBefore = viewModel.sharedBefore.get();
        if (sharedBefore != null && !sharedBefore) {
            viewModel.sharedBefore.set(true);
            // 5: dubbing lesson
            if (reportDetail.getLessonType() == 5) {
                viewModel.shareDubbingReport(reportDetail.getSectionId(), reportDetail.getOrginalVideoId(), reportDetail.getDubbingId());
            } else {
                viewModel.shareReport("" + lessonId);
            }
            if (!IncentiveFacade.getCoinManager().addCoinRecord(new CoinRecordBean(3, "report", System.currentTimeMillis()))) {
                IncentiveFacade.getCoinManager().showCoinTip(mContext);
            }
            viewModel.refreshCoinCount();
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The title puts kidName and cumuLessonCount into fixed text; a count of 12 appears as
        // "12" in the sentence.
        msg.title = "我家 " + kidName + " 已经在乐学园坚持学习了" + cumuLessonCount + "节课啦，来看看宝贝新的英文作品吧！";
        byte[] thumbData = null;
        // Thumbnail from the loaded lesson icon, center-cropped to 96x96 and compressed as JPEG at
        // quality 60.
        if (viewModel != null && viewModel.lessonIcon != null && viewModel.lessonIcon.getValue() != null) {
            Bitmap thumbBmp = ShareImageHelper.centerCrop(viewModel.lessonIcon.getValue(), 96, 96);
            if (thumbBmp != null) {
                thumbData = ShareImageHelper.compressToBytes(thumbBmp, Bitmap.CompressFormat.JPEG, 60);
            }
        }
        // Falls back to the launcher icon as PNG at quality 90 when there is no icon thumbnail or
        // it is 32 KB (32768 bytes) or larger; for example, a 40000-byte thumbnail is replaced.
        if (thumbData == null || thumbData.length >= 32 * 1024) {
            thumbData = ShareImageHelper.compressToBytes(
                    BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher),
                    Bitmap.CompressFormat.PNG, 90);
        }
        msg.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "aienglisth" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * Branches on the button's current text. The commit label logs the click, shows a progress
     * dialog and submits the course, level, kid, lesson and report time. The published label opens
     * the works-wall page in the web view with lessonId and type as query parameters. Any other
     * text does nothing.
     */
    public void onPrimaryButtonClick() {
        if (getResources().getString(R.string.course_commit_report).equals(bindingView.tvPublish.getText().toString())) {
            final CourseReportDetail reportDetail = viewModel.reportDetail.getValue();
            ServiceFacade.getPrimaryService().onReportCommitClick(
                    reportDetail.getStars(), reportDetail.getReportTime(), "" + reportDetail.getKidId(),
                    courseId, lessonId, sectionId, sectionIndex);
            showProgressDialog("提交中...");
            // submitReport returns a new LiveData on each call, so each submit gets its own
            // observer bound to this activity.
            viewModel.submitReport("" + courseId, "" + this.levelIndex, reportDetail.getKidId(), reportDetail.getLessonId(),
                    reportDetail.getReportTime()).observe(this, this::onSubmitResult);
        } else if (publishedLabel.equals(this.bindingView.tvPublish.getText().toString())) {
            ARouter.getInstance().build("/base/web/webview")
                    .withString("url", H5Urls.PageUrls.worksWallUrl + "?lessonId=" + lessonId + "&type=" + lessonType)
                    .navigation();
        }
    }

    /**
     * Closes the progress dialog first. On success it toasts the published label, tells
     * LevelDispatcher the section is complete with 0 as the last argument, and shows the published
     * label. On failure it puts back the commit label so the user can tap again.
     */
    private void onSubmitResult(Boolean isSuccess) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        if (isSuccess) {
            ToastHelper.showToast(publishedLabel);
            LevelDispatcher.getInstance().onSectionComplete(courseId, lessonId, levelIndex, sectionIndex, 0);
            showPublishedButton();
        } else {
            showCommitButton();
        }
    }

    private void showPublishedButton() {
        this.bindingView.tvPublish.setText(publishedLabel);
    }

    /**
     * onPrimaryButtonClick compares against this same resource string to detect the commit state.
     */
    private void showCommitButton() {
        this.bindingView.tvPublish.setText(getResources().getString(R.string.course_commit_report));
    }

    /**
     * 展示进度条弹窗。
     *
     * @param message 弹窗展示文本。
     */
    public void showProgressDialog(String message) {
        // The message is set only when the dialog is first built; later calls reuse that dialog
        // and keep its first text.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(message);
            //显示
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        // Shows a dialog that was built earlier and has since been dismissed.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

}
