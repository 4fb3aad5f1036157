/*
 * Turns course actions into calls on CourseService. Each method builds a body map, a bean or query
 * values, then returns the service's Flowable for the caller to subscribe to. Most methods read
 * the current kid id from PrefUtils instead of taking it as a parameter, and the push call also
 * reads the device id there. Section progress goes to one endpoint from three builders,
 * reportLevelEvent, reportLevelStars and reportLesson, which differ only in where sectionId,
 * eventType and the optional reportJson come from. Where an endpoint needs the kid id as an int,
 * the stored string is parsed, and null is replaced by 0.
 */
package ai.zile.app.course.api;

import io.reactivex.Flowable;

import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.bean.CourseReportDetail;
import ai.zile.app.course.bean.LevelEventType;
import ai.zile.app.course.bean.ParentCourse;
import ai.zile.app.course.bean.ParentCourseDetail;
import ai.zile.app.course.bean.PushCourseBean;
import ai.zile.app.course.bean.SubmitWorkResult;
import ai.zile.app.course.bean.ThemeClassBean;
import ai.zile.app.course.bean.ThemeClassDetailCourseBean;
import ai.zile.app.course.bean.ThemeDetailDetailPPT;
import ai.zile.app.course.bean.ThemeDetailDetailVideo;
import ai.zile.app.course.bean.UserReportAudio;
import ai.zile.app.course.bean.VideoResource;
import ai.zile.app.course.lesson.cache.entity.LessonUpdateProcessCacheBean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static wrappers over CourseService. Each call creates the service from BaseApiClient and chains
 * the RxSchedulers io scheduler, then the ui scheduler, onto the returned Flowable.
 */
public class CourseApi {

    /**
     * Ids are turned into strings with + "" while stars and speakCount stay ints, so the body
     * mixes string and number values. A null kidId becomes the text "null". The parameter
     * continuation is sent as speakCount.
     */
    public static Flowable<BaseResult<SubmitWorkResult>> submitKidWork(int courseId, String kidId, int lessonId, int levelId
            , String uid, int star, int continuation, List<UserReportAudio> audioList) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", courseId + "");
        map.put("kidId", kidId + "");
        map.put("lessonId", lessonId + "");
        map.put("levelId", levelId + "");
        map.put("uid", uid);
        map.put("stars", star);
        map.put("speakCount", continuation);

