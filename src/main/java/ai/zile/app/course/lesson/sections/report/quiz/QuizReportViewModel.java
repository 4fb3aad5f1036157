/*
 * Loads a quiz report, spreads it into bindable fields, and runs the push of the lesson to a Max
 * device. loadReport unwraps the response with ResultMap. On success it fills the counters, name
 * and stars, saves the push count and icon URL in the repository, and starts Glide loads whose
 * bitmaps arrive later through kidAvatar and lessonCover. AutoDispose ties every subscription to
 * this view model, so pending results are dropped once it is disposed. Each pushLesson call
 * returns its own LiveData that receives true or false.
 */
package ai.zile.app.course.lesson.sections.report.quiz;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.CourseReportDetail;
import ai.zile.app.incentive.IncentiveFacade;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class QuizReportViewModel extends BaseViewModel {
    private static final String TAG = "QuizReportViewModel";
    /**
     * Set to true after both success and failure, so it marks that loading ended, not that it
     * succeeded.
     */
    public MutableLiveData<Boolean> reportLoaded = new MutableLiveData<>();//是否展示完成页页面
    public MutableLiveData<String> lessonCount = new MutableLiveData<>(); //课程完成数
    public MutableLiveData<String> wordCount = new MutableLiveData<>();//单词数
    public MutableLiveData<String> reviewTimes = new MutableLiveData<>();//单词过练次数
    public ObservableField<String> kidName = new ObservableField<>();//宝宝昵称
    public MutableLiveData<Bitmap> kidAvatar = new MutableLiveData<>();//宝宝头像bitmap
    public MutableLiveData<Bitmap> lessonCover = new MutableLiveData<>();//课程封面bitmap
    /**
     * Stays null until a report loads.
     */
    public ObservableField<Integer> stars = new ObservableField<>();//评级星级
    /**
     * Filled once in the constructor; call loadCoins again to refresh it.
     */
    public ObservableField<String> coins = new ObservableField<>();//当前金币数量
    public MutableLiveData<CourseReportDetail> reportDetail = new MutableLiveData<>();//课程完成报告数据

    @Override
    protected Marker getRepository() {
        // Returns a new instance on each call; the casts below assume the stored repository is a
        // QuizReportRepository.
        return createRepository();
    }

    public QuizReportViewModel(@NonNull Application application) {
        super(application);

        // The counters start at "0", so bound text shows zero before a load and after a failed
        // one.
        lessonCount.setValue(String.valueOf(0));
        wordCount.setValue(String.valueOf(0));
        reviewTimes.setValue(String.valueOf(0));
        kidName.set("");
        // Setting an explicit null gives observers an immediate value, which the activity answers
        // with the default avatar.
        kidAvatar.setValue(null);
        loadCoins();
    }

    /**
     * Subclasses can override this to supply another repository.
     */
    protected QuizReportRepository createRepository() {
        return new QuizReportRepository();
    }


    /**
     * 查询报告数据
     */
    public void loadReport(@NonNull FragmentActivity activity, String lessionId) {
        ((QuizReportRepository) repository).fetchReport(lessionId)
                .compose(RxRequestHelper.createTransformer(activity))
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    // The value here is already unwrapped; an exception thrown by ResultMap in
                    // map() goes to the throwable handler instead.
                    onReportLoaded(activity, result);
                }, throwable -> {
                    onReportFailed(throwable);
                });
    }

    private void onReportLoaded(FragmentActivity activity, CourseReportDetail result) throws Exception {
        reportDetail.setValue(result);

        reportLoaded.setValue(true);
        // The three cumulative totals are shown as strings; after them the push count is fixed at
        // 2 and the report's icon URL is saved for pushLesson.
        lessonCount.setValue(String.valueOf(result.getCumuLessonCount()));
        wordCount.setValue(String.valueOf(result.getCumuReviewedWordCount()));
        reviewTimes.setValue(String.valueOf(result.getCumuReviewedTimes()));
        ((QuizReportRepository) repository).setCount(2);
        ((QuizReportRepository) repository).setLessonIconUrl(result.getLessonIconUrl());
        String kidName = result.getKidName();
        // A null or empty name is shown as "baby".
        kidName = TextUtils.isEmpty(kidName) ? "baby" : kidName;
        this.kidName.set(kidName);

        String heading = result.getKidAvatar();
        // A missing avatar URL posts null so the activity shows the default avatar; otherwise
        // Glide loads a circle-cropped bitmap in the background and posts it when ready, and a
        // failed load posts nothing, leaving the default in place.
        if (TextUtils.isEmpty(heading)) {
            kidAvatar.setValue(null);
        } else {
            Glide.with(activity)
                    .asBitmap()
                    .apply(RequestOptions.circleCropTransform())
                    .load(heading)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Glide calls onResourceReady on the main thread, which setValue
                            // requires.
                            kidAvatar.setValue(resource);
                        }
                    });
        }

        String cover = result.getLessonIconUrl();
        // The cover follows the same rules as the avatar but without cropping.
        if (TextUtils.isEmpty(cover)) {
            lessonCover.setValue(null);
        } else {
            Glide.with(activity)
                    .asBitmap()
                    .load(cover)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            lessonCover.setValue(resource);
                        }
                    });
        }

        stars.set(result.getStars());
    }

    private void onReportFailed(Throwable throwable) throws Exception {
        // A failure also marks the report loaded, so the screen shows "0" counters and an empty
        // name; the error is only logged.
        reportLoaded.setValue(true);
        Logger.logWarnTagged(TAG, "get report detail fail : " + throwable.getMessage());
    }

    /**
     * 获取当前的金币数量
     */
    public void loadCoins() {
        // The count is read synchronously and stored as a String for binding.
        int coins = IncentiveFacade.getCoinManager().getCoinCount();
        this.coins.set(coins + "");
    }

    /**
     * Max推送课程
     */
    public MutableLiveData<Boolean> pushLesson(int courseId, int lessonId, int type, int count, String urlStr) {
        // A fresh LiveData is used for each push, so a result from an earlier push cannot reach
        // the new observer.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ((QuizReportRepository) repository).pushLesson(courseId, lessonId, type, count, urlStr)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(stringBaseResult -> onPushSuccess(liveData, stringBaseResult), throwable -> onPushFailed(liveData, throwable));
        return liveData;
    }

    /**
     * The response is mapped first; a business error code throws and the push is reported as failed.
     */
    private static void onPushSuccess(MutableLiveData<Boolean> liveData, BaseResult<String> stringBaseResult) throws Exception {
        // The mapped value is discarded. If apply throws, RxJava passes the exception to the error
        // consumer, which posts false, so true is posted only after apply returns normally.
        new ResultMap<String>().apply(stringBaseResult);
        liveData.setValue(true);
    }

    private static void onPushFailed(MutableLiveData<Boolean> liveData, Throwable throwable) throws Exception {
        // The throwable is ignored; every failure becomes a plain false.
        liveData.setValue(false);
    }

    public int getCount() {
        // Returns 0 before a report loads and 2 after one loads successfully.
        return ((QuizReportRepository) repository).getCount();
    }

    /**
     * 当前报告的课程封面url
     */
    public String getLessonIconUrl() {
        // Null until a report loads, and null or empty if the report has no icon URL.
        return ((QuizReportRepository) repository).getLessonIconUrl();
    }
}
