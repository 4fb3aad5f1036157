/*
 * Forwards each report request to CourseApi and returns its Flowable unchanged, keeping no state;
 * callers add threading, unwrapping and error handling when they subscribe.
 */
package ai.zile.app.course.lesson.sections.report.word;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.course.api.CourseApi;
import ai.zile.app.course.bean.CourseReportDetail;

public class ReportRepository implements Marker {

    public ReportRepository() {
    }

    /**
     * Arguments reach CourseApi in the order courseId, kidId, lessonId, levelId, reportTime, which
     * differs from the order of ReportViewModel.submitReport.
     */
    public Flowable<BaseResult> reportLessonTime(String courseId, int kidId, int lessonId, String levelId, long reportTime) {
        return CourseApi.reportLessonTime(courseId, kidId, lessonId, levelId, reportTime);
    }

    public Flowable<BaseResult<CourseReportDetail>> fetchCourseReport(String lessonId) {
        return CourseApi.fetchCourseReport(lessonId);
    }

    public Flowable<BaseResult<String>> shareReport(String lessonId) {
        return CourseApi.shareWork(lessonId);
    }

    public Flowable<BaseResult<String>> shareDubbingReport(int sectionId, String videoId, String dubbingId) {
        return CourseApi.shareDubbing(sectionId, videoId, dubbingId);
    }
}
