/*
 * Holds the discover screen's LiveData and fetches courses and coupons through the repository
 * field, cast to DiscoverRepository, which is what getRepository returns here. Each load method
 * returns a fresh LiveData that is set only when its request succeeds; courses are also stored in
 * the shared courseList field. Both requests pass through the activity's request transformer and
 * are disposed with this view model's scope.
 */
package ai.zile.app.discover.main;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.Coupon;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.discover.bean.ContentRecommend;
import ai.zile.app.discover.bean.CourseInfo;
import ai.zile.app.discover.bean.HotRecommend;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

import java.util.List;

/**
 * 发现页模型
 */
public class DiscoverViewModel extends BaseViewModel {

    // 课程列表
    public MutableLiveData<List<CourseInfo>> courseList = new MutableLiveData<>();

    // 热点推荐
    public MutableLiveData<HotRecommend> hotRecommend = new MutableLiveData<>();

    // 内容推荐
    public MutableLiveData<ContentRecommend> contentRecommend = new MutableLiveData<>();


    public DiscoverViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Override point for subclasses; every getRepository call builds a new instance.
     */
    protected DiscoverRepository createRepository() {
        return new DiscoverRepository();
    }

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    /**
     * Returns a new LiveData that is set to true once courseList is filled. On failure it is never
     * set, and the throwable goes to the inherited error LiveData instead.
     */
    public MutableLiveData<Boolean> loadCourses(FragmentActivity activity) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();

        ((DiscoverRepository) repository).getCourses()
                .map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(courseInfos -> {
                    onCoursesLoaded(data, courseInfos);
                }, throwable -> {
                    onLoadError(throwable);
                });

        return data;
    }

    /**
     * courseList is set before the result flag, so an observer of the flag can already read the
     * list.
     */
    private void onCoursesLoaded(MutableLiveData<Boolean> result, List<CourseInfo> courseInfos) throws Exception {
        courseList.setValue(courseInfos);
        result.setValue(true);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        error.setValue(throwable);
    }


    /**
     * Unlike loadCourses, the request transformer is applied before ResultMap unwraps the
     * BaseResult. A failure leaves the returned LiveData unset and is dropped.
     */
    public MutableLiveData<Coupon> loadCoupon(FragmentActivity activity) {
        MutableLiveData<Coupon> data = new MutableLiveData<>();

        ((DiscoverRepository) repository).getCoupon()
                .compose(RxRequestHelper.createTransformer(activity))
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(coupon -> {
                    onCouponLoaded(data, coupon);
                }, throwable -> {
                    ignoreCouponError(throwable);
                });

        return data;
    }

    private static void onCouponLoaded(MutableLiveData<Coupon> data, Coupon coupon) throws Exception {
        data.setValue(coupon);
    }

    private static void ignoreCouponError(Throwable throwable) throws Exception {
        // ignored
    }
}
