package ai.zile.app.course.lesson.version.entity;

/**
 * The resource version of a lesson's downloaded levels.
 */
public class LessonVersion {
    public int courseId;
    public int lessonId;
    public int resVersion;
}
