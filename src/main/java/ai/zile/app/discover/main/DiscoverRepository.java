/*
 * Supplies the discover screen's data by passing course-list and coupon requests straight to
 * DiscoverApis. It returns the raw Flowables wrapped in BaseResult, so callers choose how to
 * unwrap them and which threads to use.
 */
package ai.zile.app.discover.main;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.Coupon;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.discover.api.DiscoverApis;
import ai.zile.app.discover.bean.CourseInfo;

import java.util.List;

/**
 * 发现页数据仓库
 */
public class DiscoverRepository implements Marker {

    public Flowable<BaseResult<List<CourseInfo>>> getCourses() {
        return DiscoverApis.getCourseList();
    }

    public Flowable<BaseResult<Coupon>> getCoupon() {
        return DiscoverApis.getCoupon();
    }
}