        // Each audio entry becomes an object with audioUrl and duration. If the loop throws, for
        // example on a null audioList, the exception is only printed and the array keeps the
        // entries added so far, so userReportAudio is still sent, possibly empty.
        JsonArray array = new JsonArray();
        try {
            for (int i = 0; i < audioList.size(); i++) {
                JsonObject object = new JsonObject();
                UserReportAudio userReportAudio = audioList.get(i);
                object.addProperty("audioUrl", userReportAudio.getAudioUrl());
                object.addProperty("duration", userReportAudio.getDuration());
                array.add(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("userReportAudio", array);
        return BaseApiClient.getInstance().create(CourseService.class)
                .submitWork(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Every value is turned into a string because publishKidWork takes a Map<String, String> body;
     * for example, reportTime 1500 is sent as "1500".
     */
    public static Flowable<BaseResult> reportLessonTime(String courseId, int kidId, int lessonId, String levelId, long reportTime) {
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("kidId", kidId + "");
        map.put("lessonId", lessonId + "");
        map.put("levelId", levelId);
        map.put("reportTime", reportTime + "");
        return BaseApiClient.getInstance().create(CourseService.class)
                .publishKidWork(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * The body carries only sectionId and the event code from LevelEventType.getEvent(). kidId
     * travels separately as a query parameter of submitSectionReport.
     */
    public static Flowable<BaseResult> reportLevelEvent(String kidId, int id, LevelEventType levelEventType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sectionId", id);
        map.put("eventType", levelEventType.getEvent());
        return BaseApiClient.getInstance().create(CourseService.class)
                .submitSectionReport(map, kidId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult> reportLevelStars(String kidId, int id, LevelEventType levelEventType, int stars) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sectionId", id);
        map.put("eventType", levelEventType.getEvent());
        // reportJson is a string holding JSON text, not a nested object: stars 3 gives
        // {"stars":3}. reportLesson fills the same key from a cached bean.
        map.put("reportJson", "{\"stars\":" + stars + "}");
        return BaseApiClient.getInstance().create(CourseService.class)
                .submitSectionReport(map, kidId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Sends a cached progress report to the same section endpoint. The bean's levelEventType is
     * put in as stored, not through getEvent(). reportJson is left out when null, and the body
     * then has the same keys as the one reportLevelEvent builds.
     */
    public static Flowable<BaseResult> reportLesson(LessonUpdateProcessCacheBean processCacheBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sectionId", processCacheBean.sectionId);
        map.put("eventType", processCacheBean.levelEventType);
        if (processCacheBean.reportJson != null) {
            map.put("reportJson", processCacheBean.reportJson);
        }
        return BaseApiClient.getInstance().create(CourseService.class)
                .submitSectionReport(map, processCacheBean.kidId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<CourseReportDetail>> fetchCourseReport(String lessonId) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchReport(PrefUtils.getKidId(), lessonId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * reportTime is the current device time in milliseconds, boxed as a Long in the body, so each
     * call reports the moment of sharing.
     */
    public static Flowable<BaseResult<String>> shareWork(String lessonId){
        Map<String,Object> map = new HashMap<>();
        map.put("kidId",PrefUtils.getKidId());
        map.put("lessonId",lessonId);
        map.put("reportTime",System.currentTimeMillis());
        return BaseApiClient.getInstance().create(CourseService.class)
                .shareWorkMap(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * No id is parsed here, so a null stored kid id is put into the map as null rather than
     * replaced by 0.
     */
    public static Flowable<BaseResult<String>> shareDubbing(int sectionId,String originalVideoId,String dubbingId){
        Map<String,Object> map = new HashMap<>();
        map.put("kidId",PrefUtils.getKidId());
        map.put("sectionId",sectionId);
        map.put("originalVideoId",originalVideoId);
        map.put("dubbingId",dubbingId);
        return BaseApiClient.getInstance().create(CourseService.class)
                .shareDubbing(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Builds a PushCourseBean with category "course" and a content part where lessonName is always
     * empty, lessonCategory becomes type and lessonVersion becomes scriptVersion. The device id
     * fills the URL path and the kid id goes in the query.
     */
    public static Flowable<BaseResult<String>> pushCourseContent(int courseId, int lessonId, int lessonCategory, int lessonVersion, String lessonCoverUrl) {
        String kidId = PrefUtils.getKidId();
        String deviceId = PrefUtils.getDuyayaDeviceId();
        PushCourseBean pushCourseBean = new PushCourseBean();
        pushCourseBean.setCategory("course");
        PushCourseBean.ContentBean contentBean = new PushCourseBean.ContentBean();
        contentBean.setCourseId(courseId);
        contentBean.setLessonId(lessonId);
        contentBean.setLessonName("");
        contentBean.setLessonCoverUrl(lessonCoverUrl);
        contentBean.setType(lessonCategory);
        contentBean.setScriptVersion(lessonVersion);
        pushCourseBean.setContent(contentBean);
        return BaseApiClient.getInstance().create(CourseService.class)
                .pushCourse(deviceId, kidId, pushCourseBean)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * offset and limit page the parent lessons and are passed through unchanged. The kid id is
     * parsed with Integer.valueOf, with null giving "0". A stored non-numeric id throws
     * NumberFormatException here, before any Flowable exists. Each int-typed call below repeats
     * the same parse.
     */
    public static Flowable<BaseResult<List<ParentCourse.DataBean>>> fetchParentCourses(int offset, int limit) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .listParentLessons(Integer.valueOf(PrefUtils.getKidId() == null ? "0" : PrefUtils.getKidId()), offset, limit)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * type is placed in the URL path and id is sent as albumId.
     */
    public static Flowable<BaseResult<ParentCourseDetail>> fetchParentCourseDetail(String type, int id) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchCourseList(type, Integer.valueOf(PrefUtils.getKidId() == null ? "0" : PrefUtils.getKidId()), id)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Uses the same path pattern as fetchParentCourseDetail, ending in preview, with id sent as
     * contentId.
     */
    public static Flowable<BaseResult<VideoResource>> fetchVideoPreview(String type, int id) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchCoursePreview(type, Integer.valueOf(PrefUtils.getKidId() == null ? "0" : PrefUtils.getKidId()), id)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * courseId is sent as the lessonId query and lessonId as mediaId; the reply is typed as
     * VideoResource.
     */
    public static Flowable<BaseResult<VideoResource>> markParentLessonWatched(int courseId, int lessonId) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .markParentLessonWatchedV2(Integer.valueOf(PrefUtils.getKidId() == null ? "0" : PrefUtils.getKidId()), courseId, lessonId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * Lists theme levels for the parsed kid id; a missing id asks for kid 0.
     */
    public static Flowable<BaseResult<List<ThemeClassBean>>> fetchThemeClasses() {
        return BaseApiClient.getInstance().create(CourseService.class)
                .listThemeLevels(Integer.valueOf(PrefUtils.getKidId() == null ? "0" : PrefUtils.getKidId()))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * levelId is placed in the URL path, and the kid id goes in the query.
     */
    public static Flowable<BaseResult<List<ThemeClassDetailCourseBean>>> fetchThemeLevelCourses(int levelId) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .listThemeLessonsByLevel(levelId, Integer.valueOf(PrefUtils.getKidId() == null ? "0" : PrefUtils.getKidId()))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * courseId fills the lessonId path segment of the video endpoint.
     */
    public static Flowable<BaseResult<ThemeDetailDetailVideo>> fetchThemeVideo(int courseId) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchThemeLessonVideo(courseId, Integer.valueOf(PrefUtils.getKidId() == null ? "0" : PrefUtils.getKidId()))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Same as fetchThemeVideo, but for the ppt resource.
     */
    public static Flowable<BaseResult<ThemeDetailDetailPPT>> fetchThemePpt(int courseId) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .fetchThemeLessonPpt(courseId, Integer.valueOf(PrefUtils.getKidId() == null ? "0" : PrefUtils.getKidId()))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * Unlike the other theme calls, this one posts courseId and the kid id as form fields.
     */
    public static Flowable<BaseResult> markThemeLessonWatched(int courseId) {
        return BaseApiClient.getInstance().create(CourseService.class)
                .markThemeLessonWatched(courseId, Integer.valueOf(PrefUtils.getKidId() == null ? "0" : PrefUtils.getKidId()))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }
}
