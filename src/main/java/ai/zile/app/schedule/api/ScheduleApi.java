/*
 * Declares the Retrofit endpoints the schedule module calls. They cover custom schedule events,
 * study plans, bilingual content lists and progress, check-ins with their share and upload data,
 * purchased courses and lessons, and device control or content push. Each method returns a
 * Flowable of BaseResult, typed with a payload bean where the response is parsed into one.
 * Retrofit builds each request from the annotations: @Path fills the URL template, @Query appends
 * parameters, @Body serialises the object or RequestBody, and @FormUrlEncoded with @FieldMap sends
 * a map as form fields. Because every path begins with a slash, Retrofit resolves it against the
 * host of the base URL and drops any path the base URL carries.
 */
package ai.zile.app.schedule.api;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.bean.TaskStatusBean;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualContentProgress;
import ai.zile.app.schedule.bean.BilingualItemInfo;
import ai.zile.app.schedule.bean.BilingualTOdayContent;
import ai.zile.app.schedule.bean.BuyCourseList;
import ai.zile.app.schedule.bean.CheckPlan;
import ai.zile.app.schedule.bean.CourseTaskDetail;
import ai.zile.app.schedule.bean.LessenListBean;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.PunchCardShareBean;
import ai.zile.app.schedule.bean.ScheduleControlEntity;
import ai.zile.app.schedule.bean.ScheduleControlEntity2;
import ai.zile.app.schedule.bean.SignInDetailBean;
import ai.zile.app.schedule.bean.Task;
import ai.zile.app.schedule.bean.TodayCourseInfo;
import ai.zile.app.schedule.bean.UploadUrlBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ScheduleApi {

    /**
     * 获取自定义日程数据
     *
     * @param kidId
     * @param creator
     */
    @GET("/wxapp/api/v1/schedule/event")
    Flowable<BaseResult<LoginSchedule>> getScheduleEvents(@Query("kidId") String kidId, @Query("creator") String creator);

    /**
     * 创建自定义日程
     *
     * @param json
     */
    @POST("/schedule/api/v2/schedule/event")
    Flowable<BaseResult> createScheduleEvent(@Query("kidId") String kidId, @Query("familyId") String familyId, @Body RequestBody json);

    /**
     * 更新自定义日程
     *
     * @param eventId
     * @param body
     */
    @PUT("/schedule/api/v2/schedule/event/{eventId}")
    Flowable<BaseResult> updateScheduleEvent(@Path("eventId") String eventId, @Query("kidId") String kidId, @Query("uid") String uid, @Body RequestBody body);

    /**
     * 删除自定义日程
     *
     * @param eventId
     * @param kidId
     */
    @DELETE("/schedule/api/v2/schedule/event/{eventId}")
    Flowable<BaseResult> deleteScheduleEvent(@Path("eventId") String eventId, @Query("kidId") String kidId);

    /**
     * 切换自定义日程开关
     *
     * @param eventId
     * @param kidId
     * @param map
     */
    @PUT("/schedule/api/v2/schedule/event/{eventId}/switch")
    Flowable<BaseResult> switchScheduleEvent(@Path("eventId") Integer eventId, @Query("kidId") String kidId, @Body HashMap<String, Object> map);

    /**
     * 获取某一天日程数据
     *
     * @param kidId
     * @param date
     * @param creator
     */
    @GET("/schedule/api/v2/schedule/event")
    Flowable<BaseResult<LoginSchedule>> getScheduleEventsByDate(@Query("kidId") String kidId, @Query("date") String date, @Query("creator") String creator);

    /**
     * 创建学习计划
     *
     * @param kidId
     * @param params
     */
    @POST("/wxapp/api/v1/schedule/study-plan")
    Flowable<BaseResult> createStudyPlan(@Body RequestBody params, @Query("kidId") String kidId, @Query("familyId") String familyId, @Query("deviceId") String deviceId);

    /**
     * 创建烽火台学习计划
     *
     * @param kidId
     * @param params
     */
    @POST("/schedule/api/v2/schedule/bilingual-study-plan")
    Flowable<BaseResult> createBilingualStudyPlan(@Body RequestBody params, @Query("kidId") String kidId);

    /**
     * 获取检查计划
     *
     * @param kidId
     */
    @GET("/schedule/api/v2/schedule/check-plan")
    Flowable<BaseResult<CheckPlan>> getCheckPlan(@Query("kidId") String kidId);

    /**
     * 获取烽火台学习计划
     *
     * @param planId  计划id
     * @param levelId 级别id
     */
    @GET("/schedule/api/v2/schedule/bilingual-study-plan")
    Flowable<BaseResult<LoginSchedule>> getBilingualStudyPlan(@Query("planId") String planId, @Query("levelId") String levelId);

    /***
     * 获取爆款课内容列表
     */
    @GET("/content/api/v1/bilingual/content/lists")
    Flowable<BaseResult<BilingualContent>> getBilingualContentList();

    /***
     * 获取爆款课内容列表
     *
     * @param contentListIds
     */
    @GET("/content/api/v1/bilingual/content/lists")
    Flowable<BaseResult<BilingualContent>> getBilingualContentLists(@Query("contentListIds") String contentListIds, @Query("kidId") String kidId, @Query("date") String date);

    /**
     * 提交烽火台今日学习内容进度
     *
     * @param params
     */
    @POST("/content/api/v1/bilingual/content/list/progress")
    Flowable<BaseResult> submitBilingualProgress(@Body Map<String, String> params);

    /**
     * 获取烽火台今日学习内容详情数据
     *
     * @param contentListId
     */
    @GET("/content/api/v1/bilingual/content/list/items")
    Flowable<BaseResult<BilingualContentProgress>> getContentListItems(@Query("kidId") String kidId, @Query("contentListId") String contentListId);

    /**
     * 获取烽火台 内容步骤
     *
     * @param contentListIds
     */
    @GET("/content/api/v1/bilingual/content/first-item")
    Flowable<BaseResult<BilingualItemInfo>> getFirstItem(@Query("contentListIds") String contentListIds, @Query("kidId") String kidId);

    /**
     * 按日期获取烽火台 内容步骤
     */
    @GET("/content/api/v1/bilingual/content/first-item-by-date")
    Flowable<BaseResult<BilingualItemInfo>> getFirstItemByDate(@Query("kidId") String kidId, @Query("date") String date, @Query("contentListIds") String contentListIds);

    /**
     * 首页获取 签到数据
     */
    @GET("/content/api/v1/check_in/status")
    Flowable<BaseResult<Object>> getCheckInStatus(@Query("dateStart") String dateStart, @Query("dateEnd") String dateEnd);

    /**
     * 保存打卡数据
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("/content/api/v1/check_in/save")
    Flowable<BaseResult<SignInDetailBean>> saveCheckIn(@FieldMap Map<String, String> map);

    /**
     * 获取具体某一天的签到数据
     */
    @GET("/content/api/v1/check_in/detail")
    Flowable<BaseResult<SignInDetailBean>> getCheckInDetail(@Query("date") String date);

    /**
     * 提交打卡数据
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("/content/api/v1/check_in/submit")
    Flowable<BaseResult<SignInDetailBean>> submitCheckIn(@FieldMap Map<String, String> map);

    /**
     * 获取今日打卡任务列表
     *
     * @param kidId
     * @param date  日期 yyyy-MM-dd
     */
    @GET("/content/api/v1/bilingual/plan/task")
    Flowable<BaseResult<Task>> getTask(@Query("kidId") String kidId, @Query("date") String date);

    /**
     * 获取今日学习计划进度
     *
     * @param kidId
     * @param date  日期 yyyy-MM-dd
     */
    @GET("/content/api/v1/bilingual/plan/plan")
    Flowable<BaseResult<TaskStatusBean>> getPlan(@Query("kidId") String kidId, @Query("date") String date);

    /**
     * 获取打卡分享图生成信息
     */
    @GET("/content/api/v1/check_in/share/{checkId}")
    Flowable<BaseResult<PunchCardShareBean>> getCheckInShare(@Path("checkId") int checkId);

    /**
     * 获取用户作业任务列表
     *
     * @param kidId
     * @param contentListId
     */
    @GET("/content/api/v1/bilingual/plan/schedule/task")
    Flowable<BaseResult<BilingualTOdayContent>> getTodayScheduleTask(@Query("kidId") String kidId, @Query("contentListId") String contentListId);

    /**
     * 获取上传作业凭证服务器地址
     *
     * @param checkId
     * @param suffix
     */
    @GET("/content/api/v1/oss/user_upload/check/auth")
    Flowable<BaseResult<UploadUrlBean>> getUploadAuth(@Query("checkId") int checkId, @Query("suffix") String suffix);

    /**
     * 获取登入的系统日程数据
     *
     * @param kidId
     */
    @GET("/wxapp/api/v1/schedule/event/sys")
    Flowable<BaseResult<LoginSchedule>> getSysScheduleEvents(@Query("kidId") String kidId);

    /**
     * 获取已购课程列表
     *
     * @param kidId
     */
    @GET("/aienglish-course/api/v1/course/list")
    Flowable<BaseResult<List<BuyCourseList>>> getCourseList(@Query("kidId") String kidId);

    /**
     * 获取今日课程
     *
     * @param courseId
     * @param kidId
     */
    @GET("/aienglish-course/api/v1/course/{courseId}/todaylesson")
    Flowable<BaseResult<TodayCourseInfo>> getTodayLesson(@Path("courseId") String courseId, @Query("kidId") String kidId);

    /**
     * 下发推送数据
     */
    @POST("/wxapp/api/v1/device/{deviceId}/control")
    Flowable<BaseResult<DeviceShadowInfo>> controlDevice(@Path("deviceId") String deviceId, @Query("kidId") String kidId, @Body ScheduleControlEntity entity);

    /**
     * 向设备推送内容列表 (the device control channel)
     */
    @POST("/wxapp/api/v1/device/{deviceId}/control")
    Flowable<BaseResult<DeviceShadowInfo>> controlDevice2(@Path("deviceId") String deviceId, @Query("kidId") String kidId, @Body ScheduleControlEntity2 entity);

    /**
     * 推送内容
     */
    @POST("/aienglish-course/api/v1/content/push/{deviceId}")
    Flowable<BaseResult<DeviceShadowInfo>> pushContent(@Path("deviceId") String deviceId, @Query("kidId") String kidId, @Body ScheduleControlEntity2 entity);


    /**
     * 获取直播当前时间点
     *
     * @param lessonId
     * @param kidId
     */
    @GET("/aienglish-course/api/v1/live/{lessonId}/timepos")
    Flowable<BaseResult<CourseTaskDetail.LiveTVTime>> getLiveTimePos(@Path("lessonId") String lessonId, @Query("kidId") String kidId);


    /**
     * 课程关卡列表 (the courses a schedule can pick a lesson from)
     */
    @GET("/aienglish-course//api/v1/bilingual/theme/course/level/list")
    Flowable<BaseResult<List<LessenListBean>>> getLessenList(@Query("kidId") String kidId);

    /**
     * 关卡下的课程列表
     */
    @GET("/aienglish-course//api/v1/bilingual/theme/course/{levelId}/lesson/list")
    Flowable<BaseResult<List<LessenListBean>>> getMoreLessenList(@Path("levelId") int levelId, @Query("kidId") String kidId);
}
