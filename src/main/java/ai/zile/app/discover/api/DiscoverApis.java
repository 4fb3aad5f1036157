/*
 * Wraps each DiscoverService call in a ready-to-use Flowable: every method asks BaseApiClient for
 * a DiscoverService implementation and calls the matching endpoint with its arguments. The request
 * is scheduled on the IO scheduler, and results are delivered on the UI scheduler. Callers only
 * subscribe; nothing here keeps state, caches or retries.
 */
package ai.zile.app.discover.api;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.Coupon;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.discover.bean.ContentAnimo;
import ai.zile.app.discover.bean.ContentRecommend;
import ai.zile.app.discover.bean.CourseInfo;
import ai.zile.app.discover.bean.HomeAnimoInfo;
import ai.zile.app.discover.bean.MoreRecommend;
import ai.zile.app.discover.bean.PushDeviceEntity;

import java.util.List;

/**
 * 发现模块接口定义
 */
public class DiscoverApis {
    /**
     * 获取课程列表
     * GET /trade/api/v1/goods/course/list
     */
    public static Flowable<BaseResult<List<CourseInfo>>> getCourseList() {

        // subscribeOn moves the subscription, and with it the request, onto the IO scheduler;
        // observeOn hands results and errors to the UI scheduler so subscribers can touch views.
        return BaseApiClient.getInstance().create(DiscoverService.class)
                .getCourseList()
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取优惠券
     * POST /market/api/v1/getcoupon
     */
    public static Flowable<BaseResult<Coupon>> getCoupon() {

        // A POST with no body; its result returns on the UI scheduler like every other call here.
        return BaseApiClient.getInstance().create(DiscoverService.class)
                .getCoupon()
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * HOME 动画列表
     * GET /content/api/v2/type/animation?count=
     */
    public static Flowable<BaseResult<List<HomeAnimoInfo>>> getHomeAnimo(int count) {

        // count is sent as the count query parameter, so count 4 requests ?count=4.
        return BaseApiClient.getInstance().create(DiscoverService.class)
                .getHomeAnimo(count)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * HOME 字段推荐列表
     * GET /wxapp/api/v1/recommend/field?listSize=
     */
    public static Flowable<BaseResult<ContentRecommend>> getContentRecommend(int listSize) {

        // listSize becomes the listSize query parameter; DiscoverBindingAdapters later drops the
        // first two entries and the last one of the returned list, so a small value can leave the
        // subtitle row empty.
        return BaseApiClient.getInstance().create(DiscoverService.class)
                .getContentRecommend(listSize)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 字段下专辑列表
     * GET /wxapp/api/v1/recommend/field/{id}/album?offset=&limit=
     */
    public static Flowable<BaseResult<MoreRecommend>> getMoreRecommend(int fieldId, int offset, int limit) {

        // fieldId fills the {id} path segment while offset and limit page the albums: field 7 with
        // offset 20 and limit 10 asks for the third page of ten.
        return BaseApiClient.getInstance().create(DiscoverService.class)
                .getMoreRecommend(fieldId, offset, limit)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 动画列表
     * GET /content/api/v2/animation?type=&offset=&limit=
     */
    public static Flowable<BaseResult<ContentAnimo>> getContentAnimo(int type, int offset, int limit) {

        // type, offset and limit are all sent as query parameters, with offset and limit paging
        // the same way as in getMoreRecommend.
        return BaseApiClient.getInstance().create(DiscoverService.class)
                .getContentAnimo(type, offset, limit)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 推送内容到设备
     * POST /aienglish-course/api/v1/content/push/{deviceId}?kidId=
     */
    public static Flowable<BaseResult<DeviceShadowInfo>> pushDevice(String deviceId,
                                                               String kidId,
                                                               PushDeviceEntity pushDeviceEntity) {

        // deviceId fills the path segment, kidId goes into the query string and pushDeviceEntity
        // is serialized as the request body.
        return BaseApiClient.getInstance().create(DiscoverService.class)
                .pushDevice(deviceId, kidId, pushDeviceEntity)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }
}
