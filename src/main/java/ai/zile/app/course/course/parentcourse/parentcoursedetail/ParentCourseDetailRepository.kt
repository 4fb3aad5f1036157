/*
 * Wraps the course API's parent-course detail request, always asking for the "video" type with the
 * given album id.
 */
package ai.zile.app.course.course.parentcourse.parentcoursedetail

import io.reactivex.Flowable
import ai.zile.app.base.api2.Marker
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.api.CourseApi
import ai.zile.app.course.bean.ParentCourseDetail

class ParentCourseDetailRepository : Marker {
    fun fetchDetail(albumId: Int): Flowable<BaseResult<ParentCourseDetail>> {
        return CourseApi.fetchParentCourseDetail("video", albumId)
    }
}
