/*
 * Wraps the two CourseApi calls for a quiz report and keeps two values that the later push needs:
 * a count and the lesson icon URL. The view model stores both after a report loads and reads them
 * back when pushing. They live as long as this instance, and neither fetch method subscribes to
 * the Flowable it returns.
 */
package ai.zile.app.course.lesson.sections.report.quiz;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.course.api.CourseApi;
import ai.zile.app.course.bean.CourseReportDetail;

public class QuizReportRepository implements Marker {
    /**
     * Stays 0 until setCount is called.
     */
    private int count;
    /**
     * lesson封面url
     */
    private String lessonIconUrl;

    /**
     * 查询quizreport详情
     */
    public Flowable<BaseResult<CourseReportDetail>> fetchReport(String lessonId) {
        return CourseApi.fetchCourseReport(lessonId);
    }

    /**
     * max推送课程
     */
    public Flowable<BaseResult<String>> pushLesson(int courseId, int lessonId, int type, int count, String lessonIconUrl) {
        return CourseApi.pushCourseContent(courseId, lessonId, type, count, lessonIconUrl);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getLessonIconUrl() {
        return lessonIconUrl;
    }

    public void setLessonIconUrl(String cover) {
        lessonIconUrl = cover;
    }
}
