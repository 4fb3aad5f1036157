/*
 * Holds the report screen's state and talks to ReportRepository. loadReportDetail fetches the
 * report, and applyReportDetail spreads it into LiveData and ObservableField values that the
 * activity and the layout observe, while Glide loads the avatar and lesson icon bitmaps in the
 * background. submitReport returns a new LiveData per call that carries success or failure; the
 * two share calls only log their outcome. createSharePicture draws the share image from whatever
 * field values exist at call time and reuses the saved file for the rest of this view model's
 * life.
 */
package ai.zile.app.course.lesson.sections.report.word;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.FileUtils2;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.QrCodeUtils;
import ai.zile.app.base.utils.TimeUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.CourseReportDetail;
import ai.zile.app.course.bean.LessonType;
import ai.zile.app.course.utils.share.PicCreateView;
import ai.zile.app.course.utils.share.ShareData;
import ai.zile.app.course.utils.share.ShareImageHelper;
import ai.zile.app.incentive.IncentiveFacade;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.uber.autodispose.AutoDispose;

public class ReportViewModel extends BaseViewModel {

    private static final String LOG_TAG = "ReportViewModel";

    /**
     * Set to true once the fetch ends, on success or on failure; the activity's observer reacts to
     * it.
     */
    public MutableLiveData<Boolean> reportLoaded = new MutableLiveData<>();

    /**
     * Counters are kept as strings for direct display and start at "0" until the report loads.
     */
    public MutableLiveData<String> lessonCount = new MutableLiveData<>();
    public MutableLiveData<String> speakCount = new MutableLiveData<>();
    public MutableLiveData<String> lessonSpeakCount = new MutableLiveData<>();
    public MutableLiveData<String> dancingCount = new MutableLiveData<>();
    /**
     * Starts true, so a share before the report loads skips the first-share reward in the
     * activity; applyReportDetail replaces it with the server value.
     */
    public ObservableField<Boolean> sharedBefore = new ObservableField<>();
    public ObservableField<String> babyName = new ObservableField<>();
    /**
     * Null until Glide delivers the avatar, and stays null when the URL is empty; the activity
     * shows the default avatar for null.
     */
    public MutableLiveData<Bitmap> kidAvatar = new MutableLiveData<>();
    public MutableLiveData<Bitmap> shareQrCode = new MutableLiveData<>();
    public MutableLiveData<Bitmap> lessonIcon = new MutableLiveData<>();
    public ObservableField<Integer> stars = new ObservableField<>();
    public ObservableField<String> coinCount = new ObservableField<>();
    public MutableLiveData<CourseReportDetail> reportDetail = new MutableLiveData<>();

    /**
     * False until a picture is drawn in this view model. While false, an existing file at the same
     * path is deleted, so the first share draws a fresh picture.
     */
    private boolean picCached = false;

    public ReportViewModel(Application application) {
        super(application);
        lessonCount.setValue(String.valueOf(0));
        speakCount.setValue(String.valueOf(0));
        lessonSpeakCount.setValue(String.valueOf(0));
        dancingCount.setValue(String.valueOf(0));
        sharedBefore.set(true);
        babyName.set("");
        kidAvatar.setValue(null);
        shareQrCode.setValue(null);
        // Reads the coin balance once when the view model is created.
        refreshCoinCount();
    }

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    /**
     * Returns a ReportRepository, the type the methods below cast repository to before each call.
     */
    protected ReportRepository createRepository() {
        return new ReportRepository();
    }

