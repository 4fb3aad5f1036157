/*
 * Declares the Retrofit endpoints for device status, device settings and control, daily plan, SKU
 * activation status and kid profile, each returning a Flowable of BaseResult that DeviceApi wraps
 * with schedulers. Retrofit fills {deviceId} from the @Path argument, appends @Query arguments to
 * the URL and serializes @Body arguments with the client's converter.
 */
package ai.zile.app.device.api;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.DeviceSettingBean;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.device.bean.BabyInfo;
import ai.zile.app.device.bean.BabyTermNo;
import ai.zile.app.device.bean.DeviceOnlineStatus;
import ai.zile.app.device.bean.SkuStatus;
import ai.zile.app.device.bean.TaskStatus;
import ai.zile.app.device.bean.hw.BaseHardwareControlEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path begins with a slash, so Retrofit resolves it against the host root of the base URL
 * instead of appending it to the base path. Two methods map the same POST control URL:
 * postDeviceControl adds a familyId query and parses DeviceShadowInfo, while postDeviceSettings
 * omits familyId and parses DeviceSettingBean. putBabyInfo takes a prebuilt RequestBody, so the
 * caller decides its media type.
 */
public interface DeviceApiService {

    /**
     * 获取设备在线状态
     *
     * @param deviceId 指定的设备 ID
     */
    @GET("/wxapp/api/v1/device/{deviceId}/deviceStatus")
    Flowable<BaseResult<DeviceOnlineStatus>> fetchDeviceOnlineStatus(@Path("deviceId") String deviceId);

    /**
     * 获取设备信息
     *
     * @param deviceId 指定的设备 ID
     */
    @GET("/wxapp/api/v1/device/{deviceId}/settings")
    Flowable<BaseResult<DeviceShadowInfo>> fetchDeviceShadowInfo(@Path("deviceId") String deviceId);

    /**
     * 获取听听任务
     *
     * @param kidId 指定的宝宝 ID
     */
    @GET("/content/api/v1/bilingual/plan/plan")
    Flowable<BaseResult<TaskStatus>> fetchDailyPlan(@Query("kidId") String kidId,
                                                   @Query("date") String date);
    /**
     * 获取sku状态
     */
    @GET("/trade/api/v1/bilingual/activate/status")
    Flowable<BaseResult<SkuStatus>> fetchSkuStatus(@Query("kidId") String kidId, @Query("clientType") String clientType);

    /**
     * 获取孩子学期信息
     */
    @GET("/account/api/v1/kid/semester_no/choices")
    Flowable<BaseResult<BabyTermNo>> fetchSemesterChoices();

    /**
     * 更新孩子信息
     */
    @PUT("/account/api/v1/kid")
    Flowable<BaseResult<BabyInfo>> putBabyInfo(@Body RequestBody content);

    /**
     * 控制听听设备
     *
     * @param deviceId 指定的设备 ID
     * @param kidId    指定的宝宝 ID
     * @param familyId 指定的家庭组 ID
     * @param entity   设备设置实体类
     * @return DeviceShadowInfo
     */
    @POST("/wxapp/api/v1/device/{deviceId}/control")
    Flowable<BaseResult<DeviceShadowInfo>> postDeviceControl(@Path("deviceId") String deviceId,
                                                            @Query("kidId") String kidId,
                                                            @Query("familyId") String familyId,
                                                            @Body BaseHardwareControlEntity entity);

    /**
     * 控制听听设备
     *
     * @param deviceId 指定的设备 ID
     * @param kidId    指定的宝宝 ID
     * @param entity   设备设置实体类
     * @return DeviceSettingBean
     */
    @POST("/wxapp/api/v1/device/{deviceId}/control")
    Flowable<BaseResult<DeviceSettingBean>> postDeviceSettings(@Path("deviceId") String deviceId,
                                                                        @Query("kidId") String kidId,
                                                                        @Body BaseHardwareControlEntity entity);
}
