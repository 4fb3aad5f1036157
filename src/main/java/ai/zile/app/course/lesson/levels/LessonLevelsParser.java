/*
 * Loads the level script for one lesson section from a local JSON file into a LessonLevels object.
 * loadLevels streams the top-level object, keeps the ver value and hands the levels value to
 * parseLevels. parseLevels turns each group into a list of typed level beans through
 * parseLevelGroup. A missing file gives null; other read or parse errors are not caught here and
 * reach the caller.
 */
package ai.zile.app.course.lesson.levels;

import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.bean.CartoonVideoBean;
import ai.zile.app.course.bean.FlipCardBean;
import ai.zile.app.course.bean.HowtoBean;
import ai.zile.app.course.bean.LessonLevels;
import ai.zile.app.course.bean.ListenChooseBean;
import ai.zile.app.course.bean.MouseBean;
import ai.zile.app.course.bean.MouthBean;
import ai.zile.app.course.bean.RepeatWordBean;
import ai.zile.app.course.bean.ReportBean;
import ai.zile.app.course.bean.ReviewVideoBean;
import ai.zile.app.course.bean.ShowTimeBean;
import ai.zile.app.course.bean.SongVideoBean;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.bean.TeacherBean;
import ai.zile.app.course.bean.VideoBean;
import ai.zile.app.course.bean.WebBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class LessonLevelsParser {

    /**
     * 加载关卡
     *
     * @param lessonId 课程Id
     * @param section  上课第几次
     */
    public static LessonLevels loadLevels(int lessonId, int section) {
        LessonLevels levels = null;
        // The file path comes from LessonLevelCache for this lesson and section, with /script
        // appended.
        String scriptJsonPath = LessonLevelCache.getInstance().resolveResPath(lessonId, section, "/script");
        // Checked before any parsing, so a missing script returns null rather than an empty
        // LessonLevels.
        if (!new File(scriptJsonPath).exists()) {
            Logger.logDebugTagged("LevelsParser", "parseScript:" + scriptJsonPath + " file not exist");
            return null;
        }

        levels = new LessonLevels();
        try {
            JSONReader reader = new JSONReader(new FileReader(scriptJsonPath));
            try {
                reader.startObject();
                while (reader.hasNext()) {
                    // Each pass reads one key and then its value, which keeps the reader aligned
                    // with the next key.
                    String key = reader.readString();
                    if ("ver".equals(key)) {
                        levels.setVersion(reader.readInteger());
                    } else if ("levels".equals(key)) {
                        parseLevels(levels, reader.readObject());
                    } else {
                        // Values of unknown keys are still read and discarded. Without this read,
                        // the next readString would land on a value instead of a key.
                        reader.readObject();
                    }
                }
                reader.endObject();
            } finally {
                reader.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If opening fails after the existence check, the caller gets null rather than a
            // partly filled object.
            levels = null;
        }

        return levels;
    }

    private static void parseLevels(LessonLevels levels, Object levelsObj) {
        Logger.logDebugTagged("LevelsParser", "parseLevels ");
        // When levels is not an array, setLevels is never called and the object keeps its default
        // levels.
        if (levelsObj instanceof JSONArray) {
            List<List<BaseLevelBean>> levelGroupList = new ArrayList<>();
            JSONArray array = (JSONArray) levelsObj;
            for (int i = 0; i < array.size(); i++) {
                // Each array element must be a JSON object; anything else fails this cast.
                JSONObject obj = (JSONObject) array.get(i);
                List<BaseLevelBean> levelGroup = parseLevelGroup(obj);
                // Groups with no recognised levels are dropped, so result indexes can differ from
                // the JSON. For example, groups with 2, 0 and 1 levels give a list of two, with
                // the third group at index 1.
                if (levelGroup != null && levelGroup.size() > 0) {
                    levelGroupList.add(levelGroup);
                }
            }
            levels.setLevels(levelGroupList);
        }
    }

    private static List<BaseLevelBean> parseLevelGroup(JSONObject groupObj) {
        // A group holds its level entries under script_json, which is read in file order.
        JSONArray list = groupObj.getJSONArray("script_json");
        List<BaseLevelBean> levelBeans = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            JSONObject level = list.getJSONObject(j);
            // Each entry holds one level, keyed by its level type
            if (level.containsKey("video")) {
                VideoBean bean = level.getObject("video", VideoBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("song")) {
                SongVideoBean bean = level.getObject("song", SongVideoBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("cartoon")) {
                CartoonVideoBean bean = level.getObject("cartoon", CartoonVideoBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("review")) {
                ReviewVideoBean bean = level.getObject("review", ReviewVideoBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("web")) {
                WebBean bean = level.getObject("web", WebBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("mouth")) {
                MouthBean bean = level.getObject("mouth", MouthBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("mouse")) {
                MouseBean bean = level.getObject("mouse", MouseBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("repeatWord")) {
                RepeatWordBean bean = level.getObject("repeatWord", RepeatWordBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("story")) {
                StoryBean bean = level.getObject("story", StoryBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("listenChoose")) {
                ListenChooseBean bean = level.getObject("listenChoose", ListenChooseBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("flipCard")) {
                FlipCardBean bean = level.getObject("flipCard", FlipCardBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("showTime")) {
                ShowTimeBean bean = level.getObject("showTime", ShowTimeBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("teacher")) {
                TeacherBean bean = level.getObject("teacher", TeacherBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("report")) {
                ReportBean bean = level.getObject("report", ReportBean.class);
                levelBeans.add(bean);
            } else if (level.containsKey("howto")) {
                HowtoBean bean = level.getObject("howto", HowtoBean.class);
                levelBeans.add(bean);
            }
        }
        // Each bean is added as its own subtype, so callers tell level types apart by class.
        return levelBeans;
    }
}
