package ai.zile.app.course.bean;

/**
 * Answer of /content/api/v1/bilingual/plan/plan. Only its presence is read: no data means the kid
 * has no study plan yet.
 */
public class TaskStatus {
}
