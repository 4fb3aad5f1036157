package ai.zile.app.user.api;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.user.bean.BabyInfo;
import ai.zile.app.user.bean.DislikeListBean;
import ai.zile.app.user.bean.FavoriteBean;
import ai.zile.app.user.bean.FavoriteListBean;
import ai.zile.app.user.bean.ParentInfo;
import ai.zile.app.user.bean.ScheduleControlEntity3;
import ai.zile.app.user.bean.UploadUrl;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用户相关接口
 */
public interface UserApi {

    //获取用户信息
    @GET("/account/api/v1/app/user")
    Flowable<BaseResult<ParentInfo>> getUser();

    //更新用户信息
    @PUT("/account/api/v1/app/user")
    Flowable<BaseResult<ParentInfo>> updateUser(@Body RequestBody body);

    //更新baby信息
    @PUT("/account/api/v1/kid")
    Flowable<BaseResult<BabyInfo>> updateBaby(@Body RequestBody body);

    //获取上传头像的地址
    @POST("/account/api/v1/user/avatar/uploadurl")
    Flowable<BaseResult<UploadUrl>> getUploadUrl(@Body JsonObject body);

    /**
     * 推送日程
     */
    @POST("/aienglish-course/api/v1/content/push/{deviceId}")
    Flowable<BaseResult<DeviceShadowInfo>> pushSchedule(@Path("deviceId") String deviceId,
                                                   @Query("kidId") String kidId,
                                                   @Body ScheduleControlEntity3 data);

    //绑定微信
    @POST("/account/api/v1/app/bindwx")
    Flowable<BaseResult> bindWeChat(@Body RequestBody body);

    //获取收藏列表
    @GET("/favourite/api/v1/like_list")
    Flowable<BaseResult<FavoriteListBean>> getFavoriteList(@Query("type") int type, @Query("kidId") int kidId);

    //删除收藏
    @POST("/favourite/api/v1/bulk_dislike")
    Flowable<BaseResult<FavoriteListBean>> bulkDislike(@Body DislikeListBean data);

    //移出收藏
    @POST("/favourite/api/v1/dislike")
    Flowable<BaseResult<Integer>> dislike(@Body FavoriteBean data);

    //收藏列表排序
    @POST("/favourite/api/v1/like_list/sort")
    Flowable<BaseResult<FavoriteListBean>> sortFavorites(@Body RequestBody body);
}
