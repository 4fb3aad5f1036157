/*
 * Declares the player's HTTP endpoints with Retrofit: album audio listing, playback URL lookup,
 * pushing play commands to a device, reading and toggling the like state, and reporting playback
 * events. Each call yields a Flowable of BaseResult wrapping the decoded body. PlayerApi creates
 * this interface through BaseApiClient and adds thread scheduling.
 */
package ai.zile.app.player.api;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.AudioPlayerListData;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.event.ScheduleControlEntityFromTask;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.player.bean.AudioStreamUrl;
import ai.zile.app.player.bean.AudioUrl;
import ai.zile.app.player.bean.FavoriteBean;
import ai.zile.app.player.bean.IsLikeBean;
import ai.zile.app.player.bean.ScheduleControlEntity2;
import ai.zile.app.player.bean.ScheduleControlEntity3;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths are relative to the client's base URL. The album listing hardcodes limit 500 and offset 0,
 * so it fetches a single page of at most 500 entries.
 */
public interface IPlayerApi {

    // 播放器
    @GET("/content/api/v1/album/{albumId}/audio/page?limit=500&offset=0")
    Flowable<BaseResult<AudioPlayerListData>> getAudioList(@Path("albumId") int albumId);

    // 获取音频资源
    @GET("/content/api/v1/audio/listen/{audioId}")
    Flowable<BaseResult<AudioUrl>> getAudioResource(@Path("audioId") int audioId);

    // 获取音频资源
    @GET("/content/api/v1/audio/listen/{audioId}")
    Flowable<BaseResult<AudioStreamUrl>> getAudioStream(@Path("audioId") int audioId);

    // 下发指令给设备
    @POST("/aienglish-course/api/v1/content/push/{deviceId}")
    Flowable<BaseResult<DeviceShadowInfo>> controlDevice2(@Path("deviceId") String deviceId, @Query("kidId") String kidId, @Body ScheduleControlEntity2 scheduleControlEntity2);

    // 下发指令给设备
    @POST("/aienglish-course/api/v1/content/push/{deviceId}")
    Flowable<BaseResult<DeviceShadowInfo>> controlDevice3(@Path("deviceId") String deviceId, @Query("kidId") String kidId, @Body ScheduleControlEntity3 scheduleControlEntity3);

    /**
     * All three push calls hit the same endpoint and differ only in the body type that gets
     * serialized, so the device receives whichever command shape the caller built.
     */
    @POST("/aienglish-course/api/v1/content/push/{deviceId}")
    Flowable<BaseResult<DeviceShadowInfo>> controlDeviceFromTask(@Path("deviceId") String deviceId, @Query("kidId") String kidId, @Body ScheduleControlEntityFromTask scheduleControlEntityFromTask);

    //判断是否喜欢
    @GET("/favourite/api/v1/kid/{kidId}/like/{audioId}")
    Flowable<BaseResult<IsLikeBean>> isLike(@Path("kidId") int kidId, @Path("audioId") int audioId);

    //喜欢
    @POST("/favourite/api/v1/like")
    Flowable<BaseResult<Boolean>> like(@Body FavoriteBean likeBean);

    //取消喜欢
    @POST("/favourite/api/v1/dislike")
    Flowable<BaseResult<Integer>> dislike(@Body FavoriteBean dislikeBean);

    /**
     * The body arrives as a ready-made RequestBody, so no converter rewrites it. The headers force
     * JSON for both request and response, and the result is the raw BaseResult with no typed
     * payload.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/content/api/v1/av_report")
    Flowable<BaseResult> reportAudio(@Body RequestBody reportBean);
}
