/*
 * Drives a child through a lesson's levels and sections. It tracks a status for each level and
 * opens each screen through ARouter routes. Two sources feed it. The cached LessonLevels grid
 * drives startLevel, startSection and the completion checks. The online OnLineLevelList supplies
 * section ids and the entries used by routeLesson and routeCachedLesson. initLesson must run
 * before any start or completion call, because it creates the status map those calls write to.
 * Finished screens report back through onSectionFinished and onSectionComplete, which pick what
 * opens next and send progress to the server; failed reports are stored through
 * LessonCacheManager. Status changes go to the one registered LevelStatusListener as LevelStatus
 * ordinals.
 */
package ai.zile.app.course.lesson;

import io.reactivex.functions.Consumer;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.NetworkUtils;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.course.R;
import ai.zile.app.course.api.CourseApi;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.bean.CourseWebBean;
import ai.zile.app.course.bean.LessonLevels;
import ai.zile.app.course.bean.LevelEventType;
import ai.zile.app.course.bean.LevelStatus;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.bean.OnLineLevelList;
import ai.zile.app.course.bean.QuizReportBean;
import ai.zile.app.course.bean.ReportBean;
import ai.zile.app.course.bean.TeacherBean;
import ai.zile.app.course.bean.VideoBean;
import ai.zile.app.course.lesson.cache.LessonCacheManager;
import ai.zile.app.course.lesson.levels.LessonLevelCache;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One shared instance holds the state of the lesson in progress. Calling initLesson again replaces
 * the ids, the level grid and the statuses, but keeps the listener and the online list.
 */
public class LevelDispatcher {
    private static final String TAG = "LevelDispatcher";

    /**
     * Both ids stay -1 until initLesson runs. getLessonLevels uses them when it retries the cache
     * lookup.
     */
    private int courseId = -1;
    private int lessonId = -1;
    /**
     * courseType is added to every navigation. lessonType is only sent by the two route methods.
     */
    private int courseType;
    private int lessonType;
    private int pendingIndex = 0;
    /**
     * Outer list is indexed by level, inner list by section. It is loaded in initLesson and looked
     * up again by getLessonLevels for as long as it stays null.
     */
    private LessonLevels lessonLevels;
    /**
     * Keyed by level index. It is created only in initLesson, so every status write before the
     * first initLesson call would hit a null map.
     */
    private Map<Integer, LevelStatus> levelStatuses;
    /**
     * Only one listener is kept, and each notification checks it for null first.
     */
    private LevelStatusListener listener;
    /**
     * Not reset by initLesson, so the list from the last setOnLineLevelList call stays in place
     * until it is replaced.
     */
    private OnLineLevelList onLineLevelList;//在线筛选数据
    /**
     * Reused to turn the JSON snippets in online entries into beans.
     */
    private Gson gson = new Gson();


