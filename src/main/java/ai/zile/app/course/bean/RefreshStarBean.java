package ai.zile.app.course.bean;

/**
 * Bus event 6: the stars a lesson earned, for the course page to show.
 */
public class RefreshStarBean {
    private int courseId;
    private int lessonId;
    private int starNum;

    public RefreshStarBean(int courseId, int lessonId, int starNum) {
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.starNum = starNum;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getStarNum() {
        return starNum;
    }
}
