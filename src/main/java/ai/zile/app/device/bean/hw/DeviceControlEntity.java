/*
 * Builds a control entity aimed at the DeviceControl target, whose params hold a subtarget and a
 * data object, and defines the WallowSetting model used as such data. WallowSetting keeps enable
 * flags, lock flags, a password, course and cartoon time segment lists and a use-time limit. Its
 * getters wrap those values into small Wapper, AddWapper and MinuteWapper objects tagged by
 * WallowType. TimeSegment stores times as HHMM integers and offers formatting and ordering checks.
 */
package ai.zile.app.device.bean.hw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceControlEntity extends BaseHardwareControlEntity {

    /**
     * The params map must exist before setSubTarget or setData runs, since both put into it. Each
     * call writes the same key, so repeated calls keep only the last value.
     */
    public DeviceControlEntity() {
        setTarget("DeviceControl");
        params = new HashMap<>();
    }

    public void setSubTarget(String subTarget) {
        params.put("subtarget", subTarget);
    }

    public void setData(Object data) {
        params.put("data", data);
    }

    public static class WallowSetting {
        public String password;
        public boolean enableCourse;
        public boolean enableCartoon;
        public boolean enableUseTimeLimit;
        public boolean scheduleLock;
        public boolean settingLock;
        public boolean motherLock;

        public List<TimeSegment> courseTimeSegment = new ArrayList<>();
        public List<TimeSegment> cartoonTimeSegment = new ArrayList<>();
        /**
         * Both segment lists start empty and the limit starts at 30 for use and 20 for lock, so a
         * fresh WallowSetting never returns null from these fields.
         */
        public UseTimeLimit useTimeLimit = new UseTimeLimit();


        /**
         * Each call creates a new Wapper snapshot. The boolean enable value is copied, so later
         * changes to enableCourse do not reach a wrapper that was already built.
         */
        public Wapper getCourseWapper() {
            Wapper wapper = new Wapper();
            wapper.title = "教材类动画片时间控制";
            wapper.enable = enableCourse;
            wapper.type = WallowType.COURSE;
            return wapper;
        }

        public Wapper getCartoonWapper() {
            Wapper wapper = new Wapper();
            wapper.title = "普通类动画片时间控制";
            wapper.enable = enableCartoon;
            wapper.type = WallowType.CARTOON;
            return wapper;
        }

        public Wapper getLimitTimeWapper() {
            Wapper wapper = new Wapper();
            wapper.title = "使用时长限制";
            wapper.enable = enableUseTimeLimit;
            wapper.type = WallowType.USELIMIT;
            return wapper;
        }

        public AddWapper getAddCourseTimeWapper() {
            AddWapper wapper = new AddWapper();
            wapper.type = WallowType.COURSE;
            return wapper;
        }

        public AddWapper getAddCartoonTimeWapper() {
            AddWapper wapper = new AddWapper();
            wapper.type = WallowType.CARTOON;
            return wapper;
        }

        /**
         * Copies useLong into a MinuteWapper tagged USELONG; getLockTimeWapper does the same with
         * lockLong and LOCKLONG.
         */
        public MinuteWapper getUseTimeWapper() {
            MinuteWapper wapper = new MinuteWapper();
            wapper.time = useTimeLimit.useLong;
            wapper.title = "使用时长限制";
            wapper.type = WallowType.USELONG;
            return wapper;
        }

        public MinuteWapper getLockTimeWapper() {
            MinuteWapper wapper = new MinuteWapper();
            wapper.time = useTimeLimit.lockLong;
            wapper.title = "锁屏时长";
            wapper.type = WallowType.LOCKLONG;
            return wapper;
        }

        public static class MinuteWapper {
            public String title;
            public int time;
            public WallowType type;

            public int getTime() {
                return time;
            }
        }

        public static class AddWapper {
            public WallowType type;
        }

        public static class TimeSegmentWapper {
            public TimeSegment segment;
            public WallowType type;

            public TimeSegmentWapper(TimeSegment segment, WallowType type) {
                this.segment = segment;
                this.type = type;
            }
        }

        public static class Wapper {
            public String title;
            public WallowType type;
            public boolean enable;
        }

        public static enum WallowType {
            COURSE, CARTOON, USELIMIT, USELONG, LOCKLONG
        }

        public static class TimeSegment {
            /**
             * Times are HHMM integers, for example 1330 for 13:30, as the conversions below read
             * them.
             */
            public TimeSegment(int startTime, int stopTime) {
                this.startTime = startTime;
                this.stopTime = stopTime;
            }

            public int startTime;
            public int stopTime;

            public boolean isCross(TimeSegment other) {
                // Converts each HHMM value to minutes since midnight, so 1330 gives 13*60+30 =
                // 810.
                int xs = startTime / 100 * 60 + startTime % 100;
                int ys = other.startTime / 100 * 60 + other.startTime % 100;
                int xe = stopTime / 100 * 60 + stopTime % 100;
                int ye = other.stopTime / 100 * 60 + other.stopTime % 100;
                if (xs < ys && ys > xe) return false;
                if (xs > ys && xs > ye) return false;
                return true;
            }

            public String timeStr1() {
                // Splits HHMM into hour and minute, so 1330 gives "13:30" and 905 gives "9:05".
                return startTime / 100 + ":" + String.format("%02d", startTime % 100);
            }

            /**
             * Formats stopTime the same way timeStr1 formats startTime, so 2000 gives "20:00".
             */
            public String timeStr2() {
                return stopTime / 100 + ":" + String.format("%02d", stopTime % 100);
            }

            /**
             * True only when this segment starts after the other one ends; for example, a segment
             * starting at 1400 is greater than a 1000-1200 segment. It compares raw HHMM values,
             * which order the same way as minutes because the minute part stays below 60.
             */
            public boolean greater(TimeSegment other) {
                return startTime > other.stopTime;
            }

        }

        public static class UseTimeLimit {
            public int useLong = 30;
            public int lockLong = 20;
        }
    }


}
