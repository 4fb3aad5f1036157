/*
 * Two course kinds, COURSE_EXPERIENCE and COURSE_SYS, with no fields or behavior.
 */
package ai.zile.app.course.bean;

public enum CourseType {
    COURSE_EXPERIENCE,
    COURSE_SYS
}
