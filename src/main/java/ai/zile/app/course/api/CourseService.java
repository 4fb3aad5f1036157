/*
 * Declares the course HTTP calls, one method per endpoint, under an aienglish-course or a content
 * path prefix. Request data reaches the server as path segments, query parameters, a @Body map or
 * bean, or, in one call, form fields. The kid id is sent in whichever of these the endpoint uses,
 * as an int or a string.
 */
package ai.zile.app.course.api;

import io.reactivex.Flowable;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.course.bean.CourseReportDetail;
import ai.zile.app.course.bean.ParentCourse;
import ai.zile.app.course.bean.ParentCourseDetail;
import ai.zile.app.course.bean.PushCourseBean;
import ai.zile.app.course.bean.SubmitWorkResult;
import ai.zile.app.course.bean.TaskStatus;
import ai.zile.app.course.bean.ThemeClassBean;
import ai.zile.app.course.bean.ThemeClassDetailCourseBean;
import ai.zile.app.course.bean.ThemeDetailDetailPPT;
import ai.zile.app.course.bean.ThemeDetailDetailVideo;
import ai.zile.app.course.bean.VideoResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the course endpoints. Every call returns an Flowable wrapping a BaseResult, and
 * the response type is set by the generic argument.
 */
public interface CourseService {

    @FormUrlEncoded
    @POST("/aienglish-course//api/v1/bilingual/theme/course/lesson/watched")
    Flowable<BaseResult> markThemeLessonWatched(@Field("lessonId") int lessonId, @Field("kidId") int kidId);


    /**
     * 获取主题课关卡列表
     */
    @GET("/aienglish-course//api/v1/bilingual/theme/course/level/list")
    Flowable<BaseResult<List<ThemeClassBean>>> listThemeLevels(@Query("kidId") int kidId);


    /**
     * 获取主题课视频播放资源
     */
    @GET("/aienglish-course//api/v1/bilingual/theme/course/lesson/{lessonId}/video")
    Flowable<BaseResult<ThemeDetailDetailVideo>> fetchThemeLessonVideo(@Path("lessonId") int lessonId, @Query("kidId") int kidId);

    /**
     * 获取主题课课件播放资源
     */
    @GET("/aienglish-course//api/v1/bilingual/theme/course/lesson/{lessonId}/ppt")
    Flowable<BaseResult<ThemeDetailDetailPPT>> fetchThemeLessonPpt(@Path("lessonId") int lessonId, @Query("kidId") int kidId);

    /**
     * 获取主题课关卡下的课程列表
     */
    @GET("/aienglish-course//api/v1/bilingual/theme/course/{levelId}/lesson/list")
    Flowable<BaseResult<List<ThemeClassDetailCourseBean>>> listThemeLessonsByLevel(@Path("levelId") int levelId, @Query("kidId") int kidId);


    /**
     * offset and limit page the list of parent lessons.
     */
    @GET("/aienglish-course/api/v1/bilingparentlesson/list")
    Flowable<BaseResult<List<ParentCourse.DataBean>>> listParentLessons(@Query("kidId") int kidId, @Query("offset") int offset, @Query("limit") int limit);


    /**
     * 家长课标记为已学习
     */
    @POST("/aienglish-course/api/v1/bilingparentlesson/watched")
    Flowable<BaseResult<VideoResource>> markParentLessonWatchedV2(@Query("kidId") int kidId, @Query("lessonId") int lessonId, @Query("mediaId") int mediaId);

    /**
     * type is substituted into the path, URL-encoded by Retrofit by default, so one method serves
     * several course types.
     */
    @GET("/content/api/v1/bilingual/course/{type}/list")
    Flowable<BaseResult<ParentCourseDetail>> fetchCourseList(@Path("type") String type, @Query("kidId") int kidId, @Query("albumId") int albumId);


    @GET("/content/api/v1/bilingual/course/{type}/preview")
    Flowable<BaseResult<VideoResource>> fetchCoursePreview(@Path("type") String type, @Query("kidId") int kidId, @Query("contentId") int contentId);


    /**
     * kidId is a String here, and Retrofit leaves a null value out of the query.
     */
    @GET("/aienglish-course/api/v1/report/detail")
    Flowable<BaseResult<CourseReportDetail>> fetchReport(@Query("kidId") String kidId, @Query("lessonId") String lessonId);


    /**
     * Returns the plan status for a kid id given as a string.
     */
    @GET("/content/api/v1/bilingual/plan/plan")
    Flowable<BaseResult<TaskStatus>> fetchTaskStatus(@Query("kidId") String kidId);


    /**
     * The device id in the path selects the target, and the configured converter serializes the
     * PushCourseBean as the body.
     */
    @POST("/aienglish-course/api/v1/content/push/{deviceId}")
    Flowable<BaseResult<String>> pushCourse(@Path("deviceId") String deviceId, @Query("kidId") String kidId, @Body PushCourseBean pushCourseBean);


    /**
     * The body map mixes string and number values with a nested audio array.
     */
    @POST("/aienglish-course/api/v1/work/submit/kid")
    Flowable<BaseResult<SubmitWorkResult>> submitWork(@Body HashMap<String, Object> map);

    /**
     * 上报作业
     */
    @POST("/aienglish-course/api/v1/work/publish/kid")
    Flowable<BaseResult> publishKidWork(@Body Map<String, String> map);


    /**
     * Section report fields go in the body, while kidId is sent in the query.
     */
    @POST("/aienglish-course/api/v1/report/section")
    Flowable<BaseResult> submitSectionReport(@Body Map<String, Object> map, @Query("kidId") String kidId);


    /**
     * PUT with the shared work fields as the body.
     */
    @PUT("/aienglish-course/api/v1/work/shared")
    Flowable<BaseResult<String>> shareWorkMap(@Body Map<String, Object> map);

    /**
     * PUT with the shared dubbing fields as the body.
     */
    @PUT("/aienglish-course/api/v1/dubbing/shared")
    Flowable<BaseResult<String>> shareDubbing(@Body Map<String, Object> map);

}
