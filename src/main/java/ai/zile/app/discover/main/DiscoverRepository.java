package ai.zile.app.discover.main;

import a.a.f_2;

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

    /**
     * Passes calls straight to DiscoverApis, with no caching or mapping.
     */
    public f_2<BaseResult<List<CourseInfo>>> getCourses() {
        return DiscoverApis.getCourseList();
    }

    public f_2<BaseResult<Coupon>> getCoupon() {
        return DiscoverApis.getCoupon();
    }
}
