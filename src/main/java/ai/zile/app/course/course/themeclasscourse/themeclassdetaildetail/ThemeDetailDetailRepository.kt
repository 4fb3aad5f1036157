package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail

import a.a.f_2
import ai.zile.app.base.api2.Marker
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.api.CourseApi
import ai.zile.app.course.bean.ThemeDetailDetailPPT
import ai.zile.app.course.bean.ThemeDetailDetailVideo

/**
 * Each call returns the CourseApi request unchanged. Lesson ids are Int here, while the PPT
 * fragment holds them as String.
 */
class ThemeDetailDetailRepository : Marker {
    fun fetchVideo(lessonId: Int): f_2<BaseResult<ThemeDetailDetailVideo>> {
        return CourseApi.getThemeDetailDetailClassVideo(lessonId)
    }
    fun fetchPpt(lessonId: Int): f_2<BaseResult<ThemeDetailDetailPPT>> {
        return CourseApi.getThemeDetailDetailClassPPT(lessonId)
    }
    fun uploadWatched(lessonId: Int): f_2<BaseResult<Any>> {
        return CourseApi.uploadWatched(lessonId)
    }
}
