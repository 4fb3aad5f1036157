/*
 * Wraps the schedule, bilingual-content, device, check-in and course requests of the ScheduleApi
 * Retrofit interface in static helpers. Each helper fills in the current kid, family or user id
 * from PrefUtils and serializes bodies with Gson where needed. It returns a Flowable that runs on
 * the RxSchedulers io scheduler and delivers on the ui scheduler. The class keeps no fields, so
 * the only state shared between calls is what PrefUtils stores, and getPlan is the one method that
 * writes to it. The second block of methods forwards to the first under the names callers use, and
 * uploadFile alone bypasses Retrofit to PUT raw bytes through AliApiClient's OkHttp client.
 */
package ai.zile.app.schedule.api;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.base.bean.TaskStatusBean;
import ai.zile.app.base.retrofit.AliApiClient;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.base.utils.OssPathUtils;
import ai.zile.app.base.utils.PrefUtils;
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.joda.time.LocalDate;

/**
 * All members are static and no instance state exists, so callers never construct this class;
 * every request helper calls create(ScheduleApi.class) on BaseApiClient.getInstance() each time it
 * runs.
 */
public class ScheduleApi2 {
    /**
     * 创建学习计划
     */
    public static Flowable<BaseResult> createScheduleEvent(LoginSchedule.ScheduleEventListBean scheduleEventListBean) {

        Gson gson = new Gson();
        String strJson = gson.toJson(scheduleEventListBean);
        // This is the OkHttp 3 overload that takes the media type first; the body is sent as JSON
        // in UTF-8.
        RequestBody bodyContent = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);

