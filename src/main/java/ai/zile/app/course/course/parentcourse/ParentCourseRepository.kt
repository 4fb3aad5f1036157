/*
 * Passes parent-course page requests straight to CourseApi with the same offset and limit.
 */
package ai.zile.app.course.course.parentcourse

import ai.zile.app.base.api2.Marker
import ai.zile.app.course.api.CourseApi

class ParentCourseRepository:Marker{
    fun fetchLessons(offset: Int, limit: Int) =
        CourseApi.fetchParentCourses(offset, limit)
}
