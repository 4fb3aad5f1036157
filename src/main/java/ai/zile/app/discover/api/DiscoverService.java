/*
 * Declares the discover endpoints for Retrofit, which builds the implementation: each method's
 * annotation gives the HTTP verb and path, and @Path values replace the braced segment. @Query
 * values are appended to the query string, and @Body is serialized as the request body. Every call
 * answers with a Flowable of BaseResult wrapping the payload type.
 */
package ai.zile.app.discover.api;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.Coupon;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.discover.bean.ContentAnimo;
import ai.zile.app.discover.bean.ContentRecommend;
import ai.zile.app.discover.bean.CourseInfo;
import ai.zile.app.discover.bean.HomeAnimoInfo;
import ai.zile.app.discover.bean.MoreRecommend;
import ai.zile.app.discover.bean.PushDeviceEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries.
 */
public interface DiscoverService {

    /**
     * 获取课程列表
     */
    @GET("/trade/api/v1/goods/course/list")
    Flowable<BaseResult<List<CourseInfo>>> getCourseList();

    /**
     * 获取优惠券
     */
    @POST("/market/api/v1/getcoupon")
    Flowable<BaseResult<Coupon>> getCoupon();

    /**
     * HOME 动画列表
     */
    @GET("/content/api/v2/type/animation")
    Flowable<BaseResult<List<HomeAnimoInfo>>> getHomeAnimo(@Query("count") int count);

    /**
     * HOME 字段推荐列表
     */
    @GET("/wxapp/api/v1/recommend/field")
    Flowable<BaseResult<ContentRecommend>> getContentRecommend(@Query("listSize") int listSize);

    /**
     * 字段下专辑列表
     */
    @GET("/wxapp/api/v1/recommend/field/{id}/album")
    Flowable<BaseResult<MoreRecommend>> getMoreRecommend(@Path("id") int fieldId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 动画列表
     */
    @GET("/content/api/v2/animation")
    Flowable<BaseResult<ContentAnimo>> getContentAnimo(@Query("type") int type, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 推送内容到设备
     */
    @POST("/aienglish-course/api/v1/content/push/{deviceId}")
    Flowable<BaseResult<DeviceShadowInfo>> pushDevice(@Path("deviceId") String deviceId, @Query("kidId") String kidId, @Body PushDeviceEntity pushDeviceEntity);
}
