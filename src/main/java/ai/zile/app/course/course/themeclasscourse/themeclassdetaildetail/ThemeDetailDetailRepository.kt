/*
 * Passes lesson requests straight to `CourseApi`, with no caching or mapping. Each call returns
 * the API's `Flowable` of `BaseResult` unchanged, keyed by an integer lesson id.
 */
package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail

import io.reactivex.Flowable
import ai.zile.app.base.api2.Marker
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.api.CourseApi
import ai.zile.app.course.bean.ThemeDetailDetailPPT
import ai.zile.app.course.bean.ThemeDetailDetailVideo

class ThemeDetailDetailRepository : Marker {
    fun fetchVideo(lessonId: Int): Flowable<BaseResult<ThemeDetailDetailVideo>> {
        return CourseApi.fetchThemeVideo(lessonId)
    }
    fun fetchPpt(lessonId: Int): Flowable<BaseResult<ThemeDetailDetailPPT>> {
        return CourseApi.fetchThemePpt(lessonId)
    }
    fun uploadWatched(lessonId: Int): Flowable<BaseResult<Any>> {
        return CourseApi.markThemeLessonWatched(lessonId)
    }
}
