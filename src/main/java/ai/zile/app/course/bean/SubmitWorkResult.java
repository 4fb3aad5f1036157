package ai.zile.app.course.bean;

/**
 * Answer of /aienglish-course/api/v1/work/submit/kid. The app only keeps it, as JSON, in
 * PrefUtils.setCourseSubmitWorkResult; no field of it is read.
 */
public class SubmitWorkResult {
}
