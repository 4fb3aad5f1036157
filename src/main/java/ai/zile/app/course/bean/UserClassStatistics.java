/*
 * Holds two cumulative per-user counters, lessons and speaking, as int fields with getters and
 * setters. Both stay zero until set.
 */
package ai.zile.app.course.bean;

public class UserClassStatistics {
    private int cumuLessonCount;
    private int cumuSpeakCount;

    public int getCumuLessonCount() {
        return cumuLessonCount;
    }

    public void setCumuLessonCount(int cumuLessonCount) {
        this.cumuLessonCount = cumuLessonCount;
    }

    public int getCumuSpeakCount() {
        return cumuSpeakCount;
    }

    public void setCumuSpeakCount(int cumuSpeakCount) {
        this.cumuSpeakCount = cumuSpeakCount;
    }
}
