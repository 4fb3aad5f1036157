/*
 * Sends a learn event for a section to CourseApi, tagged with the kid id kept in PrefUtils. The
 * returned Flowable does nothing until the caller subscribes.
 */
package ai.zile.app.course.lesson.sections.showtime.fragment.content;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.api.CourseApi;
import ai.zile.app.course.bean.LevelEventType;

public class ShowTimeContentRepository implements Marker {


    public Flowable<BaseResult> reportLearnEvent(int sectionId, LevelEventType eventType) {
        return CourseApi.reportLevelEvent(PrefUtils.getKidId(), sectionId, eventType);
    }
}