    private LevelDispatcher() {

    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily,
     * and the JVM runs that creation once.
     */
    private static class LevelDispatcherHolder {
        private static LevelDispatcher instance = new LevelDispatcher();
    }

    public static LevelDispatcher getInstance() {
        return LevelDispatcherHolder.instance;
    }

    public void setListener(LevelStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Switches the dispatcher to a new lesson and starts every level with no status.
     */
    public void initLesson(int courseId, int lessonId, int courseType, int lessonType) {
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.courseType = courseType;
        this.lessonType = lessonType;
        lessonLevels = LessonLevelCache.getInstance().getLevels(courseId, lessonId);
        levelStatuses = new HashMap<>();
    }

    public void setOnLineLevelList(OnLineLevelList onLineLevelList) {
        this.onLineLevelList = onLineLevelList;
    }

    /**
     * Returns the levelId of the first online entry, or -1 when the list is missing or empty.
     */
    public int getFirstLevelId() {
        if (onLineLevelList != null && onLineLevelList.getList() != null && onLineLevelList.getList().size() > 0) {
            return onLineLevelList.getList().get(0).getLevelId();
        }
        return -1;
    }

    /**
     * Reads the id of the online entry at the same index as the level. It returns 0 when the list
     * is missing or too short; with 3 entries, levelIndex 3 gives 0.
     */
    public int getSectionId(int levelIndex) {
        if (onLineLevelList != null && onLineLevelList.getList() != null && onLineLevelList.getList().size() > levelIndex) {
            return onLineLevelList.getList().get(levelIndex).getId();
        }
        return 0;
    }


    /**
     * Acts only when completeSectionIndex closes its level, as judged by isLevelComplete. An
     * earlier section records and reports nothing. The courseId and lessonId arguments are not
     * read here.
     */
    public void onSectionComplete(int courseId, int lessonId, int levelIndex, int completeSectionIndex, int stars) {
        Logger.logDebugTagged(TAG, "learnSectionComplete levelIndex=" + levelIndex + " sectionIndex=" + completeSectionIndex);
        //判断是否完成该项课程
        if (isLevelComplete(levelIndex, completeSectionIndex)) {
            // The status map is updated before the request, so it does not depend on the network
            // result.
            levelStatuses.put(levelIndex, LevelStatus.LEARNED);
            // The value sent to the server as the level id is the online entry id that
            // getSectionId returns.
            int levelId = getSectionId(levelIndex);
            CourseApi.reportLevelStars(PrefUtils.getKidId(), levelId, LevelEventType.SECTION_COMPLETE, stars)
                    .subscribe((Consumer<BaseResult>) baseResult -> {
                        Logger.logDebugTagged(TAG, "report learn complete ok, sectionId:" + levelId);
                    }, throwable -> {
                        Logger.logDebugTagged(TAG, "report learn complete failed, sectionId:" + levelId);
                        // A failed request is stored with its stars through LessonCacheManager
                        // instead.
                        LessonCacheManager.getInstance().saveEventWithStars(PrefUtils.getKidId(), levelId, LevelEventType.SECTION_COMPLETE, stars);
                    });
            int nextLevel = levelIndex + 1;
            // The bound excludes levels.size(). Inside it, the listener is told the next index is
            // UNLEARN. Past it, or with no levels cached, the current level is reported as LEARNED.
            if (getLessonLevels() != null && nextLevel < getLessonLevels().getLevels().size()) {
                if (listener != null) {
                    listener.onLevelStatusChanged(nextLevel, LevelStatus.UNLEARN.ordinal());
                }
            }else{
                if (listener != null) {
                    listener.onLevelStatusChanged(levelIndex,LevelStatus.LEARNED.ordinal());
                }
            }
        }
    }

    /**
     * Reopens one section without checking completion. It follows startSection's rules, so the
     * listener is not called and no start event is sent.
     */
    public void replayLevel(int courseId, int lessonId, int levelIndex, int sectionIndex) {
        Logger.logDebugTagged(TAG, "replay levelIndex:" + levelIndex + " sectionIndex:" + sectionIndex);
        startSection(courseId, lessonId, levelIndex, sectionIndex);
    }


    /**
     * Picks what opens after a section ends. Example with a level of 3 sections: sectionIndex 1
     * opens section 2; sectionIndex 2 opens the next level, unless this was the last level.
     */
    public void onSectionFinished(int courseId, int lessonId, int levelIndex, int sectionIndex) {
        //完成该节所有课程
        if (isAllComplete(levelIndex, sectionIndex)) {
            Logger.logDebugTagged(TAG, "All Levels Complete");
            return;
        }
        //完成所有章节的该项课程
        if (isLevelComplete(levelIndex, sectionIndex)) {
            Logger.logDebugTagged(TAG, "level " + levelIndex + " complete");
            // The next level opens at section 0, and startLevel notifies the listener and reports
            // the start.
            startLevel(courseId, lessonId, levelIndex + 1);
        } else {
            Logger.logDebugTagged(TAG, "level:" + levelIndex + " section:" + sectionIndex + " complete");
            startSection(courseId, lessonId, levelIndex, sectionIndex+1);
        }
    }

    /**
     * Opens a level at its first section, marks the level LEARNING, notifies the listener and
     * reports a start event.
     */
    public void startLevel(int courseId, int lessonId, int levelIndex) {
        Logger.logDebugTagged(TAG, "startLearnLevel courseId:" + courseId + " lessonId:" + lessonId + " levelIndex:" + levelIndex);
        // Because the bound is exclusive, levelIndex 3 marks levels 0 and 1 as LEARNED but not
        // level 2.
        markLevelsLearned(levelIndex - 1);
        levelStatuses.put(levelIndex, LevelStatus.LEARNING);
        String destPath = getLevelPath(levelIndex, 0);
        Logger.logDebugTagged(TAG, "startLearnLevel destPath="+destPath);
        // An empty path means the bean could not be read or its type has no route. The method then
        // stops before the listener call and the start report.
        if (TextUtils.isEmpty(destPath))
            return;

        if (listener != null) {
            listener.onLevelStatusChanged(levelIndex, LevelStatus.LEARNING.ordinal());
        }
        BaseLevelBean courseBean = null;
        LevelType levelType = null;
        // Any failure here, such as a missing grid or a bad index, is caught and leaves both
        // values null.
        try {
            courseBean = getLessonLevels().getLevels().get(levelIndex).get(0);
            levelType = courseBean.getLevelType();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The online entry id at this level index is used both as the navigation extra and in the
        // start report below.
        int sectionId = getSectionId(levelIndex);
        // When the bean is null no screen opens, but the start event below is still reported.
        if (levelType != null && courseBean != null) {
            // Teacher, how-to and report levels open their own route directly. Every other type
            // first goes to the opening screen, which receives the real destination in the path
            // extra.
            if (courseBean.getLevelType() == LevelType.TEACHER || courseBean.getLevelType() == LevelType.HOW_TO || courseBean.getLevelType() == LevelType.REPORT) {
                if (courseBean.getLevelType() == LevelType.REPORT) {
                    // Report levels need the network. Without it a toast is shown and the method
                    // returns before the start event is reported.
                    if (!NetworkUtils.isNetworkAvailable(BaseApp.getInstance())) {
                        ToastHelper.showToast(BaseApp.getInstance().getResources().getString(R.string.base_network_error));
                        return;
                    }
                }
                ARouter.getInstance().build(destPath)
                        .withInt("courseId", courseId)
                        .withInt("lessonId", lessonId)
                        .withInt("levelIndex", levelIndex)
                        .withInt("sectionId", sectionId)
                        .withInt("sectionIndex", 0)
                        .withInt("courseType", courseType)
                        .withSerializable("levelType", levelType)
                        .withParcelable("courseBean", courseBean)
                        .navigation();
            } else {
                ARouter.getInstance().build("/course/opening/")
                        .withInt("courseId", courseId)
                        .withInt("lessonId", lessonId)
                        .withInt("levelIndex", levelIndex)
                        .withInt("sectionId", sectionId)
                        .withInt("sectionIndex", 0)
                        .withInt("courseType", courseType)
                        .withSerializable("levelType", levelType)
                        .withParcelable("courseBean", courseBean)
                        .withString("path", destPath)
                        .navigation();
            }
        }

        //learn
        CourseApi.reportLevelEvent(PrefUtils.getKidId(), sectionId, LevelEventType.SECTION_START)
                .subscribe((Consumer<BaseResult>) baseResult -> {
                    Logger.logDebugTagged(TAG, "report learn start ok, sectionId:" + sectionId);
                }, throwable -> {
                    Logger.logDebugTagged(TAG, "report learn start failed, sectionId:" + sectionId);
                    // A failed start report is stored through LessonCacheManager instead.
                    LessonCacheManager.getInstance().saveEvent(PrefUtils.getKidId(), sectionId, LevelEventType.SECTION_START);
                });
    }

    /**
     * Opens one section inside a level. Unlike startLevel, it does not notify the listener or
     * report a start event.
     */
    public void startSection(int courseId, int lessonId, int levelIndex, int sectionIndex) {
        // Marks every earlier level as LEARNED; levelIndex 2 marks 0 and 1. The current level is
        // then set to LEARNING.
        markLevelsLearned(levelIndex);
        levelStatuses.put(levelIndex, LevelStatus.LEARNING);
        String destPath = getLevelPath(levelIndex, sectionIndex);
        Logger.logDebugTagged(TAG, "startLearnSection destPath=" + destPath);
        if (TextUtils.isEmpty(destPath))
            return;

        BaseLevelBean courseBean = null;
        try {
            // A null grid or an out-of-range index is caught and leaves courseBean null, so
            // nothing opens.
            courseBean = getLessonLevels().getLevels().get(levelIndex).get(sectionIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (courseBean != null) {
            int sectionId = getSectionId(levelIndex);
            // Sections skip the opening screen and go straight to their own route.
            ARouter.getInstance().build(destPath)
                    .withInt("courseId", courseId)
                    .withInt("lessonId", lessonId)
                    .withInt("levelIndex", levelIndex)
                    .withSerializable("levelType", courseBean.getLevelType())
                    .withInt("sectionIndex", sectionIndex)
                    .withInt("sectionId", sectionId)
                    .withParcelable("courseBean", courseBean)
                    .withInt("courseType", courseType)
                    .navigation();
        }
    }

    /**
     * The bound is exclusive, so a targetLevel of 0 or less marks nothing.
     */
    private void markLevelsLearned(int targetLevel) {
        for (int i = 0; i < targetLevel; i++) {
            levelStatuses.put(i, LevelStatus.LEARNED);
        }
    }

    /**
     * Combines isLevelComplete with a last-level check. onSectionFinished uses the result to stop
     * advancing.
     */
    public boolean isAllComplete(int levelIndex, int completeSectionIndex) {
        if (isLevelComplete(levelIndex, completeSectionIndex)) {
            // Complete only on the last level's last section, or when no levels are cached. With 4
            // levels, level 3 section done is true; level 2 section done is false.
            if (getLessonLevels() == null || levelIndex == getLessonLevels().getLevels().size() - 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether completeSectionIndex is the final section of its level.
     */
    private boolean isLevelComplete(int levelIndex, int completeSectionIndex) {
        Logger.logDebugTagged(TAG, "isLevelComplete levelIndex:" + levelIndex + " completeSectionIndex:" + completeSectionIndex);
        LessonLevels cached = getLessonLevels();
        List<List<BaseLevelBean>> levels = cached == null ? null : cached.getLevels();
        // Missing data or an out-of-range level counts as complete; 4 levels with levelIndex 5
        // gives true.
        if (levels == null || levelIndex >= levels.size()) {
            return true;
        }
        List<BaseLevelBean> courses = levels.get(levelIndex);
        // A section index past the end also counts as complete; 3 sections with index 5 gives
        // true.
        if (courses == null || completeSectionIndex >= courses.size()) {
            return true;
        }
        // With 3 sections, index 2 gives true and index 1 gives false.
        return completeSectionIndex == (courses.size() - 1);
    }

    /**
     * Maps the level type of the bean at this level and section to an ARouter path.
     */
    private String getLevelPath(int levelIndex, int sectionIndex) {
        String path = null;
        try {
            BaseLevelBean courseBean = getLessonLevels().getLevels().get(levelIndex).get(sectionIndex);
            // How-to, song, cartoon, review and video all share the same video route.
            if (courseBean.getLevelType() == LevelType.HOW_TO) {
                path = "/course/lesson/video";
            } else if (courseBean.getLevelType() == LevelType.SONG) {
                path = "/course/lesson/video";
            } else if (courseBean.getLevelType() == LevelType.CARTOON) {
                path = "/course/lesson/video";
            } else if (courseBean.getLevelType() == LevelType.REVIEW) {
                path = "/course/lesson/video";
            } else if (courseBean.getLevelType() == LevelType.VIDEO) {
                path = "/course/lesson/video";
            } else if (courseBean.getLevelType() == LevelType.SHOW_TIME) {
                path = "/course/showtime";
            } else if (courseBean.getLevelType() == LevelType.FLIP_CARD) {
                path = "/course/word/flipcard";
            } else if (courseBean.getLevelType() == LevelType.REPEAT_WORD) {
                path = "/course/word/repeat";
            } else if (courseBean.getLevelType() == LevelType.MOUSE) {
                path = "/course/word/mole";
            } else if (courseBean.getLevelType() == LevelType.LISTEN_CHOOSE) {
                path = "/course/listen/choose";
            } else if (courseBean.getLevelType() == LevelType.MOUTH) {
                path = "/course/word/mould";
            } else if (courseBean.getLevelType() == LevelType.STORY) {
                path = "/course/reading";
            } else if (courseBean.getLevelType() == LevelType.WEB) {
                path = "/base/web/webview";
            } else if (courseBean.getLevelType() == LevelType.TEACHER) {
                path = "/course/lesson/teacher";
            } else if (courseBean.getLevelType() == LevelType.REPORT) {
                path = "/course/word/report";
            }
        } catch (Exception e) {
            // Any failure while reading the grid leaves path null. Both start methods treat that
            // as a signal to stop.
            e.printStackTrace();
            Logger.logDebugTagged(TAG, e.getMessage());
            Logger.logDebugTagged(TAG, "mLessonLevels:" + getLessonLevels());
        }
        // The path is also null for a type with no branch above.
        return path;
    }

    /**
     * While the cached grid is null, each call asks LessonLevelCache again using the current
     * courseId and lessonId. It stops asking once a grid is found.
     */
    private LessonLevels getLessonLevels() {
        if (lessonLevels != null) {
            return lessonLevels;
        }
        lessonLevels = LessonLevelCache.getInstance().getLevels(courseId, lessonId);
        return lessonLevels;
    }

    /**
     * 系统课：本地获取课程资源跳转路由
     */
    public void routeCachedLesson(int courseId, int lessonId, int levelIndex){
        // Only the online list drives this route. getList() must be non-null because only its size
        // is checked, and levelIndex must be a valid index into it.
        if(onLineLevelList != null && onLineLevelList.getList().size() > 0){
            OnLineLevelList.ListBean listBean = onLineLevelList.getList().get(levelIndex);
            // Entries without a type are skipped with a warning.
            if(TextUtils.isEmpty(listBean.getType())){
                Logger.logWarnTagged(TAG,"sys lesson type is null.");
                return;
            }
            String path = null;
            BaseLevelBean bean = null;
            // Types are lower-cased before matching. Each known type yields a bean and its
            // destination route.
            if(TextUtils.equals(listBean.getType().toLowerCase(), "addteacher")){
                //teacher
                try {
                    // scriptJson must be a JSON array whose first object holds the teacher data
                    // under the teacher key; Gson turns it into a TeacherBean. A parse failure
                    // logs and returns without navigating.
                    JSONArray jsonArray = new JSONArray(listBean.getScriptJson());
                    JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                    TeacherBean teacherBean = gson.fromJson(jsonObject.getString("teacher"), TeacherBean.class);
                    bean = teacherBean;
                    path = "/course/lesson/teacher";
                }catch (Exception e){
                    e.printStackTrace();
                    Logger.logWarnTagged(TAG,"parse teacher bean error:" + e.getMessage());
                    return;
                }
            }else if(TextUtils.equals(listBean.getType().toLowerCase(), "report")){
                //report
                try {
                    JSONArray jsonArray = new JSONArray(listBean.getScriptJson());
                    JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                    // Same layout as the teacher case, read from the report key into a ReportBean.
                    ReportBean reportBean = gson.fromJson(jsonObject.getString("report"), ReportBean.class);
                    bean = reportBean;
                    path = "/course/word/report";
                }catch (Exception e){
                    e.printStackTrace();
                    Logger.logWarnTagged(TAG,"parse teacher bean error:" + e.getMessage());
                    return;
                }
            }else if(TextUtils.equals(listBean.getType().toLowerCase(), "quiz")){
                //quiz
                try {
                    // Quiz reads no script data and routes an empty QuizReportBean.
                    QuizReportBean bean2 = new QuizReportBean();
                    bean = bean2;
                    path = "/course/quiz/report";
                }catch (Exception e){
                    e.printStackTrace();
                    Logger.logWarnTagged(TAG,"parse teacher bean error:" + e.getMessage());
                    return;
                }
            }else if(TextUtils.equals(listBean.getType().toLowerCase(), "video")){
                //video
                try {
                    JSONArray jsonArray = new JSONArray(listBean.getScriptJson());
                    JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                    // Same layout again, read from the video key into a VideoBean.
                    VideoBean videoBean = gson.fromJson(jsonObject.getString("video"), VideoBean.class);
                    bean = videoBean;
                    path = "/course/lesson/video";
                }catch (Exception e){
                    e.printStackTrace();
                    Logger.logWarnTagged(TAG,"parse video bean error:" + e.getMessage());
                    return;
                }
            }else if(TextUtils.equals(listBean.getType().toLowerCase(), "ranking")){
                //ranking
                CourseWebBean courseWebBean = new CourseWebBean();
                bean = courseWebBean;
                // The URL is the fixed ranking page plus the entry's lessonId as a query
                // parameter; lessonId 12 gives the page URL followed by ?lessonId=12.
                courseWebBean.setUrl(H5Urls.PageUrls.racingRankUrl + "?lessonId=" + listBean.getLessonId());
                path = "/course/web/webview";
            }else{
                // Any other type logs a warning and opens nothing.
                Logger.logWarnTagged(TAG,"unsupported sys lesson type:" + listBean.getType());
                return;
            }

            // This variant always navigates to /course/cache. The real destination goes in the
            // path extra, together with the entry's resource config and the lessonType.
            Postcard postcard = ARouter.getInstance().build("/course/cache")
                    .withInt("courseId", courseId)
                    .withInt("lessonId", lessonId)
                    .withInt("levelIndex", levelIndex)
                    .withInt("sectionIndex", 0)
                    .withInt("sectionId", listBean.getId())
                    .withInt("courseType", courseType)
                    .withInt("lessonType", lessonType)
                    .withSerializable("levelType", bean.getLevelType())
                    .withParcelable("courseBean", bean)
                    .withParcelable("configBean", listBean.getResourceConfig())
                    .withString("path", path);
            //增加web固定参数
            if(TextUtils.equals(path, "/course/web/webview")){
                // Only the web route gets the mIsFixed flag.
                postcard.withBoolean("mIsFixed", true);
            }
            postcard.navigation();
        }
    }

    /**
     * 系统课：直接拉取在线资源
     */
    public void routeLesson(int courseId, int lessonId, int levelIndex){
        // Matches types and builds beans exactly like routeCachedLesson, with the same
        // preconditions on the list and levelIndex. Only the final navigation differs.
        if(onLineLevelList != null && onLineLevelList.getList().size() > 0){
            OnLineLevelList.ListBean listBean = onLineLevelList.getList().get(levelIndex);
            if(TextUtils.isEmpty(listBean.getType())){
                Logger.logWarnTagged(TAG,"sys lesson type is null.");
                return;
            }
            String path = null;
            BaseLevelBean bean = null;
            if(TextUtils.equals(listBean.getType().toLowerCase(), "addteacher")){
                //teacher
                try {
                    JSONArray jsonArray = new JSONArray(listBean.getScriptJson());
                    JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                    TeacherBean teacherBean = gson.fromJson(jsonObject.getString("teacher"), TeacherBean.class);
                    bean = teacherBean;
                    path = "/course/lesson/teacher";
                }catch (Exception e){
                    e.printStackTrace();
                    Logger.logWarnTagged(TAG,"parse teacher bean error:" + e.getMessage());
                    return;
                }
            }else if(TextUtils.equals(listBean.getType().toLowerCase(), "report")){
                //report
                try {
                    JSONArray jsonArray = new JSONArray(listBean.getScriptJson());
                    JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                    ReportBean reportBean = gson.fromJson(jsonObject.getString("report"), ReportBean.class);
                    bean = reportBean;
                    path = "/course/word/report";
                }catch (Exception e){
                    e.printStackTrace();
                    Logger.logWarnTagged(TAG,"parse teacher bean error:" + e.getMessage());
                    return;
                }
            }else if(TextUtils.equals(listBean.getType().toLowerCase(), "quiz")){
                //quiz
                try {
                    QuizReportBean bean2 = new QuizReportBean();
                    bean = bean2;
                    path = "/course/quiz/report";
                }catch (Exception e){
                    e.printStackTrace();
                    Logger.logWarnTagged(TAG,"parse teacher bean error:" + e.getMessage());
                    return;
                }
            }else if(TextUtils.equals(listBean.getType().toLowerCase(), "video")){
                //video
                try {
                    JSONArray jsonArray = new JSONArray(listBean.getScriptJson());
                    JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                    VideoBean videoBean = gson.fromJson(jsonObject.getString("video"), VideoBean.class);
                    bean = videoBean;
                    path = "/course/lesson/video";
                }catch (Exception e){
                    e.printStackTrace();
                    Logger.logWarnTagged(TAG,"parse video bean error:" + e.getMessage());
                    return;
                }
            }else if(TextUtils.equals(listBean.getType().toLowerCase(), "ranking")){
                //ranking
                CourseWebBean courseWebBean = new CourseWebBean();
                bean = courseWebBean;
                courseWebBean.setUrl(H5Urls.PageUrls.racingRankUrl + "?lessonId=" + listBean.getLessonId());
                path = "/course/web/webview";
            }else{
                Logger.logWarnTagged(TAG,"unsupported sys lesson type:" + listBean.getType());
                return;
            }

            // Navigates straight to the type's own route, so no path extra is added.
            Postcard postcard = ARouter.getInstance().build(path)
                    .withInt("courseId", courseId)
                    .withInt("lessonId", lessonId)
                    .withInt("levelIndex", levelIndex)
                    .withInt("sectionIndex", 0)
                    .withInt("sectionId", listBean.getId())
                    .withInt("courseType", courseType)
                    .withInt("lessonType", lessonType)
                    .withSerializable("levelType", bean.getLevelType())
                    .withParcelable("courseBean", bean)
                    .withParcelable("configBean", listBean.getResourceConfig());
            //增加web固定参数
            if(TextUtils.equals(path, "/course/web/webview")){
                postcard.withBoolean("mIsFixed", true);
            }
            postcard.navigation();
        }
    }

    /**
     * Receives the level index and a LevelStatus ordinal rather than the enum, so receivers
     * compare against ordinal() values.
     */
    public interface LevelStatusListener {

        void onLevelStatusChanged(int levelIndex, int status);
    }
}
