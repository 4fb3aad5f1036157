/*
 * Thin source for theme class data: each method returns the CourseApi Flowable unchanged, so
 * scheduling and error handling are left to the caller.
 */
package ai.zile.app.course.course.themeclasscourse

import ai.zile.app.base.api2.Marker
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.api.CourseApi
import ai.zile.app.course.bean.ThemeClassBean
import ai.zile.app.course.bean.ThemeClassDetailCourseBean
import io.reactivex.Flowable

class ThemeClassRepository : Marker {

     fun getThemeClasses() : Flowable<BaseResult<List<ThemeClassBean>>> {
          return CourseApi.fetchThemeClasses()
     }

     fun getThemeClassDetail(levelId : Int) : Flowable<BaseResult<List<ThemeClassDetailCourseBean>>>{
          return CourseApi.fetchThemeLevelCourses(levelId)
     }

}
