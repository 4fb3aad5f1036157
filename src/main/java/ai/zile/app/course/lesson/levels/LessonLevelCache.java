/*
 * Keeps parsed lesson level scripts in memory and decides whether a lesson's downloaded resources
 * on disk are complete and current. Scripts are cached per course and lesson and loaded through
 * LessonLevelsParser on a miss. isLessonResReady checks the lesson folder, the script version
 * against the app's, and the stored resource version against the requested one. It then walks
 * every level entry and dispatches by level type to a check that each named file exists under
 * resDir/courseId/lessonId. resolveResPath builds those paths, and resolveCachedPath maps a
 * resource URL into ResourceCacheLoader's cache.
 */
package ai.zile.app.course.lesson.levels;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.base.utils.FileUtils2;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.bean.FlipCardBean;
import ai.zile.app.course.bean.LessonLevels;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.bean.ListenChooseBean;
import ai.zile.app.course.bean.MouseBean;
import ai.zile.app.course.bean.MouthBean;
import ai.zile.app.course.bean.RepeatWordBean;
import ai.zile.app.course.bean.ShowTimeBean;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.lesson.cache.lesson.ResourceCacheLoader;
import ai.zile.app.course.lesson.version.LessonVersionManager;
import ai.zile.app.course.lesson.version.entity.LessonVersion;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonLevelCache {
    private static final String TAG = "a";

    /**
     * The holder class delays creation until the first getInstance call. JVM class initialisation
     * makes that creation happen once across threads.
     */
    private static class SingletonHolder {
        private static LessonLevelCache INSTANCE = new LessonLevelCache();
    }

    public static LessonLevelCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private LessonLevelCache() {}

    /**
     * Keyed by courseId + "_" + lessonId, so course 12 lesson 3 gives "12_3". Access goes through
     * the synchronized putLevels and getLevels.
     */
    private Map<String, LessonLevels> levelsCache = new HashMap<>();

    public synchronized void putLevels(int courseId, int lessonId, LessonLevels levels) {
        String key = courseId + "_" + lessonId;
        levelsCache.put(key, levels);
    }

    /**
     * On a miss it loads the script from disk and stores it, even when loading gives null. A
     * stored null reads as a miss, so the next call tries disk again. The nested putLevels call
     * reenters the same lock.
     */
    public synchronized LessonLevels getLevels(int courseId, int lessonId) {
        String key = courseId + "_" + lessonId;
        LessonLevels levels = levelsCache.get(key);
        if (levels == null) {
            levels = LessonLevelsParser.loadLevels(courseId, lessonId);
            putLevels(courseId, lessonId, levels);
        }
        return levels;
    }

    /**
     * Declared before resDir because field initialisers run in declaration order and resDir needs
     * this value; in the other order FileUtils.getCacheRoot would receive null.
     */
    private Context context = BaseApp.getInstance();
    /**
     * Root under which each lesson unpacks into courseId/lessonId; LessonJsApi downloads into the
     * same layout.
     */
    private String resDir = FileUtils.getCacheRoot(context) + "/res";

    public String getResDir() {
        return resDir;
    }

    /**
     * Runs its checks in order, returns false at the first failure, and returns true only when all
     * pass. newResVersion is the version wanted: a stored version of 2 against 3 fails, while 3
     * against 3 or -1 passes. The version store is opened with the context parameter, not the
     * field.
     */
    public boolean isLessonResReady(Context context, int courseId, int lessonId, int newResVersion, int newScriptVersion) {
        String lessionFileDir = resDir + "/" + courseId + "/" + lessonId;
        File file = new File(lessionFileDir);

        if (!(file.exists() && file.isDirectory())) {
            Logger.logWarnTagged(TAG, "res folder does not exist");
            return false;
        }

        // Reads the script from disk, not from levelsCache, so the check reflects the files as
        // they are now.
        LessonLevels levels = LessonLevelsParser.loadLevels(courseId, lessonId);
        if (levels == null) {
            Logger.logWarnTagged(TAG, "not find script");
            return false;
        }
        int curScriptVersion = levels.getVersion();

        Logger.logWarnTagged(TAG, "curScriptVersion:" + curScriptVersion + ", newScriptVersion:" + newScriptVersion);
        // A script newer than the app supports is not ready: script 5 with newScriptVersion 4
        // returns false, while 4 against 4 passes.
        if (curScriptVersion > newScriptVersion) {
            return false;
        }

        List<LessonVersion> versions = LessonVersionManager.getInstance(context).getLessonVersionDao().queryVersions(courseId, lessonId);
        // No rows, or more than one row for the lesson, counts as not ready and leads to a fresh
        // download.
        if (versions == null || 1 != versions.size()) {
            return false;
        }
        if (versions.get(0).resVersion < newResVersion) {
            Logger.logWarnTagged(TAG, "curResVersion:" + versions.get(0).resVersion + ", newResVersion:" + newResVersion);
            return false;
        }

        // Levels are a list of groups, each a list of entries. An empty outer list, an empty or
        // null group, or a null entry each fail.
        List<List<BaseLevelBean>> levelList = levels.getLevels();
        if (levelList == null || levelList.size() == 0) {
            Logger.logWarnTagged(TAG, "levelList is empty");
            return false;
        }

        for (int i = 0; i < levelList.size(); i++) {
            List<BaseLevelBean> levelBeanList = levelList.get(i);
            if (levelBeanList == null || levelBeanList.size() == 0) {
                Logger.logWarnTagged(TAG, "levelBeanList is empty:" + i);
                return false;
            }

            for (BaseLevelBean levelBean : levelBeanList) {
                if (null == levelBean) {
                    Logger.logWarnTagged(TAG, "level bean is null");
                    return false;
                }
                // level types without a resource check are accepted
                boolean isOK = true;
                // Each cast relies on getLevelType matching the bean's class; a mismatched pair
                // would throw ClassCastException.
                if (LevelType.MOUTH == levelBean.getLevelType()) {
                    isOK = checkMouthRes(courseId, lessonId, (MouthBean) levelBean);
                } else if (LevelType.MOUSE == levelBean.getLevelType()) {
                    isOK = checkMouseRes(courseId, lessonId, (MouseBean) levelBean);
                } else if (LevelType.REPEAT_WORD == levelBean.getLevelType()) {
                    isOK = checkRepeatWordRes(courseId, lessonId, (RepeatWordBean) levelBean);
                } else if (LevelType.STORY == levelBean.getLevelType()) {
                    isOK = checkStoryRes(courseId, lessonId, (StoryBean) levelBean);
                } else if (LevelType.LISTEN_CHOOSE == levelBean.getLevelType()) {
                    isOK = checkListenChooseRes(courseId, lessonId, (ListenChooseBean) levelBean);
                } else if (LevelType.FLIP_CARD == levelBean.getLevelType()) {
                    isOK = checkFlipCardRes(courseId, lessonId, (FlipCardBean) levelBean);
                } else if (LevelType.SHOW_TIME == levelBean.getLevelType()) {
                    isOK = checkShowTimeRes(courseId, lessonId, (ShowTimeBean) levelBean);
                }
                if (!isOK) {
                    Logger.logWarnTagged(TAG, "check level res failed, type:" + levelBean.getLevelType());
                    return false;
                }
            }
        }


        return true;
    }

    /**
     * The check methods share one pattern. A null bean or an empty section list fails. A resource
     * field that is empty resolves to null and is skipped, so only files the script names must
     * exist. Example: a section with image "a.png" and no audio needs only resDir/12/3/a.png for
     * course 12, lesson 3.
     */
    private boolean checkMouthRes(int courseId, int lessonId, MouthBean MouthBean) {
        Logger.logDebugTagged(TAG, "checkMouthRes courseId=" + courseId + " lessonId=" + lessonId);
        if (MouthBean == null) {
            Logger.logWarnTagged(TAG, "MouthBean null");
            return false;
        }

        List<MouthBean.SectionsBean> list = MouthBean.getSections();
        if (list == null || list.size() == 0) {
            Logger.logWarnTagged(TAG, "Mouth sections null");
            return false;
        }

        for (MouthBean.SectionsBean sectionsBean : list) {
            // Animation, image and audio are checked in that order; the first missing file ends
            // the check.
            String animPath = resolveResPath(courseId, lessonId, sectionsBean.getAnim());
            if (!TextUtils.isEmpty(animPath) && !FileUtils2.fileExists(animPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + animPath);
                return false;
            }
            String imgPath = resolveResPath(courseId, lessonId, sectionsBean.getImage());
            if (!TextUtils.isEmpty(imgPath) && !FileUtils2.fileExists(imgPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + imgPath);
                return false;
            }
            String audioPath = resolveResPath(courseId, lessonId, sectionsBean.getAudio());
            if (!TextUtils.isEmpty(audioPath) && !FileUtils2.fileExists(audioPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + audioPath);
                return false;
            }
        }

        return true;
    }

    private boolean checkMouseRes(int courseId, int lessonId, MouseBean mouseBean) {
        Logger.logDebugTagged(TAG, "checkMouseRes courseId=" + courseId + " lessonId=" + lessonId);
        if (mouseBean == null) {
            Logger.logWarnTagged(TAG, "MouseBean null");
            return false;
        }

        List<MouseBean.SectionsBean> list = mouseBean.getSections();
        if (list == null || list.size() == 0) {
            Logger.logWarnTagged(TAG, "Mouse sectionsBeans null");
            return false;
        }

        for (MouseBean.SectionsBean bean : list) {
            String imgPath = resolveResPath(courseId, lessonId, bean.getImage());
            if (!TextUtils.isEmpty(imgPath) && !FileUtils2.fileExists(imgPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + imgPath);
                return false;
            }
            String audioPath = resolveResPath(courseId, lessonId, bean.getAudio());
            if (!TextUtils.isEmpty(audioPath) && !FileUtils2.fileExists(audioPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + audioPath);
                return false;
            }
        }

        return true;
    }

    private boolean checkRepeatWordRes(int courseId, int lessonId, RepeatWordBean repeatWordBean) {
        Logger.logDebugTagged(TAG, "checkRepeatWordRes courseId=" + courseId + " lessonId=" + lessonId);
        if (repeatWordBean == null) {
            Logger.logWarnTagged(TAG, "RepeatWordBean null");
            return false;
        }

        List<RepeatWordBean.SectionsBean> list = repeatWordBean.getSections();
        if (list == null || list.size() == 0) {
            Logger.logWarnTagged(TAG, "RepeatWord sections null");
            return false;
        }

        for (RepeatWordBean.SectionsBean sectionsBean : list) {
            String imgPath = resolveResPath(courseId, lessonId, sectionsBean.getImage());
            if (!TextUtils.isEmpty(imgPath) && !FileUtils2.fileExists(imgPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + imgPath);
                return false;
            }
            String audioPath = resolveResPath(courseId, lessonId, sectionsBean.getAudio());
            if (!TextUtils.isEmpty(audioPath) && !FileUtils2.fileExists(audioPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + audioPath);
                return false;
            }
        }

        return true;
    }

    /**
     * Story checks a cover and a top-level audio first. It then needs at least one story, and
     * checks each story's left image, right image and audio.
     */
    private boolean checkStoryRes(int courseId, int lessonId, StoryBean storyBean) {
        Logger.logDebugTagged(TAG, "checkStoryRes courseId=" + courseId + " lessonId=" + lessonId);
        if (storyBean == null) {
            Logger.logWarnTagged(TAG, "StoryBean null");
            return false;
        }

        String coverPath = resolveResPath(courseId, lessonId, storyBean.getCover());
        if (!TextUtils.isEmpty(coverPath) && !FileUtils2.fileExists(coverPath)) {
            Logger.logWarnTagged(TAG, "file not exist:" + coverPath);
            return false;
        }
        String audioPath = resolveResPath(courseId, lessonId, storyBean.getAudio());
        if (!TextUtils.isEmpty(audioPath) && !FileUtils2.fileExists(audioPath)) {
            Logger.logWarnTagged(TAG, "file not exist:" + audioPath);
            return false;
        }

        List<StoryBean.StoriesBean> stories = storyBean.getStories();
        if (stories == null || stories.size() == 0) {
            Logger.logWarnTagged(TAG, "Story sections empty");
            return false;
        }

        for (StoryBean.StoriesBean sectionsBean : stories) {
            String imageLPath = resolveResPath(courseId, lessonId, sectionsBean.getImageL());
            if (!TextUtils.isEmpty(imageLPath) && !FileUtils2.fileExists(imageLPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + imageLPath);
                return false;
            }
            String imageRPath = resolveResPath(courseId, lessonId, sectionsBean.getImageR());
            if (!TextUtils.isEmpty(imageRPath) && !FileUtils2.fileExists(imageRPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + imageRPath);
                return false;
            }
            String storyAudioPath = resolveResPath(courseId, lessonId, sectionsBean.getAudio());
            if (!TextUtils.isEmpty(storyAudioPath) && !FileUtils2.fileExists(storyAudioPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + storyAudioPath);
                return false;
            }
        }

        return true;
    }

    private boolean checkListenChooseRes(int courseId, int lessonId, ListenChooseBean listenChooseBean) {
        Logger.logDebugTagged(TAG, "checkListenChooseRes courseId=" + courseId + " lessonId=" + lessonId);
        if (listenChooseBean == null) {
            Logger.logWarnTagged(TAG, "ListenChooseBean null");
            return false;
        }

        List<ListenChooseBean.SectionsBean> sections = listenChooseBean.getSections();
        if (sections == null || sections.size() == 0) {
            Logger.logWarnTagged(TAG, "ListenChoose sectionsBeans null");
            return false;
        }

        // Each section is expected to have a question and an options list. An options list may be
        // empty, and then only the question audio is checked.
        for (ListenChooseBean.SectionsBean sectionsBean : sections) {
            String audioPath = resolveResPath(courseId, lessonId, sectionsBean.getQuestion().getAudio());
            if (!TextUtils.isEmpty(audioPath) && !FileUtils2.fileExists(audioPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + audioPath);
                return false;
            }
            for (ListenChooseBean.SectionsBean.OptionsBean optionxBean : sectionsBean.getOptions()) {
                String imgPath = resolveResPath(courseId, lessonId, optionxBean.getImage());
                if (!TextUtils.isEmpty(imgPath) && !FileUtils2.fileExists(imgPath)) {
                    Logger.logWarnTagged(TAG, "file not exist:" + imgPath);
                    return false;
                }
            }
        }

        return true;
    }

    private boolean checkFlipCardRes(int courseId, int lessonId, FlipCardBean flipCardBean) {
        Logger.logDebugTagged(TAG, "checkFlipCardRes courseId=" + courseId + " lessonId=" + lessonId);
        if (flipCardBean == null) {
            Logger.logWarnTagged(TAG, "FlipCardBean null");
            return false;
        }
        List<FlipCardBean.SectionsBean> sectionsBeans = flipCardBean.getSections();
        if (sectionsBeans == null || sectionsBeans.size() == 0) {
            Logger.logWarnTagged(TAG, "FlipCard sectionsBeans null");
            return false;
        }

        // Every section must hold at least one card, whereas ListenChoose options may be empty.
        for (FlipCardBean.SectionsBean section : sectionsBeans) {
            List<FlipCardBean.SectionsBean.CardsBean> cardsBeans = section.getCards();
            if (cardsBeans == null || cardsBeans.size() == 0) {
                Logger.logWarnTagged(TAG, "cardsBeans empty");
                return false;
            }
            for (FlipCardBean.SectionsBean.CardsBean cardsBean : cardsBeans) {
                String imagePath = resolveResPath(courseId, lessonId, cardsBean.getImage());
                if (!TextUtils.isEmpty(imagePath) && !FileUtils2.fileExists(imagePath)) {
                    Logger.logWarnTagged(TAG, "file not exist:" + imagePath);
                    return false;
                }
                String audioPath = resolveResPath(courseId, lessonId, cardsBean.getAudio());
                if (!TextUtils.isEmpty(audioPath) && !FileUtils2.fileExists(audioPath)) {
                    Logger.logWarnTagged(TAG, "file not exist:" + audioPath);
                    return false;
                }
            }
        }

        return true;
    }

    private boolean checkShowTimeRes(int courseId, int lessonId, ShowTimeBean showTimeBean) {
        Logger.logDebugTagged(TAG, "checkShowTimeRes courseId=" + courseId + " lessonId=" + lessonId);
        if (showTimeBean == null) {
            Logger.logWarnTagged(TAG, "ShowTimeBean null");
            return false;
        }
        List<ShowTimeBean.SectionsBean> sectionsBeans = showTimeBean.getSections();
        if (sectionsBeans == null || sectionsBeans.size() == 0) {
            Logger.logWarnTagged(TAG, "ShowTime sections empty");
            return false;
        }
        for (ShowTimeBean.SectionsBean section : sectionsBeans) {
            // Both image paths are resolved before either is checked; when both are missing, the
            // left one is reported.
            String imageLPath = resolveResPath(courseId, lessonId, section.getImageL());
            String imageRPath = resolveResPath(courseId, lessonId, section.getImageR());
            if (!TextUtils.isEmpty(imageLPath) && !FileUtils2.fileExists(imageLPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + imageLPath);
                return false;
            }
            if (!TextUtils.isEmpty(imageRPath) && !FileUtils2.fileExists(imageRPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + imageRPath);
                return false;
            }
            String audioPath = resolveResPath(courseId, lessonId, section.getAudio());
            if (!TextUtils.isEmpty(audioPath) && !FileUtils2.fileExists(audioPath)) {
                Logger.logWarnTagged(TAG, "file not exist:" + audioPath);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null for an empty resource name, which callers treat as nothing to check. Otherwise
     * course 12, lesson 3 and "img/a.png" give resDir + "/12/3/img/a.png". resPath is appended as
     * it is, so a leading slash gives a double slash.
     */
    public String resolveResPath(int courseId, int lessonId, String resPath) {
        if (TextUtils.isEmpty(resPath)) {
            return null;
        }
        return joinPath(resDir + "/" + courseId + "/" + lessonId, resPath);
    }

    /**
     * Adds the separator only for a non-empty child; from resolveResPath the child is never empty.
     */
    private String joinPath(String parentPath, String childPath) {
        StringBuilder builder = new StringBuilder(parentPath);
        if (!TextUtils.isEmpty(childPath)) {
            builder.append("/").append(childPath);
        }
        return builder.toString();
    }

    /**
     * Returns null for an empty input or when ResourceCacheLoader cannot normalise it. Otherwise
     * the cache path is built from the normalised URL, not the raw string.
     */
    public String resolveCachedPath(String p) {
        if (TextUtils.isEmpty(p)) {
            return null;
        }
        String url = ResourceCacheLoader.normalizeResourceUrl(p);
        if (!TextUtils.isEmpty(url)) {
            return ResourceCacheLoader.buildCachePath(url);
        }
        return null;
    }
}
