/*
 * Read-only model of today's course data: the course with its open flag and open date, today's
 * lesson name and icon, a live-lesson flag, and a list of script groups. Each group is tagged by
 * scriptType, and its scripts carry live TV class times as strings. The class only exposes getters
 * and initialises no field, so any object or list reference read from it may be null.
 */
package ai.zile.app.schedule.bean;

import java.util.List;

/**
 * A bought course's lesson for today (null when none), the course itself and the lesson's scripts
 * (script type 12 holds the live TV class times).
 */
public class TodayCourseInfo {
    private boolean liveLesson;
    private CourseBean course;
    private TodayLessonBean todayLesson;
    private List<LessonSectionsScriptsBean> lessonSectionsScripts;

    public boolean isLiveLesson() { return liveLesson; }
    public CourseBean getCourse() { return course; }
    public TodayLessonBean getTodayLesson() { return todayLesson; }
    public List<LessonSectionsScriptsBean> getLessonSectionsScripts() { return lessonSectionsScripts; }

    public static class CourseBean {
        private boolean open;
        /**
         * The open date is kept as an unparsed string; no format is checked here.
         */
        private String openDate;
        private String name;
        private String iconUrl;

        public boolean isOpen() { return open; }
        public String getOpenDate() { return openDate; }
        public String getName() { return name; }
        public String getIconUrl() { return iconUrl; }
    }

    public static class TodayLessonBean {
        private String name;
        private String iconUrl;

        public String getName() { return name; }
        public String getIconUrl() { return iconUrl; }
    }

    /**
     * To reach the live times, a reader selects a group by scriptType and walks scripts, then
     * tvClasses, then liveTime. Each step is a reference that nothing here fills in.
     */
    public static class LessonSectionsScriptsBean {
        private int scriptType;
        private List<ScriptsBean> scripts;

        public int getScriptType() { return scriptType; }
        public List<ScriptsBean> getScripts() { return scripts; }

        public static class ScriptsBean {
            private TvClassesBean tvClasses;

            public TvClassesBean getTvClasses() { return tvClasses; }

            public static class TvClassesBean {
                private List<String> liveTime;

                public List<String> getLiveTime() { return liveTime; }
            }
        }
    }
}