        // Kid and family ids are read from PrefUtils when this method runs, not when the Flowable
        // is subscribed, so switching kids afterwards does not change an already built request.
        // subscribeOn moves the network work to the io scheduler and observeOn hands results to
        // the ui scheduler; nothing is sent until someone subscribes.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).createScheduleEvent(PrefUtils.getKidId(), PrefUtils.getFamilyId(), bodyContent)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Serializes the bean the same way as createScheduleEvent. The call then pairs the event id
     * with the kid id and PrefUtils.getUserId(), where the create call uses the family id.
     */
    public static Flowable<BaseResult> updateScheduleEvent(String id, LoginSchedule.ScheduleEventListBean scheduleEventListBean) {

        Gson gson = new Gson();
        String strJson = gson.toJson(scheduleEventListBean);
        RequestBody bodyContent = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);

        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).updateScheduleEvent(id, PrefUtils.getKidId(), PrefUtils.getUserId(), bodyContent)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * 删除Plan
     */
    public static Flowable<BaseResult> deleteScheduleEvent(String id) {
        // Only the event id and the current kid id identify what is deleted; no body is sent.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).deleteScheduleEvent(id, PrefUtils.getKidId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * 获取今日课程表
     */
    public static Flowable<BaseResult<TodayCourseInfo>> getTodayLesson(String date) {
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getTodayLesson(date, PrefUtils.getKidId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取已经购买的课程集合
     */
    public static Flowable<BaseResult<List<BuyCourseList>>> getCourseList() {
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getCourseList(PrefUtils.getKidId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 开启或关闭日程
     */
    public static Flowable<BaseResult> switchScheduleEvent(Integer scheduleId, boolean open) {
        // The payload is a one-entry map, so the server receives an object whose only key is
        // switchOn, holding the boolean autoboxed from open.
        HashMap<String, Object> map = new HashMap<>();
        map.put("switchOn", open);
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).switchScheduleEvent(scheduleId, PrefUtils.getKidId(), map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取特定日特定日程
     */
    public static Flowable<BaseResult<LoginSchedule>> getScheduleEvents(String date) {
        // The date string is forwarded unchanged, so the caller must already have formatted it the
        // way the endpoint expects.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getScheduleEvents(PrefUtils.getKidId(), date)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<LoginSchedule>> getSysScheduleEvents(String type) {
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getSysScheduleEvents(PrefUtils.getKidId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * 创建学习计划
     */
    public static Flowable<BaseResult> createStudyPlan(List<LoginSchedule.ScheduleEventListBean> list) {
        // The whole list becomes one JSON array. An empty list is sent as [], and a null list
        // makes Gson produce the text null.
        Gson gson = new Gson();
        String strJson = gson.toJson(list);
        RequestBody bodyContent = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
        // Besides the kid and family ids, this call also sends PrefUtils.getDuyayaDeviceId(),
        // which makes it the only create call here that carries a device id.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).createStudyPlan(bodyContent, PrefUtils.getKidId(), PrefUtils.getFamilyId(), PrefUtils.getDuyayaDeviceId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取中英双语日程
     */
    public static Flowable<BaseResult<LoginSchedule>> getBilingualStudyPlan(String plan, String date) {
        // Neither kid nor family id is added; the plan and date strings alone select the schedule.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getBilingualStudyPlan(plan, date)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 设置中英双语日程
     */
    public static Flowable<BaseResult> createBilingualStudyPlan(List<LoginSchedule.ScheduleEventListBean> list) {
        Gson gson = new Gson();
        String strJson = gson.toJson(list);
        RequestBody bodyContent = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
        // The list is serialized exactly as in createStudyPlan, but only the kid id accompanies
        // it.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).createBilingualStudyPlan(bodyContent, PrefUtils.getKidId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取进展列表
     */
    public static Flowable<BaseResult<BilingualContentProgress>> getContentListItems(String plan) {
        // Progress is looked up for the current kid and the given plan id.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getContentListItems(PrefUtils.getKidId(), plan)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取今日内容
     */
    public static Flowable<BaseResult<BilingualTOdayContent>> getTodayScheduleTask(String contentListId) {
        // The content list id is sent together with the current kid id.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getTodayScheduleTask(PrefUtils.getKidId(), contentListId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * 获取指定日期中英双语内容
     */
    public static Flowable<BaseResult<BilingualItemInfo>> getFirstItemByDate(String date, String plan) {
        // The call passes kid id, then date, then plan, which is a different order from this
        // method's own parameters.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getFirstItemByDate(PrefUtils.getKidId(), date, plan)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * 获取中英双语内容
     */
    public static Flowable<BaseResult<BilingualItemInfo>> getFirstItem(String plan) {
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getFirstItem(plan, PrefUtils.getKidId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 按天序号获取中英双语节目
     */
    public static Flowable<BaseResult<BilingualContent>> getBilingualContentLists(String plan, String dayNo) {
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getBilingualContentLists(plan, PrefUtils.getKidId(), dayNo)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * 获取中英双语列表
     */
    public static Flowable<BaseResult<BilingualContent>> getBilingualContentList(String plan) {
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getBilingualContentList()
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * 提交中英双语收听进度
     */
    public static Flowable<BaseResult> submitBilingualProgress(String contentListId, String dayNo) {
        // All three values travel as strings in one map. The kid id is taken from PrefUtils here,
        // so the caller supplies only the content list id and the day number.
        HashMap<String, String> params = new HashMap<>();
        params.put("contentListId", contentListId);
        params.put("dayNo", dayNo);
        params.put("kidId", PrefUtils.getKidId());
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).submitBilingualProgress(params)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<LoginSchedule>> getScheduleEventsByDate(String plan, String date) {
        // The arguments are reordered to kid id, date, plan for the interface call.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getScheduleEventsByDate(PrefUtils.getKidId(), date, plan)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());

    }

    /**
     * 获取日程对应的任务
     */
    public static Flowable<BaseResult<Task>> getTask(String scheduleId) {
        // The schedule id and the current kid id select the task.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getTask(PrefUtils.getKidId(), scheduleId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取直播时间
     */
    public static Flowable<BaseResult<CourseTaskDetail.LiveTVTime>> getLiveTimePos(String taskId) {
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getLiveTimePos(taskId, PrefUtils.getKidId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 控制设备
     */
    public static Flowable<BaseResult<DeviceShadowInfo>> controlDevice(String uuid, String type, String name, ScheduleControlEntity entity) {
        // The entity is the request payload and the uuid and type identify the target; the
        // returned DeviceShadowInfo is whatever state the server reports back.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).controlDevice(uuid, type, entity)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 向设备推送内容
     */
    public static Flowable<BaseResult<DeviceShadowInfo>> pushContent(String uuid, String type, String name, ScheduleControlEntity2 entity) {
        // This has the same shape as controlDevice but uses the pushContent endpoint and the
        // ScheduleControlEntity2 payload.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).pushContent(uuid, type, entity)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取打卡计划信息
     */
    public static Flowable<BaseResult<CheckPlan>> getCheckPlan() {
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getCheckPlan(PrefUtils.getKidId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取打卡状态
     */
    public static Flowable<BaseResult<Object>> getCheckInStatus(String startTime, String endTime) {
        // No kid id is added; the two strings bound the range whose check-in status comes back as
        // an untyped Object.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getCheckInStatus(startTime, endTime)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取打卡详情
     */
    public static Flowable<BaseResult<SignInDetailBean>> getCheckInDetail(String date) {
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getCheckInDetail(date)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取打卡图
     */
    public static Flowable<BaseResult<PunchCardShareBean>> getCheckInShare(int kidId) {
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getCheckInShare(kidId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * 提交打卡数据 -- 内定字段名称
     */
    public static Flowable<BaseResult<SignInDetailBean>> submitCheckIn(String date, String reading, String familyFun, String fieldTrip, String
            listenTrip, String videoTrip, List<EditItemBean> listlistenTrip, List<EditItemBean> listVideoTrip, List<EditItemBean> listfamilyFun, List<EditItemBean> listfieldTrip) {
        // Every nullable string is replaced by an empty string, so date, readingParams,
        // familyFunParams and fieldTripParams are always present in the form, even when the caller
        // has nothing to send.
        Map<String, String> map = new HashMap<>();
        map.put("date", date == null ? "" : date);
        map.put("readingParams", reading == null ? "" : reading);
        map.put("familyFunParams", familyFun == null ? "" : familyFun);
        map.put("fieldTripParams", fieldTrip == null ? "" : fieldTrip);
        // The four lists must be non-null, because size() is called on each. customParams is added
        // only when at least one list has an item, so listenTrip and videoTrip reach the server
        // only in that case. For example, four empty lists give a map of exactly four keys.
        if (listlistenTrip.size() > 0 || listVideoTrip.size() > 0 || listfamilyFun.size() > 0 || listfieldTrip.size() > 0) {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            Map<String, String> subMap = new HashMap<>();
            subMap.put("listenParams", listenTrip == null ? "" : listenTrip);
            subMap.put("videoParams", videoTrip == null ? "" : videoTrip);
            // A fixed version value of "1" is sent alongside the arrays inside customParams.
            subMap.put("version", "1");
            // Each list is turned into a JSON string first and stored as a string value, so the
            // arrays end up double-encoded. A one-item list appears as "[{...}]" with its inner
            // quotes escaped once customParams itself is serialized.
            subMap.put("listenParamsArray", gson.toJson(listlistenTrip));
            subMap.put("videoParamsArray", gson.toJson(listVideoTrip));
            subMap.put("familyFunParamsArray", gson.toJson(listfamilyFun));
            subMap.put("fieldTripParamsArray", gson.toJson(listfieldTrip));
            // The sub-map is serialized once more and stored as a single string field of the outer
            // form.
            map.put("customParams", gson.toJson(subMap));
        }
        // The form map goes to the submitCheckIn endpoint; saveCheckIn builds the same map for a
        // different endpoint, so any change to the field layout has to be made in both.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).submitCheckIn(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * 保存打卡数据 -- 内定字段名称
     */
    public static Flowable<BaseResult<SignInDetailBean>> saveCheckIn(String date, String reading, String familyFun, String fieldTrip, String
            listenTrip, String videoTrip, List<EditItemBean> listlistenTrip, List<EditItemBean> listVideoTrip, List<EditItemBean> listfamilyFun, List<EditItemBean> listfieldTrip) {
        // The map is built identically to submitCheckIn, with null strings turned into empty
        // strings and non-null lists required.
        Map<String, String> map = new HashMap<>();

        map.put("date", date == null ? "" : date);
        map.put("readingParams", reading == null ? "" : reading);
        map.put("familyFunParams", familyFun == null ? "" : familyFun);
        map.put("fieldTripParams", fieldTrip == null ? "" : fieldTrip);
        // The same rule applies: customParams and with it listenTrip and videoTrip are included
        // only when at least one of the four lists is non-empty.
        if (listlistenTrip.size() > 0 || listVideoTrip.size() > 0 || listfamilyFun.size() > 0 || listfieldTrip.size() > 0) {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            Map<String, String> subMap = new HashMap<>();
            subMap.put("listenParams", listenTrip == null ? "" : listenTrip);
            subMap.put("videoParams", videoTrip == null ? "" : videoTrip);
            subMap.put("version", "1");
            subMap.put("listenParamsArray", gson.toJson(listlistenTrip));
            subMap.put("videoParamsArray", gson.toJson(listVideoTrip));
            subMap.put("familyFunParamsArray", gson.toJson(listfamilyFun));
            subMap.put("fieldTripParamsArray", gson.toJson(listfieldTrip));
            map.put("customParams", gson.toJson(subMap));
        }
        // Only the endpoint differs from submitCheckIn; the response is parsed as the same
        // SignInDetailBean.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).saveCheckIn(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取上传 授权
     */
    public static Flowable<BaseResult<UploadUrlBean>> getUploadAuth(int type, String uploadType) {
        // The type number and the uploadType string are passed unchanged; the result carries what
        // uploadFile needs for its URL path and author header.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getUploadAuth(type, uploadType)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * 上传文件
     */
    public static void uploadFile(String path, String author, String type, String file, Callback callback) {
        // The whole file is read into memory before sending, so large files cost their full size
        // in heap. MediaType.parse returns null for a malformed type string, in which case the
        // body carries no content type.
        RequestBody body = RequestBody.create(MediaType.parse(type), FileUtils.readFileBytes(file));
        // OssPathUtils turns the given path into the full OSS URL. The x-oss-meta- prefix makes
        // OSS keep the author value as custom object metadata, and PUT uploads the bytes as the
        // object body.
        Request request = new Request.Builder()
                .url(OssPathUtils.getOssPath(path, null))
                .addHeader("x-oss-meta-author", author)
                .put(body)
                .build();

        // enqueue runs the call asynchronously on OkHttp's dispatcher threads, so the callback's
        // onResponse or onFailure runs on a background thread, unlike the Flowable helpers that
        // deliver on the ui scheduler.
        AliApiClient.getInstance().getOkhttpClient()
                .newCall(request)
                .enqueue(callback);
    }


    /**
     * 获取授时间的计划
     */
    public static Flowable<BaseResult<TaskStatusBean>> getPlan() {
        // When no current date is stored yet, today's local date is saved first as yyyy-MM-dd
        // (four-digit year, two-digit month and day joined by hyphens). The stored value is then
        // read back, so a date saved earlier always wins over today.
        if (PrefUtils.getCurrentDate() == null) {
            PrefUtils.setCurrentDate(LocalDate.now().toString("yyyy-MM-dd"));
        }
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getPlan(PrefUtils.getKidId(), PrefUtils.getCurrentDate())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }




    /*
     * The names the repositories call, each on the endpoint of the same meaning above.
     */

    /**
     * 获取今日内容
     */
    public static Flowable<BaseResult<BilingualTOdayContent>> getBilingualTodayContent(String contentListId) {
        // The same request as getTodayScheduleTask, kid id included.
        return getTodayScheduleTask(contentListId);
    }

    /**
     * 向设备推送内容
     */
    public static Flowable<BaseResult<DeviceShadowInfo>> updateDeviceShadow(String deviceId, String kidId, String familyId, ScheduleControlEntity2 entity) {
        // The two updateDeviceShadow overloads are chosen at compile time by the static type of
        // entity: ScheduleControlEntity2 goes to controlDevice2 and ScheduleControlEntity to
        // controlDevice. Passing a bare null literal as the entity would not compile, because the
        // call is ambiguous.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).controlDevice2(deviceId, kidId, entity)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 控制设备
     */
    public static Flowable<BaseResult<DeviceShadowInfo>> updateDeviceShadow(String deviceId, String kidId, String familyId, ScheduleControlEntity entity) {
        // Only deviceId, kidId and the entity are forwarded to the interface call.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).controlDevice(deviceId, kidId, entity)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取直播时间
     */
    public static Flowable<BaseResult<CourseTaskDetail.LiveTVTime>> getLiveTvTime(String taskId) {
        // Delegates to getLiveTimePos, so the current kid id is added there.
        return getLiveTimePos(taskId);
    }

    /**
     * 获取打卡状态 (the first and last day of the range)
     */
    public static Flowable<BaseResult<Object>> postScheduleRecord(String startTime, String endTime) {
        // Forwards both bounds unchanged to getCheckInStatus.
        return getCheckInStatus(startTime, endTime);
    }

    /**
     * 获取自定义日程 (creator "2")
     */
    public static Flowable<BaseResult<LoginSchedule>> getSchedule(String creator) {
        return getScheduleEvents(creator);
    }

    /**
     * 获取中英双语日程
     */
    public static Flowable<BaseResult<LoginSchedule>> getSchedule(String planId, String levelId) {
        // Forwards planId and levelId to getBilingualStudyPlan in the order that method names plan
        // and date; getScheduleForPeriod sends the same request.
        return getBilingualStudyPlan(planId, levelId);
    }

    /**
     * 获取系统日程
     */
    public static Flowable<BaseResult<LoginSchedule>> getScheduleList(String type) {
        // Delegates to getSysScheduleEvents with the same argument.
        return getSysScheduleEvents(type);
    }

    public static Flowable<BaseResult> uploadScheduleEventList(List<LoginSchedule.ScheduleEventListBean> list) {
        // Goes through createStudyPlan, so the request also carries the family id and the stored
        // device id.
        return createStudyPlan(list);
    }

    public static Flowable<BaseResult<TodayCourseInfo>> getTodayCourse(String courseId) {
        return getTodayLesson(courseId);
    }

    public static Flowable<BaseResult<List<BuyCourseList>>> getBuyCourseList() {
        // Same request as getCourseList for the current kid.
        return getCourseList();
    }

    /**
     * 获取特定日日程
     */
    public static Flowable<BaseResult<LoginSchedule>> getScheduleDetail(String creator, String date) {
        return getScheduleEventsByDate(creator, date);
    }

    public static Flowable<BaseResult<BilingualItemInfo>> getBilingualItemInfo(String date, String contentListIds) {
        // Delegates to getFirstItemByDate with the date first and the content list ids in its plan
        // position.
        return getFirstItemByDate(date, contentListIds);
    }

    public static Flowable<BaseResult<BilingualContent>> getBilingualContent(String contentListIds, String date) {
        // Forwards to getBilingualContentLists with the content list ids as the plan and the date
        // as its day number.
        return getBilingualContentLists(contentListIds, date);
    }

    public static Flowable<BaseResult<LoginSchedule>> getScheduleForPeriod(String planId, String levelId) {
        return getBilingualStudyPlan(planId, levelId);
    }

    public static Flowable<BaseResult> updateScheduleEventList(List<LoginSchedule.ScheduleEventListBean> list) {
        // Both this method and saveSchedule end in createBilingualStudyPlan, so they send
        // identical requests for the same list.
        return createBilingualStudyPlan(list);
    }

    public static Flowable<BaseResult<BilingualItemInfo>> getBilingualItemDetail(String contentListIds) {
        // getBilingualItemDetail and getBilingualItems both delegate to getFirstItem and therefore
        // issue the same request.
        return getFirstItem(contentListIds);
    }

    public static Flowable<BaseResult<BilingualItemInfo>> getBilingualItems(String contentListIds) {
        return getFirstItem(contentListIds);
    }

    public static Flowable<BaseResult<BilingualContent>> getBilingualContents(String type) {
        // Delegates to getBilingualContentList with the same argument.
        return getBilingualContentList(type);
    }

    public static Flowable<BaseResult> reportContentDay(String contentListId, String dayNo) {
        // Reports the day through submitBilingualProgress, which adds the current kid id to the
        // form.
        return submitBilingualProgress(contentListId, dayNo);
    }

    public static Flowable<BaseResult<BilingualContentProgress>> getBilingualContentProgress(String contentListId) {
        // The content list id is used as the plan argument of getContentListItems.
        return getContentListItems(contentListId);
    }

    public static Flowable<BaseResult> setScheduleSwitch(Integer scheduleId, boolean open) {
        // Delegates to switchScheduleEvent, which sends the switchOn flag.
        return switchScheduleEvent(scheduleId, open);
    }

    public static Flowable<BaseResult> uploadScheduleEvent(LoginSchedule.ScheduleEventListBean scheduleEventListBean) {
        // Single-event counterpart of uploadScheduleEventList; it goes through createScheduleEvent
        // with kid and family ids.
        return createScheduleEvent(scheduleEventListBean);
    }

    public static Flowable<BaseResult<TaskStatusBean>> getTaskStatus() {
        // Inherits getPlan's side effect of storing today's date when none is saved.
        return getPlan();
    }

    public static Flowable<BaseResult> saveSchedule(List<LoginSchedule.ScheduleEventListBean> list) {
        return createBilingualStudyPlan(list);
    }

    /**
     * 打卡详情 (the day's check-in, by date)
     */
    public static Flowable<BaseResult<SignInDetailBean>> getSignInDetail(String date) {
        // Same request as getCheckInDetail, with the date string passed as is.
        return getCheckInDetail(date);
    }

    /**
     * 打卡分享信息
     */
    public static Flowable<BaseResult<PunchCardShareBean>> getPunchCardShare(int checkId) {
        return getCheckInShare(checkId);
    }

    /**
     * 提交打卡 (publishes the check-in: the screen's submit, and saving a published one)
     */
    public static Flowable<BaseResult<SignInDetailBean>> saveSignInDetail(String date, String reading, String familyFun, String fieldTrip, String
            listenTrip, String videoTrip, List<EditItemBean> listlistenTrip, List<EditItemBean> listVideoTrip, List<EditItemBean> listfamilyFun, List<EditItemBean> listfieldTrip) {
        // Routes to submitCheckIn, the publishing endpoint, so the null-to-empty and
        // non-empty-list rules of that method apply here.
        return submitCheckIn(date, reading, familyFun, fieldTrip, listenTrip, videoTrip, listlistenTrip, listVideoTrip, listfamilyFun, listfieldTrip);
    }

    /**
     * 保存打卡草稿 (the screen's save: a draft, not published)
     */
    public static Flowable<BaseResult<SignInDetailBean>> updateSignInDetail(String date, String reading, String familyFun, String fieldTrip, String
            listenTrip, String videoTrip, List<EditItemBean> listlistenTrip, List<EditItemBean> listVideoTrip, List<EditItemBean> listfamilyFun, List<EditItemBean> listfieldTrip) {
        // Routes to saveCheckIn, the draft endpoint, with the same form layout and list
        // requirements as saveSignInDetail.
        return saveCheckIn(date, reading, familyFun, fieldTrip, listenTrip, videoTrip, listlistenTrip, listVideoTrip, listfamilyFun, listfieldTrip);
    }

    /**
     * 上传授权 (upload URL and headers for one file of the check-in)
     */
    public static Flowable<BaseResult<UploadUrlBean>> getUploadUrl(int checkId, String suffix) {
        return getUploadAuth(checkId, suffix);
    }

    /**
     * 上传文件到 OSS (url from getUploadUrl, its author header and content type, the local file)
     */
    public static void uploadToAliOss(String url, String author, String type, String file, Callback callback) {
        // Forwards all five arguments in order to uploadFile, so the callback again runs off the
        // ui thread.
        uploadFile(url, author, type, file, callback);
    }


    /**
     * 课程列表
     */
    public static Flowable<BaseResult<List<LessenListBean>>> getLessenList() {
        // The current kid id alone selects the course list.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getLessenList(PrefUtils.getKidId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 课程下的课时列表
     */
    public static Flowable<BaseResult<List<LessenListBean>>> getMoreLessenList(int courseId) {
        // The course id comes first, followed by the current kid id; the result uses the same
        // LessenListBean list type as getLessenList.
        return BaseApiClient.getInstance()
                .create(ScheduleApi.class).getMoreLessenList(courseId, PrefUtils.getKidId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }
}
