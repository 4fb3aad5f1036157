/*
 * Holds a lesson's details: the current lesson's metadata in TodayLesson and its sections with
 * their scripts in LessonSectionsScripts. All nested types implement Serializable, as Java
 * serialization of the outer object requires. LiveTVTime keeps a list of live time slots and
 * derives one overall status from them. Each TimePosions classifies itself against the server time
 * it carries, and getTVStatus counts those results, picks a start time and writes it into the
 * caller's StringBuffer as HH:mm.
 */
package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CourseTaskDetail implements Serializable {

    public TodayLesson todayLesson;
    public List<LessonSectionsScripts> lessonSectionsScripts;

    public static class LiveTVTime implements Serializable {

        Integer kidId;
        Integer lessonId;

        public List<TimePosions> timePosions;

        /**
         * Returns the combined status and also appends the chosen start time as HH:mm to
         * stringBuffer. When no positive start time is found the buffer is left unchanged, so the
         * caller passes a non-null buffer and can tell from its length whether a time was written.
         */
        public TVSataus getTVStatus(StringBuffer stringBuffer) {
            TVSataus status = TVSataus.UNSTART;
            Long nextStarttTime = 0L;
            // Despite its name, noLive counts slots that are live right now; any nonzero count
            // makes the result LIVING.
            int noLive = 0;
            int over = 0;
            int timePosionsSize = 0;
            if (timePosions != null) {
                for (TimePosions item : timePosions) {
                    switch (item.getTVStatus()) {
                        case LIVING:
                            noLive++;
                            break;
                        case UNSTART:
                            // Each unstarted slot overwrites this value, so the time kept is the
                            // last unstarted slot in list order. For example, unstarted slots
                            // starting at 100 and then 200 give 200.
                            nextStarttTime = item.startTime;
                            break;
                        default:
                            over++;
                            break;
                    }
                }
            }

            // When the loop found no upcoming slot, falls back to the first slot's start time. On
            // a null or empty list the exception is caught and the earlier value stays, which is
            // 0 for a null list.
            try {
                if (nextStarttTime == 0L)
                    nextStarttTime = timePosions.get(0).startTime;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (timePosions != null)
                timePosionsSize = timePosions.size();

            // Any live slot wins. Otherwise the result is END when the ended slots are at least
            // the list size, which also holds for a null or empty list (0 >= 0); otherwise UNSTART
            // stays. Examples: three slots with one live give LIVING, two ended and one unstarted
            // give UNSTART, and three ended give END.
            if (noLive != 0)
                status = TVSataus.LIVING;
            else if (over >= timePosionsSize)
                status = TVSataus.END;

            // Zero means no start time was found, which is always the case for a null list, so
            // nothing is appended.
            if (nextStarttTime > 0) {
                // Start times are in seconds, so multiplying by 1000 gives the milliseconds Date
                // expects; for example, 3600 becomes 3600000.
                Date date = new Date(nextStarttTime*1000);
                // Formats on a 24-hour clock in the device's default time zone, so one instant can
                // print differently under different zone settings.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                stringBuffer.append(sdf.format(date));
            }

            return status;
        }

        public enum TVSataus {
            UNSTART,//未开始
            LIVING,//直播中
            END//已结束
        }

        /**
         * One live slot. startTime and severTime are Unix seconds, and duration is added to
         * startTime to get the slot's end, so all three must share one unit.
         */
        static class TimePosions implements Serializable {
            Long startTime;//开始时间(unix时间，单位是s)
            Long duration;//直播时间段
            Long severTime;//系统时间

            public TVSataus getTVStatus() {
                TVSataus status = TVSataus.UNSTART;
                // A slot has started only when startTime is strictly before server time, so equal
                // values stay UNSTART. It is END only when its end is strictly before server time,
                // so the end instant itself is still LIVING. Example with start 100 and duration
                // 60: server 100 gives UNSTART, 130 and 160 give LIVING, and 170 gives END.
                if (startTime < severTime) {
                    if (startTime + duration < severTime)
                        status = TVSataus.END;
                    else
                        status = TVSataus.LIVING;
                }
                return status;
            }
        }
    }

    /**
     * Lesson metadata with package-private fields and no setters. startTime, updateTime,
     * createTime, kidId, isPublish, levelId, sectionUnlockConfigJson and score have no getter
     * here, so code outside the package cannot read them through this class.
     */
    public static class TodayLesson implements Serializable {
        Integer id;

        Integer weekNo;//	int,周编号
        Integer dayNo;//	int,天编号
        Integer type;//	int,课程类型
        Integer orderNo;//	int,顺序编号
        String iconUrl;//	url,icon 图片url
        String smallIconUrl;//	url,小icon 图片url
        String horizonIconUrl;
        String reportIconUrl;//string，报告用icon
        String name;//	string,课程名称
        Integer weekday;//	int,周内天
        String topic;//	string,课程主题
        Integer wordCount;//	int,课程词汇个数
        Integer phraseCount;//	int,课程语句个数
        String wordsJson;//	string,词汇表
        String resourcePkgUrl;//	url,课程资源包 url
        Integer resourcePkgVersionNo;//	int,课程资源包版本编号
        Integer scriptVersion;//	int,脚本版本
        Integer levelNo;//	int,级别编号
        String startTime;//	string,开始时间
        String updateTime;//	string,更新时间
        String createTime;//	string,创建时间
        Integer kidId;
        Integer courseId;//	int,课程id
        Integer courseType;//	int,课程类型
        Boolean isPublish;//	bool,是否发布
        Integer lockState;//	int,解锁状态
        Integer levelId;//	int,级别id
        String sectionUnlockConfigJson;//	string,课次解锁配置json
        Integer score;//    课次已获得分数

        public Integer getId() {
            return id;
        }

        public Integer getWeekNo() {
            return weekNo;
        }

        public Integer getDayNo() {
            return dayNo;
        }

        public Integer getType() {
            return type;
        }

        public Integer getOrderNo() {
            return orderNo;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getSmallIconUrl() {
            return smallIconUrl;
        }

        public String getHorizonIconUrl() {
            return horizonIconUrl;
        }

        public String getReportIconUrl() {
            return reportIconUrl;
        }

        public String getName() {
            return name;
        }

        public Integer getWeekday() {
            return weekday;
        }

        public String getTopic() {
            return topic;
        }

        public Integer getWordCount() {
            return wordCount;
        }

        public Integer getPhraseCount() {
            return phraseCount;
        }

        public String getWordsJson() {
            return wordsJson;
        }

        public String getResourcePkgUrl() {
            return resourcePkgUrl;
        }

        public Integer getResourcePkgVersionNo() {
            return resourcePkgVersionNo;
        }

        public Integer getScriptVersion() {
            return scriptVersion;
        }

        public Integer getLevelNo() {
            return levelNo;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public Integer getCourseType() {
            return courseType;
        }

        public Integer getLockState() {
            return lockState;
        }
    }

    /**
     * One lesson section. sectionId and sectionLearnState are public, while the type strings and
     * the scripts list are not exposed by any accessor here.
     */
    public static class LessonSectionsScripts implements Serializable {
        public Integer sectionId;
        public Integer sectionLearnState;// 课次学习状态
        String sectionAliasType;
        String sectionType;//	string,栏目分类
        private List<Scripts> scripts;

        /**
         * Wraps one Video per script; Video keeps its url, description, icon and order number as
         * package-private fields.
         */
        static class Scripts implements Serializable {

            Video video;

            static class Video implements Serializable {
                String url;// video url
                String desc; //	string,描述
                String icon; //	string,图标
                Integer order_no;//	int,编号
            }
        }
    }
}