    /**
     * Any result emitted by the request counts as success and sets true; only an error sets false.
     */
    public MutableLiveData<Boolean> submitReport(String courseId, String levelId, int kidId, int lessonId, long reportTime) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ((ReportRepository) repository).reportLessonTime(courseId, kidId, lessonId, levelId, reportTime)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(t -> onPublishSuccess(liveData, t), t -> onPublishError(liveData, t));
        return liveData;
    }

    private static void onPublishError(MutableLiveData<Boolean> liveData, Throwable t) throws Exception {
        liveData.setValue(false);
    }

    private static void onPublishSuccess(MutableLiveData<Boolean> liveData, BaseResult t) throws Exception {
        liveData.setValue(true);
    }

    /**
     * The request goes through the transformer built for the activity, then ResultMap unwraps
     * BaseResult into CourseReportDetail before applyReportDetail runs; errors go to
     * onReportDetailError.
     */
    public void loadReportDetail(@NonNull FragmentActivity activity, String lessonId) {
        ((ReportRepository) repository).fetchCourseReport(lessonId)
                .compose(RxRequestHelper.createTransformer(activity))
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(t -> applyReportDetail(activity, t), this::onReportDetailError);
    }

    private void applyReportDetail(FragmentActivity activity, CourseReportDetail t) throws Exception {
        reportDetail.setValue(t);
        lessonCount.setValue(String.valueOf(t.getCumuLessonCount()));
        speakCount.setValue(String.valueOf(t.getCumuSpeakCount()));
        lessonSpeakCount.setValue(String.valueOf(t.getCumuLessonSpeakCount()));
        dancingCount.setValue(String.valueOf(t.getCumuLessonDancingCount()));
        // Set after reportDetail and the counters, so the activity's observer finds a filled
        // reportDetail when reportLoaded turns true.
        reportLoaded.setValue(true);
        String kidName = t.getKidName();
        // An empty or null name falls back to "baby" before being formatted into the name string.
        if (TextUtils.isEmpty(kidName)) {
            kidName = "baby";
        }
        babyName.set(String.format(activity.getString(R.string.course_report_baby_name), kidName));
        String kidAvatarUrl = t.getKidAvatar();
        if (TextUtils.isEmpty(kidAvatarUrl)) {
            kidAvatar.setValue(null);
        } else {
            // Loads in the background with circle crop; kidAvatar may update after reportLoaded
            // has already fired.
            Glide.with(activity).asBitmap()
                    .apply(RequestOptions.circleCropTransform())
                    .load(kidAvatarUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            kidAvatar.setValue(resource);
                        }
                    });
        }
        // A 144x144 QR bitmap of the share URL; a null result makes the activity hide the QR view.
        shareQrCode.setValue(QrCodeUtils.createQrCode(t.getShareH5Url(), 144, 144));
        String lessonIconUrl = t.getLessonIconUrl();
        if (TextUtils.isEmpty(lessonIconUrl)) {
            lessonIcon.setValue(null);
        } else {
            Glide.with(activity).asBitmap()
                    .load(lessonIconUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            lessonIcon.setValue(resource);
                        }
                    });
        }
        stars.set(t.getStars());
        // The server's flag replaces the initial true; a false value lets the activity's first
        // share report to the server and record coins.
        sharedBefore.set(t.isSharedBefore());
    }

    /**
     * Still sets reportLoaded so the activity leaves the loading state; reportDetail keeps its old
     * value, null on a first load.
     */
    private void onReportDetailError(Throwable t) throws Exception {
        reportLoaded.setValue(true);
        Logger.logWarnTagged(LOG_TAG, "get report detail fail : " + t.getMessage());
    }

    /**
     * Nothing waits on this request; its outcome is only logged.
     */
    public void shareReport(String lessonId) {
        ((ReportRepository) repository).shareReport(lessonId)
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(ReportViewModel::onShareReportSuccess, ReportViewModel::onShareReportError);
    }

    private static void onShareReportSuccess(String t) throws Exception {
        Logger.logDebugTagged(LOG_TAG, "share report success !!");
    }

    private static void onShareReportError(Throwable t) throws Exception {
        Logger.logWarnTagged(LOG_TAG, "share report fail : " + t.getMessage());
    }

    public void shareDubbingReport(int sectionId, String videoId, String dubbingId) {
        ((ReportRepository) repository).shareDubbingReport(sectionId, videoId, dubbingId)
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(ReportViewModel::onDubbingShareSuccess, ReportViewModel::onDubbingShareError);
    }

    private static void onDubbingShareError(Throwable t) throws Exception {
        Logger.logWarnTagged(LOG_TAG, "dubbing share report fail : " + t.getMessage());
    }

    private static void onDubbingShareSuccess(String t) throws Exception {
        Logger.logDebugTagged(LOG_TAG, "dubbing share report success !!");
    }

    /**
     * The picture path is the share directory plus buildPicFileName, whose name includes today's
     * date, so a file cached on another day is not found. The finished path reaches
     * callback.onSuccess, either right away from the cache or after ShareImageHelper has drawn the
     * picture.
     */
    public void createSharePicture(@NonNull Context context, int lessonId, int courseId, int lessonType, @NonNull PicCreateView.ShareCallback callback) {
        String sharPath = ShareImageHelper.getSharePath(context);
        String sharFileName = buildPicFileName(lessonId, courseId);
        String sharPicPath = sharPath + sharFileName;
        if (!picCached) {
            // 首次分享-清除掉之前缓存的图片
            if (FileUtils2.isFileExists(sharPicPath)) {
                FileUtils2.deleteFile(sharPicPath);
            }
        }
        // A cached picture is returned at once without being drawn again.
        if (FileUtils2.isFileExists(sharPicPath)) {
            // 如果有缓存的分享图片，则直接返回图片路径
            callback.onSuccess(sharPicPath);
            return;
        }
        String labelName = "";
        String labelCount = "";
        // Mid-term lessons put the dance count on the picture; all other types use the lesson
        // speaking count under the open-count label.
        if (lessonType == LessonType.MID_TERM_FIRST_3_DAYS.ordinal()) {
            labelName = context.getString(R.string.course_class_dance_number);
            labelCount = dancingCount.getValue();
        } else {
            labelName = context.getString(R.string.course_class_open_number);
            labelCount = lessonSpeakCount.getValue();
        }
        // Values are read at call time; an avatar, icon or QR bitmap that is not ready yet goes in
        // as null.
        ShareData shareData = new ShareData(lessonIcon.getValue(), lessonCount.getValue(), speakCount.getValue(),
                labelName, labelCount, kidAvatar.getValue(), babyName.get(), stars.get(), shareQrCode.getValue());
        ShareImageHelper.createShareImage(context, shareData, sharFileName, new PicCreateView.ShareCallback() {
            @Override
            public void onSuccess(String path) {
                // From now on, later calls reuse the file on disk instead of deleting it.
                picCached = true;
                Logger.logDebugTagged(LOG_TAG, "create share pic success : " + path);
                callback.onSuccess(path);
            }

            @Override
            public void onError() {
                Logger.logDebugTagged(LOG_TAG, "create share pic fail !! ");
                callback.onError();
            }
        });
    }

    /**
     * For example, kid 7, course 2 and lesson 15 give "aienglish_7_2_15_" followed by the
     * formatted current date and ".jpeg".
     */
    private String buildPicFileName(int lessonId, int courseId) {
        StringBuilder builder = new StringBuilder("aienglish_");
        builder.append(PrefUtils.getKidId()).append("_")
                .append(courseId).append("_")
                .append(lessonId).append("_")
                .append(TimeUtils.formatDate(System.currentTimeMillis()))
                .append(".jpeg");
        return builder.toString();
    }

    /**
     * Stores the coin manager's current balance as text for the bound view.
     */
    public void refreshCoinCount() {
        int coinCount = IncentiveFacade.getCoinManager().getCoinCount();
        this.coinCount.set("" + coinCount);
    }

}
