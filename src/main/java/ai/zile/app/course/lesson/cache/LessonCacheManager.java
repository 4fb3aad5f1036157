/*
 * Queues lesson progress events in the local Room cache and later reports them to the server.
 * saveEvent and saveEventWithStars each insert one row for a kid and section. uploadCache reads
 * every row for a kid and reports each one with CourseApi.reportLesson. A row is deleted only
 * after its own report succeeds, so failed rows stay for the next upload.
 */
package ai.zile.app.course.lesson.cache;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.api.CourseApi;
import ai.zile.app.course.bean.LevelEventType;
import ai.zile.app.course.lesson.cache.dao.LessonCacheDao;
import ai.zile.app.course.lesson.cache.entity.LessonUpdateProcessCacheBean;

import java.util.List;

public class LessonCacheManager {
    private static final String TAG = "a";

    private static class InstanceHolder {
        private static final LessonCacheManager INSTANCE = new LessonCacheManager();
    }

    public static LessonCacheManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private LessonCacheManager() {

    }

    /**
     * 保存一条事件
     *
     * @param kidId          上课的孩子ID
     * @param sectionId      第几节课
     * @param levelEventType 实际的事件上报类型
     */
    public void saveEvent(String kidId, int sectionId, LevelEventType levelEventType) {
        // A null star count means the stored row carries no report JSON.
        saveEventWithStars(kidId, sectionId, levelEventType, null);
    }

    /**
     * 保存一条事件
     *
     * @param kidId          上课的孩子ID
     * @param sectionId      第几节课
     * @param levelEventType 事件上报类型
     * @param starNum        星星数量
     */
    public void saveEventWithStars(String kidId, int sectionId, LevelEventType levelEventType, Integer starNum) {
        StringBuilder logSB = new StringBuilder();
        logSB.append("saveCache : kidId = ").append(kidId).append(" , sectionId = ").append(sectionId).append(" , levelEventType = ").append(levelEventType.getEvent());
        if (starNum != null)
            logSB.append(" , starNum = ").append(starNum).append(" . ");
        Logger.logDebugTagged(TAG, logSB.toString());

        LessonCacheDao cacheDao = LessonCacheDatabaseHolder.getInstance(BaseApp.getInstance()).getDao();
        // Stars are stored as a small JSON body: starNum 3 gives {"stars":3}. The event is stored
        // as its getEvent string, not as the enum.
        LessonUpdateProcessCacheBean cacheBean = new LessonUpdateProcessCacheBean(kidId, sectionId, levelEventType.getEvent(), starNum == null ? null : "{\"stars\":" + starNum + "}");
        cacheDao.insert(cacheBean);
    }

    public void uploadCache(String kidId) {
        LessonCacheDao cacheDao = LessonCacheDatabaseHolder.getInstance(BaseApp.getInstance()).getDao();
        List<LessonUpdateProcessCacheBean> uploadProcessList = cacheDao.queryByKidId(kidId);
        // A null or empty result only logs, and nothing is reported.
        if (uploadProcessList != null && uploadProcessList.size() >= 1) {
            for (LessonUpdateProcessCacheBean oneCacheBean : uploadProcessList) {
                if (oneCacheBean == null) {
                    continue;
                }

                // Reports are started one per row without waiting for the previous one. Each
                // success callback deletes exactly the row it sent, matched by its record id.
                CourseApi.reportLesson(oneCacheBean).subscribe(result -> {
                    LessonCacheManager.onUploadSuccess(cacheDao, oneCacheBean, result);
                }, throwable -> {
                    LessonCacheManager.onUploadFailure(throwable);
                });
            }
        } else {
            Logger.logDebugTagged(TAG, "lesson uploadProcessCache is null !!!");
        }
    }

    private static void onUploadSuccess(LessonCacheDao cacheDao, LessonUpdateProcessCacheBean oneCacheBean, BaseResult result) throws Exception {
        Logger.logDebugTagged(TAG, "report learn cache ok . ");
        cacheDao.delete(oneCacheBean);
    }

    /**
     * Failure only logs. The row is not deleted, so it is sent again on the next uploadCache call
     * for the same kid.
     */
    private static void onUploadFailure(Throwable throwable) throws Exception {
        Logger.logDebugTagged(TAG, "report learn cache failed !!");
    }
}
